/*
 * A Button that, when inflated from XML, applies a font, white or resource text color, and a
 * shadow, and upper-cases any text given as a String. It draws the same pressed-state selector as
 * ButtonContainer over its content. The selector is loaded on attach, and drawableStateChanged
 * keeps its state current. init reads the font path from the TextViewCustom styleable and the
 * remaining values straight from the android attributes.
 */
package com.velrodor.timerwidgets.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.velrodor.timerwidgets.ColorResIds;
import com.velrodor.timerwidgets.DrawableIds;
import com.velrodor.timerwidgets.StyleableIds;
import com.quarorel.typefaces.TypefaceCache;

public class ButtonCustom extends Button {
    private Context context;
    private String fontPath;
    private int textColor;
    private int shadowColor;
    private int shadowRadius;
    private int shadowDx;
    private int shadowDy;
    /**
     * Selector drawn over the button's content; it is null until the view is attached.
     */
    private Drawable backgroundDrawable;

    public ButtonCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        backgroundDrawable = getResources().getDrawable(DrawableIds.selector_button_container);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // The selector is painted after the content, so it overlays the text, and it is stretched
        // to the current size on each draw.
        backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
        backgroundDrawable.draw(canvas);
    }

    @Override
    protected void drawableStateChanged() {
        // The null check covers state changes that occur before attach; invalidate repaints the
        // selector with its new state.
        if (backgroundDrawable != null) {
            backgroundDrawable.setState(getDrawableState());
            invalidate();
        }
        super.drawableStateChanged();
    }

    public ButtonCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ButtonCustom(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        // The Context-only constructor passes null, so that button keeps the platform's font,
        // colors and shadow and gets no upper-casing of XML text.
        if (attrs != null) {
            Resources res = this.context.getResources();
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    StyleableIds.TextViewCustom,
                    0, 0
            );
            try {
                // A missing font attribute at index 0 falls back to the bold italic condensed
                // font.
                fontPath = a.getString(0) == null ? "fonts/RobotoCondensed-BoldItalic.ttf" : a.getString(0);
            } finally {
                a.recycle();
            }
            // A resource id found for the attribute (not -1) is resolved with getColor; otherwise
            // white is used, and black for the shadow on the next line.
            textColor = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", -1) == -1 ? res.getColor(ColorResIds.white) : res.getColor(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", -1));
            shadowColor = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "shadowColor", -1) == -1 ? res.getColor(ColorResIds.black) : res.getColor(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "shadowColor", -1));
            // When absent, the shadow radius defaults to 2 and both offsets on the following lines
            // default to 1.
            shadowRadius = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "shadowRadius", -1) == -1 ? 2 : res.getColor(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "shadowRadius", -1));
            shadowDx = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "shadowDx", -1) == -1 ? 1 : res.getColor(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "shadowDx", -1));
            shadowDy = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "shadowDy", -1) == -1 ? 1 : res.getColor(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "shadowDy", -1));
            // A string resource reference is looked up first, and a literal value is the fallback;
            // both go through setText(String) and are upper-cased.
            int textId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", -1);

            if (textId != -1) {
                setText(res.getString(textId));
            } else {
                setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
            }

            setTypeface(TypefaceCache.loadTypeface(this.context, fontPath));
            setTextColor(textColor);
            setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }

    /**
     * Only calls whose argument is typed String reach this overload; it upper-cases with the
     * default locale and ignores null, leaving the current text in place.
     */
    public void setText(String text) {
        if (text != null) {
            super.setText(text.toUpperCase());
        }
    }
}
