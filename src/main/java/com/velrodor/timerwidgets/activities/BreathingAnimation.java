/*
 * Defines a view animation that scales its target about its own center from 97% to full size. It
 * restarts every half second, forever, with a linear interpolator. initialize works out the center
 * and sets the timing, and applyTransformation then uses that center on each frame.
 */
package com.velrodor.timerwidgets.activities;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

public class BreathingAnimation extends Animation {
    float centerX;
    float centerY;
    static boolean enabled = true;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / (float) 2.0;
        centerY = height / (float) 2.0;

        setDuration(500);
        setFillAfter(false);
        setRepeatCount(Animation.INFINITE);
        setRepeatMode(Animation.RESTART);
        setInterpolator(new LinearInterpolator());
    }


    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        // Scale grows linearly from 0.97 at interpolatedTime 0 to 1.0 at 1; halfway it is 0.985.
        float scale = (float) (0.97 + interpolatedTime * 0.03);
        matrix.setScale(scale, scale);
        // The pre- and post-translation move the pivot to the view center, so the view does not
        // shrink toward its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
