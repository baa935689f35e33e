/*
 * Runs a photo editor screen that loads one image twice: sharp into a foreground view the user can
 * drag, pinch-zoom and rotate, and shrunk and blurred as the background. The user can then swap
 * the background, pick frame-and-mask pairs, apply GPU filters and add bitmap stickers. Clicks
 * handled in onClick set effectMode and swap thumbnail adapters, and taps in the two RecyclerViews
 * read effectMode to decide what a position means. Images load in two AsyncTasks that hold the
 * activity weakly, and every picked image is first copied into the shared tempFile. Saving
 * snapshots the container's drawing cache, copies it to a numbered JPEG and finishes the activity.
 */
package com.dravera.one.photo.editor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.media.ExifInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dravera.one.photo.editor.filter.AmaroFilter;
import com.dravera.one.photo.editor.filter.BrannanFilter;
import com.dravera.one.photo.editor.filter.EarlybirdFilter;
import com.dravera.one.photo.editor.filter.FilterNashville;
import com.dravera.one.photo.editor.filter.FilterNashville1977;
import com.dravera.one.photo.editor.filter.HefeFilter;
import com.dravera.one.photo.editor.filter.HudsonFilter;
import com.dravera.one.photo.editor.filter.InkwellFilter;
import com.dravera.one.photo.editor.filter.LomoFilter;
import com.dravera.one.photo.editor.filter.LordKelvinFilter;
import com.dravera.one.photo.editor.filter.RiseFilter;
import com.dravera.one.photo.editor.filter.SierraFilter;
import com.dravera.one.photo.editor.filter.SutroFilter;
import com.dravera.one.photo.editor.filter.ToasterFilter;
import com.dravera.one.photo.editor.filter.ValenciaFilter;
import com.dravera.one.photo.editor.filter.WaldenFilter;
import com.dravera.one.photo.editor.filter.XproIIFilter;
import com.dravera.one.photo.editor.multitouch.sticker.BitmapSticker;
import com.dravera.one.photo.editor.multitouch.sticker.StickerItem;
import com.dravera.one.photo.editor.multitouch.photosortr.PhotoSortrView;
import com.dravera.one.photo.editor.text.TextActivity;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageChromaKeyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminosityBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSourceOverBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSubtractBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * The activity is its own click listener, so every button registered in onCreate is routed through
 * the single switch in onClick.
 */
public class MasterActivity extends Activity implements View.OnClickListener{
    /**
     * Source for background filtering. It starts as the blurred copy made by BackgroundLoadTask
     * and is replaced when a preset background is chosen in effectMode 6. Filters always render
     * from this bitmap, so a second filter replaces the first instead of stacking on it.
     */
    private Bitmap bgBitmap;
    /**
     * Unfiltered foreground bitmap set by ImageLoadTask. Filter modes 3 and 4 render from it and
     * put only the result into mainImageView, leaving this field unchanged.
     */
    private Bitmap mainBitmap;
    /**
     * Square container sized to screenWidth by screenWidth in onCreate. saveImage captures its
     * drawing cache, so whatever is laid out inside it ends up in the saved JPEG.
     */
    private RelativeLayout imageContainer;
    private RecyclerView bgGallery;
    private RecyclerView effectGallery;
    private LinearLayout optionLayout;
    private RelativeLayout bgOptionLayout;
    private Animation slideUpAnim;
    private Animation slideDownAnim;
    /**
     * Every sticker added so far. addPhotoSticker appends to this list and hands the whole list
     * back to photoSorter each time.
     */
    public ArrayList<StickerItem> stickers;
    private PhotoSortrView photoSorter;

    /**
     * Full-size backgrounds, indexed by the tapped position in bgGallery while effectMode is 6.
     * The list has 11 entries, one for each entry of bgThumbIds, so thumbnail i loads background
     * i.
     */
    private static final int[] bgResIds = new int[]{
            R.drawable.bg0,
            R.drawable.bg1,
            R.drawable.bg2,
            R.drawable.bg3,
            R.drawable.bg4,
            R.drawable.bg5,
            R.drawable.bg6,
            R.drawable.bg7,
            R.drawable.bg8,
            R.drawable.bg9,
            R.drawable.bg10,
    };

    private static final int[] bgThumbIds = new int[]{
            R.mipmap.thumb_bg0,
            R.mipmap.thumb_bg1,
            R.mipmap.thumb_bg2,
            R.mipmap.thumb_bg3,
            R.mipmap.thumb_bg4,
            R.mipmap.thumb_bg5,
            R.mipmap.thumb_bg6,
            R.mipmap.thumb_bg7,
            R.mipmap.thumb_bg8,
            R.mipmap.thumb_bg9,
            R.mipmap.thumb_bg10,
    };

    /**
     * Frame thumbnails shown in bgGallery in effectMode 5. The 23 entries line up by index with
     * frameResIds and shapeResIds.
     */
    private static final int[] frameThumbIds = new int[]{
            R.mipmap.thumb_frame1,
            R.mipmap.thumb_frame2,
            R.mipmap.thumb_frame3,
            R.mipmap.thumb_frame4,
            R.mipmap.thumb_frame5,
            R.mipmap.thumb_frame6,
            R.mipmap.thumb_frame7,
            R.mipmap.thumb_frame8,
            R.mipmap.thumb_frame9,
            R.mipmap.thumb_frame10,
            R.mipmap.thumb_frame11,
            R.mipmap.thumb_frame12,
            R.mipmap.thumb_frame13,
            R.mipmap.thumb_frame14,
            R.mipmap.thumb_frame15,
            R.mipmap.thumb_frame16,
            R.mipmap.thumb_frame17,
            R.mipmap.thumb_frame18,
            R.mipmap.thumb_frame19,
            R.mipmap.thumb_frame20,
            R.mipmap.thumb_frame21,
            R.mipmap.thumb_frame22,
            R.mipmap.thumb_frame23,
    };

