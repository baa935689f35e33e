/*
 * Robolectric tests for the style controls of TextActivity: bold, italic and underline toggles,
 * alignment buttons and their highlighted icons, the size bar, and the done button with empty
 * text. Each test opens a fresh TextActivity without an intent and reads the results back from its
 * textView field and from the button drawables.
 */
package com.dravera.one.photo.editor.text;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dravera.one.photo.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextStyleFragmentTest {
    private TextActivity activity;

    @Before
    public void openTextActivity() {
        // Built without an intent, unlike when the editor starts it.
        activity = Robolectric.buildActivity(TextActivity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private int style() {
        return activity.textView.getTypeface().getStyle();
    }

    /**
     * Resource id the button's icon was created from; the tests use it to see whether a button is
     * highlighted.
     */
    private int icon(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void boldAndItalicSwitchOffOneAtATime() {
        // Each button flips only its own bit of the style: on and off gives NORMAL again.
        click(R.id.btn_bold);
        assertEquals(Typeface.BOLD, style());
        click(R.id.btn_bold);
        assertEquals(Typeface.NORMAL, style());

        click(R.id.btn_bold);
        click(R.id.btn_italic);
        // Italic on and off leaves the bold bit set, so the style stays BOLD.
        click(R.id.btn_italic);
        assertEquals(Typeface.BOLD, style());
        click(R.id.btn_italic);
        // Removing bold from BOLD_ITALIC leaves ITALIC.
        click(R.id.btn_bold);
        assertEquals(Typeface.ITALIC, style());
        click(R.id.btn_italic);
        assertEquals(Typeface.NORMAL, style());
    }

    @Test
    public void underlineChangesOnlyItsOwnPaintFlag() {
        // Starts from the existing flags so the checks prove that no other paint flag changes.
        int flags = activity.textView.getPaintFlags();
        click(R.id.btn_underline);
        assertEquals(flags | Paint.UNDERLINE_TEXT_FLAG, activity.textView.getPaintFlags());
        // While underline is on, its icon switches to the hover version.
        assertEquals(R.drawable.ic_underline_hover, icon(R.id.btn_underline));
        click(R.id.btn_underline);
        assertEquals(flags, activity.textView.getPaintFlags());
    }

    @Test
    public void anAlignmentLightsItsOwnIconAlone() {
        click(R.id.btn_left_align);
        click(R.id.btn_right_align);
        // END is a relative gravity, so the mask must keep the relative bit for the value to
        // compare equal.
        assertEquals(Gravity.END, activity.textView.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertEquals(R.drawable.ic_right_align_hover, icon(R.id.btn_right_align));
        // Right alignment is the only highlighted icon; left goes back to its plain drawable.
        assertEquals(R.drawable.ic_left_align, icon(R.id.btn_left_align));
        assertEquals(R.drawable.ic_center_align, icon(R.id.btn_center_align));
        click(R.id.btn_center_align);
        // CENTER_HORIZONTAL is absolute, so the plain horizontal mask is enough here.
        assertEquals(Gravity.CENTER_HORIZONTAL, activity.textView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(R.drawable.ic_right_align, icon(R.id.btn_right_align));
    }

    @Test
    public void sizeBarIsClampedAt14AndAppliedTimesOneAndAHalf() {
        SeekBar bar = (SeekBar) activity.findViewById(R.id.fontSizeSeekBar);
        TextView preview = (TextView) activity.findViewById(R.id.textSizePreview);
        // The preview first shows 45.0.
        assertEquals("45.0", preview.getText().toString());
        // Progress below 14 is raised to 14, and the text gets 14 × 1.5 = 21.
        bar.setProgress(5);
        assertEquals("14.0", preview.getText().toString());
        assertEquals(21f, activity.textView.getTextSize(), 0.01f);
        // Within range, progress 30 is shown as 30.0 and applied as 30 × 1.5 = 45.
        bar.setProgress(30);
        assertEquals("30.0", preview.getText().toString());
        assertEquals(45f, activity.textView.getTextSize(), 0.01f);
    }

    @Test
    public void doneWithNothingTypedReturnsNoSticker() {
        // With no text typed, done finishes the activity as cancelled and writes no "myImage"
        // file, so the editor gets no sticker.
        click(R.id.btn_done);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(new File(activity.getFilesDir(), "myImage").exists());
    }
}
