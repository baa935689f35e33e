/*
 * Provides a text style panel whose buttons and slider change the text view held by the hosting
 * TextActivity. Three flags (bold, italic, underlined) track the current style, and each toggle
 * reads them to pick the combined typeface style, then flips its flag and swaps the button icon.
 * The slider sets the font size live. The alignment buttons set the view's gravity and highlight
 * only the chosen button.
 */
package com.dravera.one.photo.editor.text;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dravera.one.photo.editor.R;

public class TextStyleFragment extends android.support.v4.app.Fragment implements View.OnClickListener {

    /**
     * These flags are kept only here and are not read back from the text view, so a style set on
     * the view elsewhere would not be reflected in them.
     */
    private boolean bold;
    private boolean underlined;
    private boolean italic;
    /**
     * Holds the slider value in slider units. The text view receives 1.5 times this value.
     */
    private float fontSize;
    /**
     * Every style, size and alignment change is written to this activity's textView field.
     */
    private TextActivity activity;

    private ImageView boldButton;
    private ImageView italicButton;
    private ImageView underlineButton;
    private ImageView leftAlignButton;
    private ImageView rightAlignButton;
    private ImageView centerAlignButton;

    private SeekBar fontSizeSeekBar;

    /**
     * Starts with no styling and a slider value of 45. The text view's size is only set once the
     * bar moves.
     */
    public TextStyleFragment() {
        underlined = false;
        bold = false;
        italic = false;
        fontSize = 45f;
    }