    /**
     * Filter thumbnails for effectGallery. The 23 entries line up with the 23 FilterType values
     * that FilterManager adds to its list, so position i selects filters.get(i).
     */
    private static final int[] filterThumbIds = new int[]{
            R.mipmap.filter1,
            R.mipmap.filter2,
            R.mipmap.filter3,
            R.mipmap.filter4,
            R.mipmap.filter5,
            R.mipmap.filter6,
            R.mipmap.filter7,
            R.mipmap.filter8,
            R.mipmap.filter9,
            R.mipmap.filter10,
            R.mipmap.filter11,
            R.mipmap.filter12,
            R.mipmap.filter13,
            R.mipmap.filter14,
            R.mipmap.filter15,
            R.mipmap.filter16,
            R.mipmap.filter17,
            R.mipmap.filter18,
            R.mipmap.filter19,
            R.mipmap.filter20,
            R.mipmap.filter21,
            R.mipmap.filter22,
            R.mipmap.filter23,
    };

    /**
     * Mask shapes passed to frameLayout.setMask. Each index is paired with the same index of
     * frameResIds, so frame N is always drawn with shape N.
     */
    private static final int[] shapeResIds = new int[]{
            R.drawable.shape1,
            R.drawable.shape2,
            R.drawable.shape3,
            R.drawable.shape4,
            R.drawable.shape5,
            R.drawable.shape6,
            R.drawable.shape7,
            R.drawable.shape8,
            R.drawable.shape9,
            R.drawable.shape10,
            R.drawable.shape11,
            R.drawable.shape12,
            R.drawable.shape13,
            R.drawable.shape14,
            R.drawable.shape15,
            R.drawable.shape16,
            R.drawable.shape17,
            R.drawable.shape18,
            R.drawable.shape19,
            R.drawable.shape20,
            R.drawable.shape21,
            R.drawable.shape22,
            R.drawable.shape23,
    };
    private static final int[] frameResIds = new int[]{
            R.drawable.frame1,
            R.drawable.frame2,
            R.drawable.frame3,
            R.drawable.frame4,
            R.drawable.frame5,
            R.drawable.frame6,
            R.drawable.frame7,
            R.drawable.frame8,
            R.drawable.frame9,
            R.drawable.frame10,
            R.drawable.frame11,
            R.drawable.frame12,
            R.drawable.frame13,
            R.drawable.frame14,
            R.drawable.frame15,
            R.drawable.frame16,
            R.drawable.frame17,
            R.drawable.frame18,
            R.drawable.frame19,
            R.drawable.frame20,
            R.drawable.frame21,
            R.drawable.frame22,
            R.drawable.frame23,
    };

    private ImageView mainImageView;
    private ImageView frameImage;
    private ImageView bgImage;
    /**
     * Tells the gallery tap handlers what a tap means: 2 filters the background, 3 filters the
     * foreground, 4 filters both, 5 picks a frame and mask, 6 picks a preset background. It starts
     * at 6 in onCreate.
     */
    private int effectMode;

    /**
     * Width of the default display in pixels. It is used as both sides of the image container and
     * as the target box for decodeScaled.
     */
    private int screenWidth;
    /**
     * One scratch JPEG shared by saveImage and by both gallery picks in onActivityResult. Each use
     * overwrites what the previous one wrote, and onDestroy deletes it.
     */
    private File tempFile;
    /**
     * Index into frameResIds and shapeResIds that BackgroundLoadTask applies after a load. This
     * class never assigns it after initialization, so the first frame and shape are used.
     */
    private int currentIndex = 0;

    /**
     * Returns a new bitmap rotated about the origin. Because createBitmap sizes the output to the
     * transformed bounds, a 90 or 270 degree turn swaps width and height, for example 800x600
     * becomes 600x800. The filter flag smooths the resampled pixels.
     */
    private static Bitmap rotateBitmap(Bitmap src, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * savedMatrix is the snapshot taken when a gesture starts. currentMatrix is what the view
     * shows. Each move rebuilds currentMatrix from the snapshot plus the gesture delta, so the
     * deltas never compound. currentMatrix is kept between touches, so a new drag continues from
     * where the last gesture left the image.
     */
    private Matrix savedMatrix = new Matrix();
    private Matrix currentMatrix = new Matrix();
    /**
     * Turns raw touch events on mainImageView into an image matrix. One finger translates the
     * image, and a second finger switches to scaling about the finger midpoint plus rotating about
     * the view centre.
     */
    class MultiTouchListener implements View.OnTouchListener
    {

        // 0 = idle, 1 = dragging with one finger, 2 = pinch zoom / rotate with two fingers
        int mode = 0;
        /**
         * Position of the first finger at ACTION_DOWN. Drag offsets in mode 1 are measured from
         * here, not from the previous move.
         */
        PointF start = new PointF();
        /**
         * Midpoint of the two fingers when the second one landed. It is the fixed pivot for
         * scaling during the pinch.
         */
        PointF mid = new PointF();
        /**
         * Finger spacing captured at ACTION_POINTER_DOWN. It is the denominator of the pinch
         * scale, and its initial 1 only matters if a move arrives in mode 2 without that capture.
         */
        float oldDist = 1f;
        /**
         * Angle of the line between the two fingers at ACTION_POINTER_DOWN, in degrees. The
         * rotation applied on each move is the current angle minus this value.
         */
        float oldRotation=0;
        float downX;
        float downY;
        float moveX;
        float moveY;


        /**
         * Euclidean distance between pointers 0 and 1. For example, fingers at (0,0) and (30,40)
         * give 50. The event must carry at least two pointers.
         */
        private float spacing(MotionEvent event) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float)Math.sqrt(x * x + y * y);
        }

        /**
         * Stores the average of the two pointer positions in point, reusing the passed PointF
         * rather than allocating one. For example, (100,200) and (300,400) give (200,300).
         */
        private void midPoint(PointF point, MotionEvent event) {
            float x = event.getX(0) + event.getX(1);
            float y = event.getY(0) + event.getY(1);
            point.set(x / 2, y / 2);
        }

        /**
         * Angle of the vector from pointer 1 to pointer 0 in degrees, in the range -180 to 180 as
         * atan2 returns it. For example, pointer 0 at (100,0) and pointer 1 at (0,0) give 0, and
         * swapping them gives 180.
         */
        private float rotation(MotionEvent event) {
            double delta_x = (event.getX(0) - event.getX(1));
            double delta_y = (event.getY(0) - event.getY(1));
            double radians = Math.atan2(delta_y, delta_x);
            return (float)Math.toDegrees(radians);
        }

