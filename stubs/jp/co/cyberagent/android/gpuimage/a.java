package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Stand-in for GPUImage's filter package, under the names that the editor uses: the filters are
 * shader programs that only a real GPUImage renders, so each here is only its name and the
 * constructors and setters that the editor calls. u is the filter base, az the two-input base and
 * v the group.
 */
public class a {
    public static class u {
    }

    public static class az extends u {
        protected Bitmap bitmap;

        public void a(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    public static class v extends u {
        public final List<u> filters;

        public v(List<u> filters) {
            this.filters = filters;
        }
    }

    /** Contrast. */
    public static class l extends u {
        public l() {
        }

        public l(float contrast) {
        }
    }

    /** Brightness. */
    public static class e extends u {
        public e(float brightness) {
        }
    }

    /** Saturation. */
    public static class aq extends u {
        public aq(float saturation) {
        }
    }

    /** White balance. */
    public static class bb extends u {
        public bb(float temperature, float tint) {
        }
    }

    /** Vignette. */
    public static class ba extends u {
        public ba(PointF center, float[] color, float start, float end) {
        }
    }

    /** RGB. */
    public static class ao extends u {
        public ao(float red, float green, float blue) {
        }
    }

    /** Gamma. */
    public static class w extends u {
        public w(float gamma) {
        }
    }

    /** Hue. */
    public static class ab extends u {
        public ab(float hue) {
        }
    }

    /** Exposure. */
    public static class t extends u {
        public t(float exposure) {
        }
    }

    /** Highlight and shadow. */
    public static class z extends u {
        public z(float shadows, float highlights) {
        }
    }

    /** Monochrome. */
    public static class ah extends u {
        public ah(float intensity, float[] color) {
        }
    }

    /** Opacity. */
    public static class ak extends u {
        public ak(float opacity) {
        }
    }

    /** Sharpness. */
    public static class at extends u {
        public void a(float sharpness) {
        }
    }

    /** 3x3 convolution. */
    public static class a_2 extends u {
        public void a(float[] kernel) {
        }
    }

    /** Tone curve: a(InputStream) reads a curve file, a version and a count of curves, then each curve's points, as shorts. */
    public static class ay extends u {
        public void a(InputStream input) {
            try {
                DataInputStream in = new DataInputStream(input);
                in.readShort();
                for (int curves = in.readShort(); curves > 0; curves--) {
                    for (int points = in.readShort(); points > 0; points--) {
                        in.readInt();
                    }
                }
            } catch (IOException e) {
                throw new IllegalArgumentException("Unreadable tone curve", e);
            }
        }
    }

    /** Lookup table, given as the second image. */
    public static class ae extends az {
    }

    public static class j extends u {
    }

    public static class am extends u {
    }

    public static class x extends u {
    }

    public static class as extends u {
    }

    public static class au extends u {
    }

    public static class r extends u {
    }

    public static class an extends u {
    }

    public static class o extends u {
    }

    /** Blends of the image with a second image. */
    public static class c extends az {
    }

    public static class d extends az {
    }

    public static class f extends az {
    }

    public static class g extends az {
    }

    public static class h extends az {
    }

    public static class i extends az {
    }

    public static class m extends az {
    }

    public static class n extends az {
    }

    public static class p extends az {
    }

    public static class q extends az {
    }

    public static class s extends az {
    }

    public static class y extends az {
    }

    public static class aa extends az {
    }

    public static class ac extends az {
    }

    public static class ad extends az {
    }

    public static class af extends az {
    }

    public static class ai extends az {
    }

    public static class aj extends az {
    }

    public static class al extends az {
    }

    public static class ap extends az {
    }

    public static class ar extends az {
    }

    public static class av extends az {
    }

    public static class aw extends az {
    }

    public static class ax extends az {
    }
}
