/*
 * An ImageButton that paints the shared pressed-state selector on top of its image. The selector
 * is loaded on attach, its state follows the button's drawable state, and it is drawn over the
 * content at full size on each draw.
 */
package com.velrodor.timerwidgets.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.velrodor.timerwidgets.DrawableIds;

public class ImageButtonCustom extends ImageButton {

    /**
     * The selector stays null until onAttachedToWindow assigns it, which is why
     * drawableStateChanged checks it first.
     */
    private Drawable backgroundDrawable;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        backgroundDrawable = getResources().getDrawable(DrawableIds.selector_button_container);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The selector is drawn after the image, so it covers it, sized to the view's current
        // width and height.
        backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
        backgroundDrawable.draw(canvas);
    }

    @Override
    protected void drawableStateChanged() {
        if (backgroundDrawable != null) {
            backgroundDrawable.setState(getDrawableState());
            invalidate();
        }
        super.drawableStateChanged();
    }

    public ImageButtonCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageButtonCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageButtonCustom(Context context) {
        super(context);
    }
}