        ImageView view;
        @Override
        public boolean onTouch(View v, MotionEvent ev)
        {
            // Kept in a field so the mode 2 branch can read the measured size used as the rotation
            // pivot.
            this.view = (ImageView)v;

            // Masking with ACTION_MASK strips the pointer index from multi-touch actions, so
            // POINTER_DOWN and POINTER_UP match the switch whichever finger triggered them.
            switch(ev.getAction() & MotionEvent.ACTION_MASK)
            {

                case MotionEvent.ACTION_DOWN:

                    // Snapshot taken before the drag begins. Every following move restarts from
                    // this matrix.
                    savedMatrix.set(currentMatrix);

                    start.set(ev.getX(), ev.getY());
                    downX = ev.getX();
                    downY = ev.getY();
                    mode = 1;
                    break;
                case MotionEvent.ACTION_UP:
                // Lifting any finger ends the gesture. After a pinch, the remaining finger does
                // not drag until a new ACTION_DOWN arrives, because moves in mode 0 change
                // nothing.
                case MotionEvent.ACTION_POINTER_UP:
                    mode = 0;
                    break;
                // The second finger landing captures the starting angle, spacing, matrix and pivot
                // together. Mode 2 moves compare against all four, so they must come from the same
                // moment.
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldRotation = rotation(ev);
                    oldDist = spacing(ev);
                    savedMatrix.set(currentMatrix);
                    midPoint(mid, ev);
                    mode = 2;
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveX = ev.getX();
                    moveY = ev.getY();

                    if(mode == 1)
                    {
                        // Resetting to the snapshot and adding the total offset from start gives
                        // the same result as summing small per-move deltas, without drift.
                        currentMatrix.set(savedMatrix);
                        currentMatrix.postTranslate(ev.getX() - start.x,ev.getY() - start.y);
                    }
                    else if(mode == 2)
                    {
                        float newRotation = rotation(ev);
                        float r = newRotation - oldRotation;
                        float newDistance = spacing(ev);
                        // Ratio of the current spacing to the spacing when the pinch began. For
                        // example, 200 growing to 300 gives 1.5, and shrinking to 100 gives 0.5.
                        float scale = newDistance/oldDist;

                        currentMatrix.set(savedMatrix);

                        // Scaling is skipped while the fingers are within 10 pixels of each other.
                        // Rotation is still applied in that case.
                        if (newDistance > 10f)
                            currentMatrix.postScale(scale, scale,mid.x, mid.y);

                        // Rotation pivots on the centre of the view's measured size, not on the
                        // finger midpoint, so scaling and rotating use different centres.
                        currentMatrix.postRotate(r, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
                    }
                    break;
            }

            // Applied after every event, including up and down. The returned true keeps the stream
            // of events for this gesture coming to this listener.
            view.setImageMatrix(currentMatrix);
            return true;
        }


    }

