/*
 * Builds the centered TextViews shown in the hour ViewSwitcher, using the owner's hour size, font,
 * color and shadow.
 */
package com.velrodor.timerwidgets.customviews;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.quarorel.typefaces.TypefaceCache;

/**
 * Factory for the hour-number text view in the hour ViewSwitcher.
 */
class HourViewFactory implements ViewSwitcher.ViewFactory {
    final TimerCountersView owner;
    HourViewFactory(TimerCountersView owner) { this.owner = owner; }

    @Override
    public View makeView() {
        TextView tv = new TextView(owner.context);
        tv.setGravity(Gravity.CENTER);
        // Owner fields are read at creation time, so views that were already made keep their old
        // size and font if the owner changes them later.
        tv.setTextSize(owner.hourTextSize);
        tv.setTypeface(TypefaceCache.loadTypeface(owner.context, owner.hourFontPath));
        tv.setTextColor(owner.hourColor);
        tv.setShadowLayer(owner.shadowRadius, owner.shadowDx, owner.shadowDy,
                owner.hourShadowColor);
        return tv;
    }
}
