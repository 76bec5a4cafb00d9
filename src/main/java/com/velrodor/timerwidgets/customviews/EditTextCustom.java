package com.velrodor.timerwidgets.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.quarorel.typefaces.TypefaceCache;
import com.quarorel.widget.ImeEditText;

/**
 * Edit text that always uses the bold italic condensed font.
 */
public class EditTextCustom extends ImeEditText {
    /**
     * Constructs edittext with custom font.
     */
    public EditTextCustom(Context context) {
        super(context);
        init(context);
    }

    /**
     * Constructs edittext with custom font.
     */
    public EditTextCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Constructs edittext with custom font.
     */
    public EditTextCustom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Sets the main font.
     */
    private void init(Context context) {
        // Runs after the super constructor, so it replaces any typeface set from XML.
        setTypeface(TypefaceCache.loadTypeface(context, "fonts/RobotoCondensed-BoldItalic.ttf"));
    }
}