    /**
     * When true, saveImage opens ShareActivity with the saved path. Only the save button sets it,
     * and it is never reset because saving finishes the activity.
     */
    private boolean shareAfterSave=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master);
        // Must run before the container is sized and before either load task decodes, because both
        // read screenWidth.
        readScreenWidth();
        // Runs before any pick, because onActivityResult writes into tempFile without checking
        // that it exists.
        prepareTempFile();

        startAppAd = new StartAppAd(this);

        gpuImage = new GPUImage(this);
        filterManager=new FilterManager();

        imageContainer = (RelativeLayout) findViewById(R.id.mLayout);
        frameLayout = (MFLayout) findViewById(R.id.frameLyt);
        mainImageView = (ImageView) findViewById(R.id.mainImageView);
        // The listener owns the gesture state and writes the shared currentMatrix straight into
        // this view.
        mainImageView.setOnTouchListener(new MultiTouchListener());
        frameImage = (ImageView) findViewById(R.id.frameImage);
        bgImage = (ImageView) findViewById(R.id.bgImage);

        optionLayout = (LinearLayout) findViewById(R.id.optionLyt);
        bgOptionLayout = (RelativeLayout) findViewById(R.id.bgOptionLyt);

        findViewById(R.id.commonEffect).setOnClickListener(this);
        findViewById(R.id.bgEffect).setOnClickListener(this);
        findViewById(R.id.forgroundEffect).setOnClickListener(this);

        effectGallery = (RecyclerView) findViewById(R.id.effectGallery);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        effectGallery.setLayoutManager(llm);
        // Taps on filter thumbnails. The position indexes FilterManager.filters, and effectMode
        // chooses which bitmap or bitmaps get the filter. Each case renders from the stored
        // unfiltered source, so picking a new filter replaces the previous look.
        effectGallery.addOnItemTouchListener(new RecyclerItemClickHelper(this, new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (effectMode) {
                    case 2: {
                        // createFilter builds a new filter instance on each tap, so no filter
                        // state is carried over between taps.
                        gpuImage.setFilter(filterManager.createFilter(filterManager.filters.get(position)));
                        Bitmap bitmap = gpuImage.getBitmapWithFilterApplied(bgBitmap);
                        // Clears the image GPUImage holds after each render, so the next render
                        // starts only from the bitmap passed in.
                        gpuImage.deleteImage();

                        // setBackground exists from API 16 on. Older releases fall back to
                        // setBackgroundDrawable.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            bgImage.setBackground(new BitmapDrawable(getResources(), bitmap));
                        } else {
                            bgImage.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
                        }
                    }
                    break;
                case 3: {
                    gpuImage.setFilter(filterManager.createFilter(filterManager.filters.get(position)));
                    Bitmap bitmap = gpuImage.getBitmapWithFilterApplied(mainBitmap);
                    gpuImage.deleteImage();
                    mainImageView.setImageBitmap(bitmap);
                }
                break;

                // Mode 4 applies the same filter type to both layers. A second filter instance is
                // created for the background render instead of reusing the first.
                case 4: {
                    gpuImage.setFilter(filterManager.createFilter(filterManager.filters.get(position)));
                    Bitmap mainfBitmap = gpuImage.getBitmapWithFilterApplied(mainBitmap);
                    gpuImage.deleteImage();
                    mainImageView.setImageBitmap(mainfBitmap);

                    gpuImage.setFilter(filterManager.createFilter(filterManager.filters.get(position)));
                    Bitmap bgfBitmap = gpuImage.getBitmapWithFilterApplied(bgBitmap);
                    gpuImage.deleteImage();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        bgImage.setBackground(new BitmapDrawable(getResources(), bgfBitmap));
                    } else {
                        bgImage.setBackgroundDrawable(new BitmapDrawable(getResources(), bgfBitmap));
                    }
                }
                break;
            }
        }

        @Override
        public void onLongItemClick(View view, int position) {

        }
    }));

        bgGallery = (RecyclerView) findViewById(R.id.bgGallery);
        LinearLayoutManager llm1 = new LinearLayoutManager(this);
        llm1.setOrientation(LinearLayoutManager.HORIZONTAL);
        bgGallery.setLayoutManager(llm1);
        // bgGallery starts with background thumbnails, matching the initial effectMode of 6 set on
        // the next line.
        bgGallery.setAdapter(new ThumbAdapter(this, bgThumbIds));
        effectMode = 6;
        // The same gallery serves two modes. In mode 6 the position picks a preset background. In
        // mode 5 it picks a frame and its mask. Mode 5 works because frameThumbIds, frameResIds
        // and shapeResIds all have 23 entries.
        bgGallery.addOnItemTouchListener(new RecyclerItemClickHelper(this, new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (effectMode) {
                    case 6: {
                        // Replacing bgBitmap means later background filters in modes 2 and 4 work
                        // on this preset, not on the blurred photo.
                        bgBitmap = BitmapFactory.decodeResource(getResources(), MasterActivity.bgResIds[position]);
                        bgImage.setBackgroundDrawable(new BitmapDrawable(bgBitmap));
                    }
                    break;

                case 5: {
                    frameImage.setBackgroundResource(frameResIds[position]);
                    // Mask and frame share the tapped index, so the mask outline and the frame
                    // artwork stay a matched pair.
                    frameLayout.setMask(shapeResIds[position]);
                }
                break;
            }
        }

        @Override
        public void onLongItemClick(View view, int position) {

        }
    }));

        photoSorter = (PhotoSortrView) findViewById(R.id.photoSorter);
        // The sticker overlay starts inactive. It is turned on only when the text button is
        // pressed.
        photoSorter.setPhotoSorterActive(false);
        stickers = new ArrayList<>();

        findViewById(R.id.btn_selectImage).setOnClickListener(this);
        findViewById(R.id.btn_filter).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.textBtn).setOnClickListener(this);
        findViewById(R.id.btn_frame).setOnClickListener(this);
        findViewById(R.id.btn_bg).setOnClickListener(this);
        findViewById(R.id.btn_backgroundImage).setOnClickListener(this);

        // Read as a plain file path: both load tasks pass it to BitmapFactory.decodeFile and
        // ExifInterface, not to a content resolver.
        String imageUri = getIntent().getStringExtra("imageUri");

        // Makes the editing area a square as wide as the screen, centred in its parent.
        RelativeLayout.LayoutParams lytParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        lytParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageContainer.setLayoutParams(lytParams);

        // Both tasks decode the same source. One builds the blurred background and the other the
        // sharp foreground, and each sets its own field when it finishes.
        new BackgroundLoadTask(this, imageUri).execute();
        new ImageLoadTask(this, imageUri).execute();

    }


    /**
     * Stores the default display's width in pixels in screenWidth.
     */
    private void readScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        try {
            screenWidth = displayMetrics.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the file at a reduced size, fits it to a screenWidth square and corrects its EXIF
     * rotation. The first decode only reads the dimensions into options. Those decide a
     * power-of-two inSampleSize for the second decode, which produces the actual pixels.
     */
    private Bitmap decodeScaled(String imageUri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(imageUri, options);

        int w, h, scale = 1;
        w = options.outWidth;
        h = options.outHeight;
        // Halves both sides until neither exceeds 900. For a 4000x3000 image: 2000x1500 with scale
        // 2, then 1000x750 with scale 4, then 500x375 with scale 8, where it stops. So the decoder
        // samples every eighth pixel. An image already 900 or smaller keeps scale 1.
        while (w > 900 || h > 900) {
            w /= 2;
            h /= 2;
            scale *= 2;
        }
        BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
        sampleOptions.inSampleSize = scale;
        bitmap = BitmapFactory.decodeFile(imageUri, sampleOptions);
        // Fitting to the screen-wide box happens before rotation, so the bitmap is fitted to the
        // box in its stored pixel orientation and then turned by fixOrientation.
        bitmap = BitmapScaler.scaleBitmap(bitmap, screenWidth,screenWidth, BitmapScaler.ScaleMode.FIT);


        return fixOrientation(bitmap, imageUri);
    }


    /**
     * Picks the scratch file location: a temp folder named after the app on external storage when
     * it is mounted, otherwise the app's private files directory. The file is created empty if it
     * does not yet exist. mkdirs runs on external storage in both cases.
     */
    private void prepareTempFile() {
        String root = Environment.getExternalStorageDirectory().toString();
        File dir = new File(root + "/" + getString(R.string.app_name) + "/temp");
        dir.mkdirs();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempFile = new File(root + "/" + getString(R.string.app_name) + "/temp/", "img_temp"
                    + ".jpg");
        } else { // Mounting Failed.

            tempFile = new File(getFilesDir(), "img_temp" + ".jpg");
        }
        if (!tempFile.exists()) {
            try {
                tempFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Rotates the bitmap to match the EXIF orientation tag of the source file. Only the three pure
     * rotations are handled. Undefined, normal and mirrored values, or a file whose EXIF cannot be
     * read, return the bitmap unchanged.
     */
    private Bitmap fixOrientation(Bitmap bitmap, String sourcePath) {
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(sourcePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Starts as undefined, so a failed ExifInterface construction falls through the switch
        // with no rotation.
        int orientation = ExifInterface.ORIENTATION_UNDEFINED;
        if (exif != null) {
            orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        }
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = rotateBitmap(bitmap, 90);
                break;


            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = rotateBitmap(bitmap, 180);
                break;


            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = rotateBitmap(bitmap, 270);
                break;
        }
        return bitmap;
    }



    /**
     * Toolbar and panel buttons. Most set effectMode and open or close one of the two sliding
     * panels. Request code 7 opens TextActivity, 1 picks a new background photo, and 9 picks a new
     * foreground photo. The results are handled in onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textBtn:
                // The sticker overlay is shown and activated right away, before TextActivity
                // returns, and both panels are closed so they do not cover it.
                startActivityForResult(new Intent(MasterActivity.this, TextActivity.class), 7);
                photoSorter.setVisibility(View.VISIBLE);
                photoSorter.setPhotoSorterActive(true);
                if (bgOptionLayout.getVisibility() != View.GONE)
                    hideSideOptions();
                if (optionLayout.getVisibility() != View.GONE)
                    hideBottomOptions();
                break;
            // commonEffect, forgroundEffect and bgEffect only switch effectMode among 4, 3 and 2.
            // The filter gallery already on screen then applies to both layers, the foreground or
            // the background.
            case R.id.commonEffect:
                effectMode = 4;
                break;
            case R.id.btn_save:
                shareAfterSave=true;
                saveImage();
                break;

            case R.id.btn_frame:
                effectMode = 5;
                // Frame thumbnails replace the background thumbnails in the same gallery.
                // effectMode 5 makes a tap there pick a frame and mask instead of a background.
                bgGallery.setAdapter(new ThumbAdapter(this, frameThumbIds));
                // Toggles the side panel, and closes the bottom panel so only one panel is open at
                // a time.
                if (bgOptionLayout.getVisibility() != View.GONE)
                    hideSideOptions();
                else {
                    showSideOptions();
                }
                if (optionLayout.getVisibility() != View.GONE)
                    hideBottomOptions();
                // The sticker overlay is deactivated while frames are being picked.
                photoSorter.setPhotoSorterActive(false);
                break;
            case R.id.btn_bg:
                bgGallery.setAdapter(new ThumbAdapter(this, bgThumbIds));
                effectMode = 6;
                if (bgOptionLayout.getVisibility() != View.GONE)
                    hideSideOptions();
                else {
                    showSideOptions();
                }
                if (optionLayout.getVisibility() != View.GONE)
                    hideBottomOptions();
                break;

            case R.id.btn_filter:
                photoSorter.setPhotoSorterActive(false);
                effectMode = 2;
                // Filter mode starts as background-only (2). The commonEffect and forgroundEffect
                // buttons can then widen or move the target without reloading thumbnails.
                effectGallery.setAdapter(new ThumbAdapter(this, filterThumbIds));
                if (optionLayout.getVisibility() != View.GONE)
                    hideBottomOptions();
                else {
                    showBottomOptions();
                }
                if (bgOptionLayout.getVisibility() != View.GONE)
                    hideSideOptions();
                break;
            case R.id.btn_backgroundImage:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 1);
                break;
            case R.id.forgroundEffect:
                effectMode = 3;
                break;
            case R.id.btn_selectImage:
                Intent intent1 = new Intent(Intent.ACTION_PICK);
                intent1.setType("image/*");
                startActivityForResult(intent1, 9);
                break;

            case R.id.bgEffect:
                effectMode = 2;
                break;
        }
    }

    /**
     * The panel is set to GONE first and then given the slide-down animation. The four show and
     * hide helpers all follow this pattern, each loading a new animation per call.
     */
    private void hideBottomOptions() {
        slideDownAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        optionLayout.setVisibility(View.GONE);
        optionLayout.setAnimation(slideDownAnim);
    }

    private void showBottomOptions() {
        slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        optionLayout.setVisibility(View.VISIBLE);
        optionLayout.setAnimation(slideUpAnim);
    }

    private void hideSideOptions() {
        slideDownAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        bgOptionLayout.setVisibility(View.GONE);
        bgOptionLayout.setAnimation(slideDownAnim);
    }

    private void showSideOptions() {
        slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        bgOptionLayout.setVisibility(View.VISIBLE);
        bgOptionLayout.setAnimation(slideUpAnim);
    }

    /**
     * Captures the container as it is drawn, writes it to tempFile as a JPEG at quality 90, and
     * copies that to a numbered file. It then asks the media scanner to index the file, optionally
     * opens ShareActivity, shows an interstitial ad and finishes. The steps run on the UI thread
     * in this order.
     */
    private void saveImage() {
        imageContainer.setDrawingCacheEnabled(true);
        Bitmap bitmap = imageContainer.getDrawingCache(true);
        try {
            FileOutputStream out = new FileOutputStream(tempFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // A counter kept in default SharedPreferences names the output. A stored value of 4
        // becomes 5 and the file is pip_photo_5.jpg. The increment is saved before the copy, so a
        // failed copy still uses up a number.
        int picCount = prefs.getInt("count", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("count", ++picCount);
        editor.apply();

        String root = Environment.getExternalStorageDirectory().toString();
        File dir = new File(root + "/" + getString(R.string.app_name) + "/DCIM");
        dir.mkdirs();
        File mFile;
        // Same fallback as prepareTempFile: the DCIM folder under the app's external directory
        // when storage is mounted, otherwise the private files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFile = new File(root + "/" + getString(R.string.app_name) + "/DCIM/pip_photo_" + picCount
                    + ".jpg");
        } else { // Mounting Failed.
            mFile = new File(getFilesDir(), "pip_photo_" + picCount + ".jpg");
        }
        try {
            copyFile(tempFile, mFile);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Drawing cache is turned off only after tempFile has been written, because the cached
        // bitmap is what was compressed.
        imageContainer.setDrawingCacheEnabled(false);
        Toast.makeText(MasterActivity.this, "Save to : " + getString(R.string.app_name), Toast.LENGTH_SHORT).show();

        try {
            // From KitKat on, only the new file is scanned. Older releases get a media-mounted
            // broadcast for the whole external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{mFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
            } else {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Passes the saved file's absolute path to ShareActivity under the extra mImageUri.
        if (shareAfterSave){
            Intent intent=new Intent(this,ShareActivity.class);
            intent.putExtra("mImageUri",mFile.getAbsolutePath());
            startActivity(intent);
        }
        StartAppAd.showAd(this);
        // The editor closes after every save, so the stickers and matrix state of this session are
        // not kept.
        finish();
    }


    /**
     * Copies src to dst in 1 KB chunks until read reports no bytes. An empty source produces an
     * empty destination.
     */
    private void copyFile(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        OutputStream out = new FileOutputStream(dst);

        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();

        out.close();
    }

    private GPUImage gpuImage;
    private FilterManager filterManager;
    private StartAppAd startAppAd;
    /**
     * Handles the three request codes started from onClick and ignores anything that is not
     * RESULT_OK. Codes 1 and 9 copy the picked content into tempFile and decode from that path,
     * because the load tasks take file paths, not content URIs. Code 7 reads a bitmap from the
     * private file myImage and adds it as a sticker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Bitmap bitmap = null;
            switch (requestCode) {
                case 1:
                    try {
                        InputStream inputStream = this.getContentResolver().openInputStream(data.getData());
                        FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                        if (inputStream != null) {
                            copyStream(inputStream, fileOutputStream);
                        }
                        fileOutputStream.close();
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        // A new background photo goes through the same blur pipeline as the
                        // initial one, replacing bgBitmap and resetting the frame and mask to
                        // currentIndex.
                        new BackgroundLoadTask(this, tempFile.getPath()).execute();
                        StartAppAd.showAd(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 7:
                    try {
                        // Reads the app-private file named myImage, opened with openFileInput. The
                        // decoded bitmap becomes a new sticker.
                        InputStream in = openFileInput("myImage");
                        bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    addPhotoSticker(bitmap);
                    break;
                case 9:
                    try {
                        InputStream inputStream = this.getContentResolver().openInputStream(data.getData());
                        FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                        if (inputStream != null) {
                            copyStream(inputStream, fileOutputStream);
                        }
                        fileOutputStream.close();
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        // A new foreground replaces mainBitmap, so earlier foreground filters are
                        // dropped. The image matrix in currentMatrix is not reset.
                        new ImageLoadTask(this, tempFile.getPath()).execute();
                        StartAppAd.showAd(this);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    break;
            }
        }
    }
    private MFLayout frameLayout;
    /**
     * Copies until read returns -1, using a 1 KB buffer. Closing either stream is left to the
     * caller.
     */
    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Wraps the bitmap as a sticker, appends it, and reloads the full list into photoSorter.
     * invalidate makes the overlay redraw with the new sticker.
     */
    private void addPhotoSticker(Bitmap bitmap) {
        stickers.add(new BitmapSticker(bitmap, getResources()));
        photoSorter.loadStickers(this, stickers);
        photoSorter.invalidate();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The D-pad centre key goes to the sticker view and is consumed. All other keys keep the
        // default behaviour.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            photoSorter.handleCenterKey();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // The ad SDK is told about the resume before the framework's onResume, and about the pause
        // before onPause.
        startAppAd.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        startAppAd.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Removes the scratch file shared by saves and picks. The numbered saved copy is separate
        // and stays.
        if (tempFile.exists()) {
            tempFile.delete();
        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        if (bgOptionLayout.getVisibility() != View.GONE)
            hideSideOptions();
        else if (optionLayout.getVisibility() != View.GONE)
            hideBottomOptions();
        else
            super.onBackPressed();

    }

    /**
     * Decodes the foreground off the UI thread and sets it as mainBitmap on completion. The weak
     * reference keeps the pending task from holding the activity alive.
     */
    private static class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {

        private final WeakReference<MasterActivity> activityRef;
        String imagePath;

        ImageLoadTask(MasterActivity activity, String imagePath) {
            this.imagePath = imagePath;
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            return loadImage(voids);
        }


        @Override
        protected void onPostExecute(Bitmap bitmap) {
            showImage(bitmap);
        }

        protected Bitmap loadImage(Void... voids) {
            MasterActivity activity = activityRef.get();
            // The activity may be gone before the load runs; then nothing is loaded.
            return activity == null ? null : activity.decodeScaled(imagePath);
        }


        /**
         * Runs on the UI thread through onPostExecute. A null bitmap from a vanished activity is
         * never applied, because that case also finds the reference cleared.
         */
        protected void showImage(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            MasterActivity activity = activityRef.get();
            if (activity == null) return;
            activity.mainBitmap = bitmap;
            activity.mainImageView.setImageBitmap(activity.mainBitmap);
        }
    }


    /**
     * Every filter createFilter can build. Only the 23 added in FilterManager's constructor are
     * reachable from the gallery.
     */
    private enum FilterType {
        CONTRAST, GRAYSCALE, SHARPEN, SEPIA, SOBEL_EDGE_DETECTION,
        THREE_X_THREE_CONVOLUTION, FILTER_GROUP, EMBOSS, POSTERIZE, GAMMA,
        BRIGHTNESS, INVERT, HUE, PIXELATION, SATURATION, EXPOSURE,
        HIGHLIGHT_SHADOW, MONOCHROME, OPACITY, RGB, WHITE_BALANCE, VIGNETTE, TONE_CURVE,
        BLEND_COLOR_BURN, BLEND_COLOR_DODGE, BLEND_DARKEN, BLEND_DIFFERENCE,
        BLEND_DISSOLVE, BLEND_EXCLUSION, BLEND_SOURCE_OVER, BLEND_HARD_LIGHT,
        BLEND_LIGHTEN, BLEND_ADD, BLEND_DIVIDE, BLEND_MULTIPLY, BLEND_OVERLAY,
        BLEND_SCREEN, BLEND_ALPHA, BLEND_COLOR, BLEND_HUE, BLEND_SATURATION,
        BLEND_LUMINOSITY, BLEND_LINEAR_BURN, BLEND_SOFT_LIGHT, BLEND_SUBTRACT,
        BLEND_CHROMA_KEY, BLEND_NORMAL, LOOKUP_AMATORKA,
        I_1977, I_AMARO, I_BRANNAN, I_EARLYBIRD, I_HEFE, I_HUDSON,
        I_INKWELL, I_LOMO, I_LORDKELVIN, I_NASHVILLE, I_RISE, I_SIERRA,
        I_SUTRO, I_TOASTER, I_VALENCIA, I_WALDEN, I_XPROII
    }


    /**
     * Maps gallery positions to filter types and builds GPUImage filters from them. As an inner
     * class it uses the activity's resources and context for the lookup, tone curve and preset
     * filters.
     */
    private class FilterManager {
        /**
         * Insertion order is the gallery order: the 17 preset filters at positions 0 to 16, then
         * contrast, brightness, sepia, vignette, tone curve and lookup at 17 to 22, matching the
         * 23 thumbnails.
         */
        final List<FilterType> filters = new LinkedList<>();

        FilterManager() {
            filters.add(FilterType.I_1977);
            filters.add(FilterType.I_AMARO);
            filters.add(FilterType.I_BRANNAN);
            filters.add(FilterType.I_EARLYBIRD);
            filters.add(FilterType.I_HEFE);
            filters.add(FilterType.I_HUDSON);
            filters.add(FilterType.I_INKWELL);
            filters.add(FilterType.I_LOMO);
            filters.add(FilterType.I_LORDKELVIN);
            filters.add(FilterType.I_NASHVILLE);
            filters.add(FilterType.I_RISE);
            filters.add(FilterType.I_SIERRA);
            filters.add(FilterType.I_SUTRO);
            filters.add(FilterType.I_TOASTER);
            filters.add(FilterType.I_VALENCIA);
            filters.add(FilterType.I_WALDEN);
            filters.add(FilterType.I_XPROII);

            filters.add(FilterType.CONTRAST);
            filters.add(FilterType.BRIGHTNESS);
            filters.add(FilterType.SEPIA);
            filters.add(FilterType.VIGNETTE);
            filters.add(FilterType.TONE_CURVE);
            filters.add(FilterType.LOOKUP_AMATORKA);

        }

        /**
         * Returns a new filter for the type each time it is called, with fixed parameters. Every
         * enum constant has a case, so the default throw is reached only if a constant is added to
         * FilterType without a matching case.
         */
        private GPUImageFilter createFilter(final FilterType type) {
            switch (type) {
                case CONTRAST:
                    return new GPUImageContrastFilter(2.0f);
                case GAMMA:
                    return new GPUImageGammaFilter(2.0f);
                case INVERT:
                    return new GPUImageColorInvertFilter();
                case PIXELATION:
                    return new GPUImagePixelationFilter();
                case HUE:
                    return new GPUImageHueFilter(90.0f);
                case BRIGHTNESS:
                    return new GPUImageBrightnessFilter(1.5f);
                case GRAYSCALE:
                    return new GPUImageGrayscaleFilter();
                case SEPIA:
                    return new GPUImageSepiaToneFilter();
                case SHARPEN:
                    GPUImageSharpenFilter sharpness = new GPUImageSharpenFilter();
                    sharpness.setSharpness(2.0f);
                    return sharpness;
                case SOBEL_EDGE_DETECTION:
                    return new GPUImageSobelEdgeDetectionFilter();
                case THREE_X_THREE_CONVOLUTION:
                    // A 3x3 horizontal-gradient kernel: negative left column, positive right
                    // column, with the middle row weighted 2.
                    GPUImage3x3ConvolutionFilter convolution = new GPUImage3x3ConvolutionFilter();
                    convolution.setConvolutionKernel(new float[]{
                            -1.0f, 0.0f, 1.0f,
                            -2.0f, 0.0f, 2.0f,
                            -1.0f, 0.0f, 1.0f
                    });
                    return convolution;
                case EMBOSS:
                    return new GPUImageEmbossFilter();
                case POSTERIZE:
                    return new GPUImagePosterizeFilter();
                case FILTER_GROUP:
                    // Chained in list order inside a GPUImageFilterGroup: contrast, then
                    // directional Sobel edges, then grayscale.
                    List<GPUImageFilter> filters = new LinkedList<>();
                    filters.add(new GPUImageContrastFilter());
                    filters.add(new GPUImageDirectionalSobelEdgeDetectionFilter());
                    filters.add(new GPUImageGrayscaleFilter());
                    return new GPUImageFilterGroup(filters);
                case SATURATION:
                    return new GPUImageSaturationFilter(1.0f);
                case EXPOSURE:
                    return new GPUImageExposureFilter(0.0f);
                case HIGHLIGHT_SHADOW:
                    return new GPUImageHighlightShadowFilter(0.0f, 1.0f);
                case MONOCHROME:
                    return new GPUImageMonochromeFilter(
                            1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
                case OPACITY:
                    return new GPUImageOpacityFilter(1.0f);
                case RGB:
                    return new GPUImageRGBFilter(1.0f, 1.0f, 1.0f);
                case WHITE_BALANCE:
                    return new GPUImageWhiteBalanceFilter(5000.0f, 0.0f);
                case VIGNETTE:
                    PointF center = new PointF();
                    center.x = 0.5f;
                    center.y = 0.5f;
                    return new GPUImageVignetteFilter(center, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
                case TONE_CURVE:
                    GPUImageToneCurveFilter toneCurveFilter = new GPUImageToneCurveFilter();
                    // The tone curve is read from a raw resource each time this type is built.
                    toneCurveFilter.setFromCurveFileInputStream(getResources().openRawResource(R.raw.tone_cuver_sample));
                    return toneCurveFilter;

                case BLEND_DIFFERENCE:
                    return createBlendFilter(GPUImageDifferenceBlendFilter.class);
                case BLEND_SOURCE_OVER:
                    return createBlendFilter(GPUImageSourceOverBlendFilter.class);
                case BLEND_COLOR_BURN:
                    return createBlendFilter(GPUImageColorBurnBlendFilter.class);
                case BLEND_COLOR_DODGE:
                    return createBlendFilter(GPUImageColorDodgeBlendFilter.class);
                case BLEND_DARKEN:
                    return createBlendFilter(GPUImageDarkenBlendFilter.class);
                case BLEND_DISSOLVE:
                    return createBlendFilter(GPUImageDissolveBlendFilter.class);
                case BLEND_EXCLUSION:
                    return createBlendFilter(GPUImageExclusionBlendFilter.class);
                case BLEND_HARD_LIGHT:
                    return createBlendFilter(GPUImageHardLightBlendFilter.class);
                case BLEND_LIGHTEN:
                    return createBlendFilter(GPUImageLightenBlendFilter.class);
                case BLEND_ADD:
                    return createBlendFilter(GPUImageAddBlendFilter.class);
                case BLEND_DIVIDE:
                    return createBlendFilter(GPUImageDivideBlendFilter.class);
                case BLEND_MULTIPLY:
                    return createBlendFilter(GPUImageMultiplyBlendFilter.class);
                case BLEND_OVERLAY:
                    return createBlendFilter(GPUImageOverlayBlendFilter.class);
                case BLEND_SCREEN:
                    return createBlendFilter(GPUImageScreenBlendFilter.class);
                case BLEND_ALPHA:
                    return createBlendFilter(GPUImageAlphaBlendFilter.class);
                case BLEND_COLOR:
                    return createBlendFilter(GPUImageColorBlendFilter.class);
                case BLEND_HUE:
                    return createBlendFilter(GPUImageHueBlendFilter.class);
                case BLEND_SATURATION:
                    return createBlendFilter(GPUImageSaturationBlendFilter.class);
                case BLEND_LUMINOSITY:
                    return createBlendFilter(GPUImageLuminosityBlendFilter.class);
                case BLEND_LINEAR_BURN:
                    return createBlendFilter(GPUImageLinearBurnBlendFilter.class);
                case BLEND_SOFT_LIGHT:
                    return createBlendFilter(GPUImageSoftLightBlendFilter.class);
                case BLEND_SUBTRACT:
                    return createBlendFilter(GPUImageSubtractBlendFilter.class);
                case BLEND_CHROMA_KEY:
                    return createBlendFilter(GPUImageChromaKeyBlendFilter.class);
                case BLEND_NORMAL:
                    return createBlendFilter(GPUImageNormalBlendFilter.class);

                case LOOKUP_AMATORKA:
                    GPUImageLookupFilter lookupFilter = new GPUImageLookupFilter();
                    // The lookup table image is decoded from a drawable each time the filter is
                    // created.
                    lookupFilter.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.lookup_amatorka));
                    return lookupFilter;
                case I_1977:
                    return new FilterNashville1977(getBaseContext());
                case I_AMARO:
                    return new AmaroFilter(getBaseContext());
                case I_BRANNAN:
                    return new BrannanFilter(getBaseContext());
                case I_EARLYBIRD:
                    return new EarlybirdFilter(getBaseContext());
                case I_HEFE:
                    return new HefeFilter(getBaseContext());
                case I_HUDSON:
                    return new HudsonFilter(getBaseContext());
                case I_INKWELL:
                    return new InkwellFilter(getBaseContext());
                case I_LOMO:
                    return new LomoFilter(getBaseContext());
                case I_LORDKELVIN:
                    return new LordKelvinFilter(getBaseContext());
                case I_NASHVILLE:
                    return new FilterNashville(getBaseContext());
                case I_RISE:
                    return new RiseFilter(getBaseContext());
                case I_SIERRA:
                    return new SierraFilter(getBaseContext());
                case I_SUTRO:
                    return new SutroFilter(getBaseContext());
                case I_TOASTER:
                    return new ToasterFilter(getBaseContext());
                case I_VALENCIA:
                    return new ValenciaFilter(getBaseContext());
                case I_WALDEN:
                    return new WaldenFilter(getBaseContext());
                case I_XPROII:
                    return new XproIIFilter(getBaseContext());

                default:
                    throw new IllegalStateException("No filter of that type!");
            }

        }

        /**
         * Builds a two-input blend filter by reflection and sets the launcher icon as its second
         * input. If instantiation throws, it prints the trace and returns null instead of a
         * filter.
         */
        private GPUImageFilter createBlendFilter(Class<? extends GPUImageTwoInputFilter> filterClass) {
            try {
                GPUImageTwoInputFilter filter = filterClass.newInstance();
                filter.setBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                return filter;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Builds the blurred background off the UI thread, then applies it together with the current
     * frame and mask. Like ImageLoadTask, it holds the activity through a weak reference.
     */
    private static class BackgroundLoadTask extends AsyncTask<String, Void, Bitmap> {

        private final WeakReference<MasterActivity> activityRef;
        String imagePath;

        BackgroundLoadTask(MasterActivity activity, String imagePath) {
            this.imagePath = imagePath;
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // The path comes from the constructor field. The varargs params passed to execute are
            // not used.
            return buildBlurredBackground(params);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            applyBackground(bitmap);
        }

        /**
         * Decodes through the same decodeScaled path as the foreground, then shrinks to a 150 dp
         * square. On a density of 2.0 that is 300x300 pixels, stretched without filtering whatever
         * the aspect ratio. Finally it passes the square to BlurHelper.blur with 20 and true.
         */
        protected Bitmap buildBlurredBackground(String... params) {
            MasterActivity activity = activityRef.get();
            if (activity == null) return null;
            Bitmap bitmap = activity.decodeScaled(imagePath);
            int smallerSide = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 150,
                    activity.getResources().getDisplayMetrics());

            bitmap = Bitmap.createScaledBitmap(bitmap, smallerSide,
                    smallerSide, false);
            bitmap = BlurHelper.blur(bitmap, 20, true);

            return bitmap;
        }

        /**
         * On the UI thread, stores the result as bgBitmap so later background filters start from
         * it. It also reapplies the mask and frame at currentIndex, so each background reload
         * resets them to that pair.
         */
        protected void applyBackground(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            MasterActivity activity = activityRef.get();
            if (activity == null) return;
            activity.bgBitmap = bitmap;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                activity.bgImage.setBackground(new BitmapDrawable(activity.getResources(), activity.bgBitmap));
            } else {
                activity.bgImage.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), activity.bgBitmap));
            }
            activity.frameLayout.setMask(shapeResIds[activity.currentIndex]);
            activity.frameImage.setBackgroundResource(frameResIds[activity.currentIndex]);
        }


    }

}