    // Fragment creation callback
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取 Activity 实例并做类型转换
        activity = (TextActivity) getActivity();
    }

    // Inflates the style panel and wires up its controls
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_text_style, container, false);

        boldButton = (ImageView) view.findViewById(R.id.btn_bold);
        boldButton.setOnClickListener(this);

        italicButton = (ImageView) view.findViewById(R.id.btn_italic);
        italicButton.setOnClickListener(this);

        underlineButton = (ImageView) view.findViewById(R.id.btn_underline);
        underlineButton.setOnClickListener(this);

        rightAlignButton = (ImageView) view.findViewById(R.id.btn_right_align);
        rightAlignButton.setOnClickListener(this);

        leftAlignButton = (ImageView) view.findViewById(R.id.btn_left_align);
        leftAlignButton.setOnClickListener(this);

        centerAlignButton = (ImageView) view.findViewById(R.id.btn_center_align);
        centerAlignButton.setOnClickListener(this);

        final TextView sizePreview = (TextView) view.findViewById(R.id.textSizePreview);
        // Concatenating a float prints it with a decimal, so the preview first shows "45.0".
        sizePreview.setText(fontSize + "");
        fontSizeSeekBar = (SeekBar) view.findViewById(R.id.fontSizeSeekBar);
        // Places the thumb at 45. Any part of the value after the decimal point would be cut off
        // by the cast.
        fontSizeSeekBar.setProgress((int) fontSize);
        fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reads the bar itself rather than the progress argument, but both give the same
                // value here.
                fontSize = fontSizeSeekBar.getProgress();
                // Sets a floor at 14: dragging to 0 shows "14.0" and applies 21.
                if (fontSize <= 14f) fontSize = 14f;
                sizePreview.setText(fontSize + "");
                // The applied size is 1.5 times the previewed value, so 30 sets 45 on the text and
                // the clamped 14 sets 21. The cast in onCreate must have set activity before the bar
                // moves.
                activity.textView.setTextSize(fontSize * 1.5f);
            }
        });

        return view;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, and only the six registered buttons are handled.
        // Each style branch checks the other flag so that bold and italic combine instead of
        // replacing each other.
        switch (v.getId()) {
            case R.id.btn_bold:
                // With italic already on, turning bold on must ask for BOLD_ITALIC, or the italic
                // would be dropped.
                if (italic && !bold) {
                    activity.textView.setTypeface(activity.textView.getTypeface(), Typeface.BOLD_ITALIC);
                    boldButton.setImageResource(R.drawable.ic_bold_press);
                    bold = true;
                } else if (!bold) {
                    activity.textView.setTypeface(activity.textView.getTypeface(), Typeface.BOLD);
                    boldButton.setImageResource(R.drawable.ic_bold_press);
                    bold = true;
                } else {
                    // Turning bold off keeps italic if it is set, else falls back to a plain
                    // style.
                    if (italic) {
                        bold = false;
                        activity.textView.setTypeface(activity.textView.getTypeface(), Typeface.ITALIC);
                        boldButton.setImageResource(R.drawable.ic_bold);
                    } else {
                        bold = false;
                        // Builds a NORMAL variant of the current family with Typeface.create,
                        // because passing NORMAL to the two-argument setTypeface would keep the
                        // current typeface unchanged, and it may itself be bold.
                        activity.textView.setTypeface(Typeface.create(activity.textView.getTypeface(), Typeface.NORMAL));
                        boldButton.setImageResource(R.drawable.ic_bold);
                    }
                }
                break;

            case R.id.btn_italic:
                // Mirrors the bold branch: with bold on, turning italic on requests BOLD_ITALIC.
                if (bold && !italic) {
                    italic = true;
                    activity.textView.setTypeface(activity.textView.getTypeface(), Typeface.BOLD_ITALIC);
                    italicButton.setImageResource(R.drawable.ic_italic_hover);
                } else if (!italic) {
                    italic = true;
                    activity.textView.setTypeface(activity.textView.getTypeface(), Typeface.ITALIC);
                    italicButton.setImageResource(R.drawable.ic_italic_hover);
                } else {
                    if (bold) {
                        italic = false;
                        activity.textView.setTypeface(activity.textView.getTypeface(), Typeface.BOLD);
                        italicButton.setImageResource(R.drawable.ic_italic);
                    } else {
                        italic = false;
                        activity.textView.setTypeface(Typeface.create(activity.textView.getTypeface(), Typeface.NORMAL));
                        italicButton.setImageResource(R.drawable.ic_italic);
                    }
                }
                break;

            case R.id.btn_underline:
                // Sets or clears only the underline bit with OR and AND-NOT, so other paint flags
                // on the view stay as they were.
                if (!underlined) {
                    underlined = true;
                    underlineButton.setImageResource(R.drawable.ic_underline_hover);
                    activity.textView.setPaintFlags(activity.textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                } else {
                    underlined = false;
                    underlineButton.setImageResource(R.drawable.ic_underline);
                    activity.textView.setPaintFlags(activity.textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                }
                break;

            case R.id.btn_left_align:
                // Resets all three alignment icons before highlighting the chosen one. Reversing
                // the order would clear the new highlight.
                updateAlignmentButtons();
                leftAlignButton.setImageResource(R.drawable.ic_left_align_hover);
                // START and END follow the layout direction, so in a right-to-left layout START
                // places text on the right.
                activity.textView.setGravity(Gravity.START);
                break;

            case R.id.btn_center_align:
                updateAlignmentButtons();
                centerAlignButton.setImageResource(R.drawable.ic_center_align_hover);
                activity.textView.setGravity(Gravity.CENTER);
                break;

            case R.id.btn_right_align:
                updateAlignmentButtons();
                rightAlignButton.setImageResource(R.drawable.ic_right_align_hover);
                activity.textView.setGravity(Gravity.END);
                break;

        }


    }

    /**
     * Restores the plain icon on all three alignment buttons. It does not change the text view's
     * gravity.
     */
    private void updateAlignmentButtons() {
        leftAlignButton.setImageResource(R.drawable.ic_left_align);
        centerAlignButton.setImageResource(R.drawable.ic_center_align);
        rightAlignButton.setImageResource(R.drawable.ic_right_align);
    }
}
