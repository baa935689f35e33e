/*
 * Robolectric tests for the photo editor screen. Each test writes small JPEGs into a temporary
 * folder, starts MasterActivity on one of them and drains the main looper so the image loads
 * arrive. It then drives the screen through clicks, synthetic touches, gallery taps and faked
 * activity results, and checks the bitmaps, matrices, drawables and intents that come out. The
 * helpers view, tap, pick and frameLayout all read the activity field that start sets, so start,
 * or startWithSticker, must run first in each test.
 */
package com.dravera.one.photo.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.media.ExifInterface;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.dravera.one.photo.editor.multitouch.sticker.StickerItem;
import com.dravera.one.photo.editor.text.TextActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.concurrent.Executor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MasterActivityTest {
    /**
     * Gives each test fresh files, which are deleted once it ends.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Null until start runs; each call to start replaces it.
     */
    private MasterActivity activity;

    @Before
    public void runLoadTasksInPlace() {
        // Runs each AsyncTask's background work at once on the calling thread, so a load only
        // waits on the main looper. start and pick drain that looper with idle().
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
    }

    /** Writes a JPEG, its left half black and its right half white, with that EXIF orientation. */
    static File writePhoto(File file, int width, int height, int orientation) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Colours pixel by pixel: for a width of 400, columns 0 to 199 are black and 200 to 399
        // are white.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, x < width / 2 ? Color.BLACK : Color.WHITE);
            }
        }
        FileOutputStream out = new FileOutputStream(file);
        // Quality 95 keeps the halves close to pure black and white, though JPEG still softens the
        // seam between them.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        // The orientation tag is added after compress, which writes none; saveAttributes then
        // rewrites the file in place.
        ExifInterface exif = new ExifInterface(file.getPath());
        // The tag holds the constant as a decimal string, for example "6" for
        // ORIENTATION_ROTATE_90.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file;
    }

    /**
     * The path goes in the "imageUri" extra as a plain file path, not a URI string.
     */
    private MasterActivity start(File photo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasterActivity.class)
                .putExtra("imageUri", photo.getPath());
        // setup() drives create, start and resume; the loaded bitmaps only reach the views after
        // the idle below.
        activity = Robolectric.buildActivity(MasterActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private ImageView view(int id) {
        return (ImageView) activity.findViewById(id);
    }

    /**
     * Throws a ClassCastException if the drawable is not a BitmapDrawable, and a
     * NullPointerException if it is null, for example when a load has not yet been delivered.
     */
    private static Bitmap bitmapOf(android.graphics.drawable.Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap();
    }

    @Test
    public void startShowsTheTurnedPhotoOverItsBlurredCopyInTheFirstFrame() throws IOException {
        start(writePhoto(folder.newFile("wide.jpg"), 400, 200, ExifInterface.ORIENTATION_ROTATE_90));

        // 400x200 fits the 320 px square as 320x160, then turns upright.
        Bitmap photo = bitmapOf(view(R.id.mainImageView).getDrawable());
        assertEquals(160, photo.getWidth());
        assertEquals(320, photo.getHeight());
        // The blurred copy comes out as a 150 px square even though the photo is 2:1.
        Bitmap background = bitmapOf(view(R.id.bgImage).getBackground());
        assertEquals(150, background.getWidth());
        assertEquals(150, background.getHeight());
        // The frame and the mask layer start as the first pair, frame1 with shape1;
        // getCreatedFromResId names the resource each drawable was built from.
        assertEquals(R.drawable.frame1, shadowOf(view(R.id.frameImage).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.shape1, shadowOf(frameLayout().mask).getCreatedFromResId());
    }

    @Test
    public void dragMovesThePhotoAndASecondFingerScalesIt() throws IOException {
        start(writePhoto(folder.newFile("photo.jpg"), 300, 300, ExifInterface.ORIENTATION_NORMAL));
        ImageView photo = view(R.id.mainImageView);
        // Touches go to the square, whose top views, the frame and the idle sticker view, pass them on.
        View square = activity.findViewById(R.id.mLayout);
        // Holds the 3x3 image matrix in row order, indexed by the Matrix.M* constants.
        float[] values = new float[9];

        // The image matrix starts with no translation, so a drag of 30 by 20 reads back unchanged
        // as 30 by 20.
        square.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        square.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 120));
        square.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 130, 120));
        photo.getImageMatrix().getValues(values);
        assertEquals(30f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(20f, values[Matrix.MTRANS_Y], 0.01f);

        square.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // ACTION_POINTER_DOWN with pointer index 1 shifted in, 5 | 256 = 261, puts a second finger
        // 100 px to the right of the first.
        square.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 200, 100));
        // The fingers spread from 100 px apart to 200 px apart, so the photo is scaled by 200 /
        // 100 = 2.
        square.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
        photo.getImageMatrix().getValues(values);
        assertEquals(2f, values[Matrix.MSCALE_X], 0.01f);
    }

    @Test
    public void backgroundGalleryTapSetsThatBackground() throws IOException {
        start(writePhoto(folder.newFile("photo.jpg"), 300, 300, ExifInterface.ORIENTATION_NORMAL));
        View sidePanel = activity.findViewById(R.id.bgOptionLyt);

        activity.findViewById(R.id.btn_bg).performClick();
        assertEquals(View.VISIBLE, sidePanel.getVisibility());
        tap(R.id.bgGallery, 2);
        // decodeResource gives a new bitmap, so the test compares width and a corner pixel rather
        // than identity. This shows the chosen background is shown as is, without the blur that a
        // picked background gets.
        Bitmap bg2 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg2);
        Bitmap background = bitmapOf(view(R.id.bgImage).getBackground());
        assertEquals(bg2.getWidth(), background.getWidth());
        assertEquals(bg2.getPixel(0, 0), background.getPixel(0, 0));

        // The same button toggles the side panel, so a second click hides it.
        activity.findViewById(R.id.btn_bg).performClick();
        assertEquals(View.GONE, sidePanel.getVisibility());
    }

    @Test
    public void frameGalleryTapSetsThatFrameAndItsMask() throws IOException {
        start(writePhoto(folder.newFile("photo.jpg"), 300, 300, ExifInterface.ORIENTATION_NORMAL));

        activity.findViewById(R.id.btn_frame).performClick();
        // The frame button refills the same bgGallery list, now with 23 frames.
        assertEquals(23, ((RecyclerView) activity.findViewById(R.id.bgGallery)).getAdapter().getItemCount());
        // Positions count from 0, so position 4 gives frame5, and its mask shape5 is set along
        // with it.
        tap(R.id.bgGallery, 4);
        assertEquals(R.drawable.frame5, shadowOf(view(R.id.frameImage).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.shape5, shadowOf(frameLayout().mask).getCreatedFromResId());
    }

    @Test
    public void sideGalleryTapDoesNothingInAFilterMode() throws IOException {
        start(writePhoto(folder.newFile("photo.jpg"), 300, 300, ExifInterface.ORIENTATION_NORMAL));
        Bitmap background = bitmapOf(view(R.id.bgImage).getBackground());

        activity.findViewById(R.id.btn_filter).performClick();
        // The panel is made visible directly so the gallery lays out its items and tap can find a
        // view holder to touch.
        activity.findViewById(R.id.bgOptionLyt).setVisibility(View.VISIBLE);
        tap(R.id.bgGallery, 2);
        // Same instance and the unchanged shape1 mask: in filter mode, a tap on the side gallery
        // changes neither the background nor the frame.
        assertSame(background, bitmapOf(view(R.id.bgImage).getBackground()));
        assertEquals(R.drawable.shape1, shadowOf(frameLayout().mask).getCreatedFromResId());
    }

    @Test
    public void backClosesTheSidePanelThenTheBottomPanelThenLeaves() throws IOException {
        start(writePhoto(folder.newFile("photo.jpg"), 300, 300, ExifInterface.ORIENTATION_NORMAL));
        View sidePanel = activity.findViewById(R.id.bgOptionLyt);
        View bottomPanel = activity.findViewById(R.id.optionLyt);
        // Both panels are opened directly to set up the state that back must unwind.
        sidePanel.setVisibility(View.VISIBLE);
        bottomPanel.setVisibility(View.VISIBLE);

        activity.onBackPressed();
        assertEquals(View.GONE, sidePanel.getVisibility());
        assertEquals(View.VISIBLE, bottomPanel.getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, bottomPanel.getVisibility());
        // Two presses only close panels; the third is the first to finish the activity.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void filterTapFiltersThePhotoTheBackgroundOrBoth() throws IOException {
        start(writePhoto(folder.newFile("photo.jpg"), 300, 300, ExifInterface.ORIENTATION_NORMAL));
        activity.findViewById(R.id.btn_filter).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.optionLyt).getVisibility());
        assertEquals(23, ((RecyclerView) activity.findViewById(R.id.effectGallery)).getAdapter().getItemCount());
        Bitmap photo = bitmapOf(view(R.id.mainImageView).getDrawable());
        Bitmap background = bitmapOf(view(R.id.bgImage).getBackground());

        // forgroundEffect, bgEffect and commonEffect choose which image a filter tap changes: the
        // photo, the background or both.
        activity.findViewById(R.id.forgroundEffect).performClick();
        tap(R.id.effectGallery, 0);
        // Java evaluates arguments left to right, so the old bitmap is passed first, then photo is
        // reassigned to the new one for the next step. Identity is checked because the GPUImage
        // stub returns an unfiltered copy, so pixels would not change.
        assertNotSame(photo, photo = bitmapOf(view(R.id.mainImageView).getDrawable()));
        assertSame(background, bitmapOf(view(R.id.bgImage).getBackground()));

        activity.findViewById(R.id.bgEffect).performClick();
        tap(R.id.effectGallery, 1);
        assertSame(photo, bitmapOf(view(R.id.mainImageView).getDrawable()));
        assertNotSame(background, background = bitmapOf(view(R.id.bgImage).getBackground()));

        activity.findViewById(R.id.commonEffect).performClick();
        tap(R.id.effectGallery, 2);
        assertNotSame(photo, bitmapOf(view(R.id.mainImageView).getDrawable()));
        assertNotSame(background, bitmapOf(view(R.id.bgImage).getBackground()));
    }

    @Test
    public void everyFilterOfTheGalleryIsBuilt() throws IOException {
        start(writePhoto(folder.newFile("photo.jpg"), 300, 300, ExifInterface.ORIENTATION_NORMAL));
        activity.findViewById(R.id.btn_filter).performClick();
        activity.findViewById(R.id.forgroundEffect).performClick();

        // 23 is the filter count asserted in the test above; each tap must swap in a new photo
        // bitmap.
        for (int position = 0; position < 23; position++) {
            Bitmap photo = bitmapOf(view(R.id.mainImageView).getDrawable());
            tap(R.id.effectGallery, position);
            assertNotSame(photo, bitmapOf(view(R.id.mainImageView).getDrawable()));
        }
    }

    @Test
    public void pickedPhotoReplacesThePhoto() throws IOException {
        start(writePhoto(folder.newFile("photo.jpg"), 300, 300, ExifInterface.ORIENTATION_NORMAL));
        activity.findViewById(R.id.btn_selectImage).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // The editor starts the pick with request code 9; the result later goes back in under that
        // same intent.
        assertEquals(9, pick.requestCode);

        pick(pick.intent, writePhoto(folder.newFile("tall.jpg"), 100, 300, ExifInterface.ORIENTATION_NORMAL));
        Bitmap photo = bitmapOf(view(R.id.mainImageView).getDrawable());
        // A 100x300 picture keeps its 3:1 height to width. The 0.05 margin allows for whole-pixel
        // rounding when it is scaled, for example 320 / 107 = 2.99.
        assertEquals(3f, (float) photo.getHeight() / photo.getWidth(), 0.05f);
    }

    @Test
    public void pickedBackgroundIsBlurredAndThePhotoStays() throws IOException {
        start(writePhoto(folder.newFile("photo.jpg"), 300, 300, ExifInterface.ORIENTATION_NORMAL));
        Bitmap photo = bitmapOf(view(R.id.mainImageView).getDrawable());
        Bitmap background = bitmapOf(view(R.id.bgImage).getBackground());
        activity.findViewById(R.id.btn_backgroundImage).performClick();

        pick(shadowOf(activity).getNextStartedActivityForResult().intent,
                writePhoto(folder.newFile("halves.jpg"), 200, 200, ExifInterface.ORIENTATION_NORMAL));
        Bitmap picked = bitmapOf(view(R.id.bgImage).getBackground());
        assertNotSame(background, picked);
        // The black and white halves meet in a blur of greys.
        int grey = Color.red(picked.getPixel(picked.getWidth() / 2, picked.getHeight() / 2));
        // The bounds exclude near-black and near-white, which JPEG noise alone could produce, so
        // only a real blur passes.
        assertTrue(grey > 20 && grey < 235);
        assertSame(photo, bitmapOf(view(R.id.mainImageView).getDrawable()));
    }

    @Test
    public void cancelledPickChangesNothing() throws IOException {
        start(writePhoto(folder.newFile("photo.jpg"), 300, 300, ExifInterface.ORIENTATION_NORMAL));
        Bitmap photo = bitmapOf(view(R.id.mainImageView).getDrawable());
        activity.findViewById(R.id.btn_selectImage).performClick();

        // A cancel carries no data Intent; the editor must leave the photo as it was and not fail
        // on the null.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idle();
        assertSame(photo, bitmapOf(view(R.id.mainImageView).getDrawable()));
    }

    @Test
    public void loadsThatOutliveTheActivityEndQuietly() throws Exception {
        File photo = writePhoto(folder.newFile(), 60, 40, ExifInterface.ORIENTATION_NORMAL);
        String[] tasks = {"ImageLoadTask", "BackgroundLoadTask"};
        // Each empty array has the Params type of its task, Void for one and String for the other.
        // A bridged doInBackground casts the array, so the wrong type would throw a
        // ClassCastException.
        Object[][] params = {new Void[0], new String[0]};
        for (int i = 0; i < tasks.length; i++) {
            // Looks up the nested classes by their binary names, Outer$Inner, since they are not
            // visible to the test.
            Constructor<?> make = Class.forName(MasterActivity.class.getName() + "$" + tasks[i])
                    .getDeclaredConstructor(MasterActivity.class, String.class);
            // Needed because the constructors are not public.
            make.setAccessible(true);
            // A reference to no activity, as one reads once the activity has been collected.
            ((AsyncTask) make.newInstance(null, photo.getPath())).execute(params[i]);
            // Runs the tasks' main-thread results with no activity; the test passes only if
            // nothing throws.
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void saveWritesTheNextNumberedPhotoAndOpensItToShare() throws IOException {
        // Without a mounted state, the external storage directory would not be writable for the
        // save.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dcim = new File(Environment.getExternalStorageDirectory(), "Photo Editor/DCIM");
        // Two rounds: stored counts 0 and 4 must give pip_photo_1.jpg and pip_photo_5.jpg.
        for (int count : new int[]{0, 4}) {
            // commit() writes synchronously, so the count is in place before the activity reads
            // it.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("count", count).commit();
            start(writePhoto(folder.newFile(), 300, 300, ExifInterface.ORIENTATION_NORMAL));
            activity.findViewById(R.id.btn_save).performClick();

            File saved = new File(dcim, "pip_photo_" + (count + 1) + ".jpg");
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // Reads only the header to get the size, without decoding pixels.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(saved.getPath(), bounds);
            // The saved image is the whole 320 px editing square, not the 300x300 photo.
            assertEquals(320, bounds.outWidth);
            assertEquals(320, bounds.outHeight);
            assertEquals(count + 1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("count", 0));
            Intent share = shadowOf(activity).getNextStartedActivity();
            assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
            // The share screen gets the saved file's absolute path in the "mImageUri" extra.
            assertEquals(saved.getAbsolutePath(), share.getStringExtra("mImageUri"));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void typedTextBecomesAStickerEachTime() throws IOException {
        start(writePhoto(folder.newFile("photo.jpg"), 300, 300, ExifInterface.ORIENTATION_NORMAL));
        activity.findViewById(R.id.textBtn).performClick();
        ShadowActivity.IntentForResult text = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TextActivity.class.getName(), text.intent.getComponent().getClassName());
        assertEquals(7, text.requestCode);

        // Runs TextActivity from the very intent the editor sent, as the system would.
        TextActivity textActivity = Robolectric.buildActivity(TextActivity.class, text.intent).setup().get();
        textActivity.textView.setText("Hello");
        textActivity.findViewById(R.id.btn_bold).performClick();
        textActivity.findViewById(R.id.btn_italic).performClick();
        assertEquals(Typeface.BOLD_ITALIC, textActivity.textView.getTypeface().getStyle());
        textActivity.findViewById(R.id.btn_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(textActivity).getResultCode());
        // TextActivity returns its sticker through the "myImage" file in app storage, not through
        // the result Intent.
        assertTrue(new File(textActivity.getFilesDir(), "myImage").exists());

        // The result carries no data; the editor reads the sticker from "myImage". Both activities
        // share one app here, so they share its files directory.
        shadowOf(activity).receiveResult(text.intent, Activity.RESULT_OK, null);
        assertEquals(1, activity.stickers.size());
        // Delivering the same result again adds a second sticker rather than replacing the first.
        shadowOf(activity).receiveResult(text.intent, Activity.RESULT_OK, null);
        assertEquals(2, activity.stickers.size());
    }

    @Test
    public void stickerMovesByTouchOnlyWhileStickerEditingIsOn() throws IOException {
        StickerItem sticker = startWithSticker();
        View sorter = activity.findViewById(R.id.photoSorter);
        // The sticker starts at the centre of the 320 px square, x = 160.
        assertEquals(160f, sticker.centerX, 0.01f);

        // Returning true means the sticker view takes the touch instead of passing it on to the
        // photo.
        assertTrue(sorter.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 160, 160)));
        // A move of 30 by 10 shifts the centre from 160, 160 to 190, 170.
        sorter.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 190, 170));
        sorter.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 190, 170));
        assertEquals(190f, sticker.centerX, 0.01f);
        assertEquals(170f, sticker.centerY, 0.01f);

        // The centre D-pad key switches sticker editing off, so the next touch is not consumed; a
        // second press switches it back on.
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertFalse(sorter.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 190, 170)));
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(sorter.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 190, 170)));
    }

    @Test
    public void twoFingersScaleAndTurnASticker() throws IOException {
        StickerItem sticker = startWithSticker();
        View sorter = activity.findViewById(R.id.photoSorter);

        // The fingers go from 20 px apart across to 30 px apart downwards.
        sorter.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 170, 160));
        // The second finger sits at 150, 160, 20 px to the left of the first.
        sorter.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 170, 160, 150, 160));
        // The fingers end up 30 px apart on a vertical line: scale 30 / 20 = 1.5, and the line
        // between them has made a quarter turn, 90 degrees.
        sorter.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 160, 175, 160, 145));
        assertEquals(1.5f, sticker.scale, 0.01f);
        assertEquals(90f, sticker.angle, 0.01f);
    }

    /** Starts the editor, switches text editing on and hands back a 60x20 sticker as TextActivity would. */
    private StickerItem startWithSticker() throws IOException {
        start(writePhoto(folder.newFile("photo.jpg"), 300, 300, ExifInterface.ORIENTATION_NORMAL));
        activity.findViewById(R.id.textBtn).performClick();
        // Stands in for TextActivity by writing the file it would leave: a transparent 60x20 PNG.
        FileOutputStream out = activity.openFileOutput("myImage", Context.MODE_PRIVATE);
        Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Answers the started text request with OK and no data, as TextActivity does.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        return activity.stickers.get(0);
    }

    private void pick(Intent pickIntent, File picked) {
        shadowOf(activity).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        shadowOf(getMainLooper()).idle();
    }

    private void tap(int galleryId, int position) {
        RecyclerView gallery = (RecyclerView) activity.findViewById(galleryId);
        // Scrolling and then idling makes the RecyclerView lay out the item, otherwise
        // findViewHolderForAdapterPosition returns null and the next line throws.
        gallery.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        View item = gallery.findViewHolderForAdapterPosition(position).itemView;
        // getLeft and getTop are relative to the gallery, so this is the item's centre in the
        // gallery's own coordinates.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        // DOWN and UP at one point with no move in between, sent to the gallery itself so that its
        // own touch handling sees a tap.
        gallery.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        gallery.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
    }

    private MFLayout frameLayout() {
        return (MFLayout) activity.findViewById(R.id.frameLyt);
    }

    /** A touch event with a pointer at each x, y pair. */
    static MotionEvent touch(int action, float... xy) {
        // Two values per pointer; an odd count drops the last value.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their indexes, 0 and 1, matching the index shifted into
            // ACTION_POINTER_DOWN by callers.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; meta state, buttons, device, edge flags, source
        // and flags are 0, and precision is 1.
        return MotionEvent.obtain(now, now, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
