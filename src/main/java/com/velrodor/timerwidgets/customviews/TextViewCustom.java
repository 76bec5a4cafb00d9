/*
 * A TextView that, when inflated with attributes, loads a font from a styleable path and applies
 * the text color and shadow read from the android attributes, falling back to white text, a black
 * shadow, radius 2 and offsets 1. All constructors route through init, but only the XML ones do
 * any styling. ButtonContainer creates it with the Context-only constructor and styles it itself.
 */
package com.velrodor.timerwidgets.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velrodor.timerwidgets.ColorResIds;
import com.velrodor.timerwidgets.StyleableIds;
import com.quarorel.typefaces.TypefaceCache;

/**
 * So far {@link #init(android.content.Context, android.util.AttributeSet)} looks for a font path and the
 * xml attributes textColor, shadowColor, shadowRadius, shadowDx, shadowDy. If not set
 * specific defaults are set instead.
 *
 */
public class TextViewCustom extends TextView {
    private Context context;
    private String fontPath;
    private int textColor;
    private int shadowColor;
    private int shadowRadius;
    private int shadowDx;
    private int shadowDy;

    public TextViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public TextViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * With no attrs, init applies nothing, so callers such as ButtonContainer must set the font,
     * color and shadow themselves.
     */
    public TextViewCustom(Context context) {
        super(context);
        init(context, null);
    }


    /**
     * Reads font and text appearance attributes and applies them.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        if (attrs != null) {
            Resources res = this.context.getResources();
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    StyleableIds.TextViewCustom,
                    0, 0);
            try {
                // Index 0 of the styleable is the font path; if it is absent, the bold italic
                // condensed font is used.
                fontPath = a.getString(0) == null ? "fonts/RobotoCondensed-BoldItalic.ttf" : a.getString(0);
            } finally {
                a.recycle();
            }
            // The raw attribute is queried with -1 as the "absent" marker; a real resource id is
            // resolved with getColor, otherwise white, or black for the shadow, is used.
            textColor = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", -1) == -1 ? res.getColor(ColorResIds.white) : res.getColor(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", -1));
            shadowColor = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "shadowColor", -1) == -1 ? res.getColor(ColorResIds.black) : res.getColor(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "shadowColor", -1));
            // Absent shadow attributes give a radius of 2 and offsets of 1 on both axes.
            shadowRadius = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "shadowRadius", -1) == -1 ? 2 : res.getColor(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "shadowRadius", -1));
            shadowDx = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "shadowDx", -1) == -1 ? 1 : res.getColor(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "shadowDx", -1));
            shadowDy = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "shadowDy", -1) == -1 ? 1 : res.getColor(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "shadowDy", -1));

            // The typeface comes from TypefaceCache for the chosen path and is applied together
            // with the color and shadow.
            setTypeface(TypefaceCache.loadTypeface(this.context, fontPath));
            setTextColor(textColor);
            setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }
}
