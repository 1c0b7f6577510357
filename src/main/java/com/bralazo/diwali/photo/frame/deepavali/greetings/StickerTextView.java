/*
 * Sticker that wraps one TextView. Its layout wraps the text, so changing only the text size grows
 * or shrinks the whole sticker.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A sticker showing one text; its corner control scales the text size, and the sticker wraps it.
 */
public class StickerTextView extends StickerView {

    private final TextView textView;

    public StickerTextView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        addView(textView);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTypeface(Typeface typeface) {
        textView.setTypeface(typeface);
    }

    @Override
    protected void onScale(float factor) {
        // getTextSize returns pixels, so the new size is set in pixels too. At density 2 and the
        // default font scale, 30 sp is 60 px, and a factor of 1.5 gives 90 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * factor);
    }
}
