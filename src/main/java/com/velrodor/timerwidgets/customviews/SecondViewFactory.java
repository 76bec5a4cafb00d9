/*
 * Builds the centered TextViews for the second ViewSwitcher from the owner's second size and font
 * path.
 */
package com.velrodor.timerwidgets.customviews;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.quarorel.typefaces.TypefaceCache;

/**
 * Factory for the second-label text view in the second ViewSwitcher.
 */
class SecondViewFactory implements ViewSwitcher.ViewFactory {
    final TimerCountersView owner;
    SecondViewFactory(TimerCountersView owner) { this.owner = owner; }

    @Override
    public View makeView() {
        TextView tv = new TextView(owner.context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(owner.secondTextSize);
        tv.setTypeface(TypefaceCache.loadTypeface(owner.context, owner.secondFontPath));
        // Like the other three factories, this one takes its color and shadow from the owner's
        // hour fields, and setTextSize(float) is in scaled pixels.
        tv.setTextColor(owner.hourColor);
        tv.setShadowLayer(owner.shadowRadius, owner.shadowDx, owner.shadowDy,
                owner.hourShadowColor);
        return tv;
    }
}
