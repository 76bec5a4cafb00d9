/*
 * Groups an upper-cased single-line label and an optional icon into one touchable row, with a
 * pressed-state selector painted over both. The constructors call init, which reads XML attributes
 * or resource defaults into the fields, and init then calls createViews to build the two children
 * from those fields. The selector is loaded only when the view is attached, and
 * drawableStateChanged and dispatchDraw then keep its state and bounds current. setButtonText can
 * replace the label later.
 */
package com.velrodor.timerwidgets.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velrodor.timerwidgets.ColorResIds;
import com.velrodor.timerwidgets.DimenResIds;
import com.velrodor.timerwidgets.DrawableIds;
import com.velrodor.timerwidgets.StyleableIds;
import com.quarorel.typefaces.TypefaceCache;

/**
 * Holds a text view and icon view to be used in interface to hold commands.
 *
 */
public class ButtonContainer extends RelativeLayout {

    /**
     * Selector painted over the children; it stays null until onAttachedToWindow assigns it.
     */
    private Drawable backgroundDrawable;
    private Context context;
    private TextViewCustom textView;
    private int textColor;
    private int shadowColor;
    /**
     * Starts as "" so the toUpperCase call in init still works when there are no XML attributes or
     * the text attribute is missing.
     */
    private String text = "";
    private float textSize;
    private ImageView iconView;
    private Drawable iconDrawable;
    private float iconSize;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        backgroundDrawable = getResources().getDrawable(DrawableIds.selector_button_container);
    }


    public ButtonContainer(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ButtonContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ButtonContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Drawn after super.dispatchDraw, so the selector covers the text and icon, and its bounds
        // are reset every frame to the view's current size.
        backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
        backgroundDrawable.draw(canvas);
    }

    @Override
    protected void drawableStateChanged() {
        // State changes can arrive before attach assigns the selector, hence the null check;
        // invalidate makes dispatchDraw repaint it in the new state.
        if (backgroundDrawable != null) {
            backgroundDrawable.setState(getDrawableState());
            invalidate();
        }
        super.drawableStateChanged();
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        Resources res = this.context.getResources();

        // A view built in code (attrs null) gets white text, black shadow, the default sizes,
        // empty text and no icon.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    StyleableIds.ButtonContainer,
                    defStyleAttr, 0
            );
            try {
                // The styleable indexes are used here as 0 text, 1 text size, 2 icon, 3 icon size,
                // 4 text color and 5 shadow color.
                text = a.getString(0) == null ? "" : a.getString(0);
                iconDrawable = a.getDrawable(2);
                textColor = a.getColor(4, res.getColor(ColorResIds.white));
                shadowColor = a.getColor(5, res.getColor(ColorResIds.black));
                textSize = a.getDimension(1, res.getDimension(DimenResIds.buttoncontainer_text_size));
                iconSize = a.getDimension(3, res.getDimension(DimenResIds.buttoncontainer_width_height_icon));

            } finally {
                a.recycle();
            }
        } else {
            textColor = res.getColor(ColorResIds.white);
            shadowColor = res.getColor(ColorResIds.black);
            textSize = res.getDimension(DimenResIds.buttoncontainer_text_size);
            iconSize = res.getDimension(DimenResIds.buttoncontainer_width_height_icon);
        }
        // Only the initial text is upper-cased, using the configuration locale.
        text = text.toUpperCase(getResources().getConfiguration().locale);
        createViews();
    }

    /**
     * Creates text view and icon view to show interface.
     */
    private void createViews() {
        // TextView
        textView = new TextViewCustom(context);
        // The fixed ids 1 and 2 are what the relative-layout rules below refer to, so the icon
        // must keep id 2.
        textView.setId(1);
        textView.setTypeface(TypefaceCache.loadTypeface(context, "fonts/RobotoCondensed-BoldItalic.ttf"));
        textView.setTextColor(textColor);
        // textSize is already in pixels, from getDimension.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(text);
        textView.setMaxLines(1);
        textView.setLines(1);
        textView.setGravity(Gravity.BOTTOM);
        textView.setShadowLayer(2, 1, 1, shadowColor);

        RelativeLayout.LayoutParams paramsText = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The label sits left of the icon with its bottom edge aligned to the icon's and a 5 px
        // gap on its right.
        paramsText.addRule(ALIGN_BOTTOM, 2);
        paramsText.addRule(LEFT_OF, 2);
        paramsText.setMargins(0, 0, 5, 0);
        textView.setLayoutParams(paramsText);
        addView(textView);

        // ImageView
        iconView = new ImageView(context);
        iconView.setBackgroundColor(Color.TRANSPARENT);
        iconView.setId(2);

        RelativeLayout.LayoutParams paramsIcon;
        if (iconDrawable != null) {
            iconView.setImageDrawable(iconDrawable);
            // The icon is a square of the rounded pixel size, so for example 48.6 becomes 49 by
            // 49.
            paramsIcon = new RelativeLayout.LayoutParams(Math.round(iconSize), Math.round(iconSize));
        } else {
            // With no icon the view is 1 px wide but keeps the icon height, so the label still has
            // an anchor on the right.
            paramsIcon = new RelativeLayout.LayoutParams(1, Math.round(iconSize));
        }

        paramsIcon.addRule(CENTER_VERTICAL);
        paramsIcon.addRule(ALIGN_PARENT_RIGHT);
        iconView.setLayoutParams(paramsIcon);

        addView(iconView);
    }

    /**
     * Sets button text using resource id.
     */
    public void setButtonText(int id) {
        // Text set here is shown as given and is not upper-cased the way the XML text is.
        textView.setText(id);
    }

    /**
     * Sets button text.
     */
    public void setButtonText(String text) {
        textView.setText(text);
    }
}
