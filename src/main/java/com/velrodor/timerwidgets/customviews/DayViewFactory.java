/*
 * Builds the centered TextViews that a day ViewSwitcher swaps between, styled from the owning
 * TimerCountersView's fields.
 */
package com.velrodor.timerwidgets.customviews;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.quarorel.typefaces.TypefaceCache;

/**
 * Factory for the day-number text view in the day ViewSwitcher.
 */
class DayViewFactory implements ViewSwitcher.ViewFactory {
    final TimerCountersView owner;
    DayViewFactory(TimerCountersView owner) { this.owner = owner; }

    @Override
    public View makeView() {
        TextView tv = new TextView(owner.context);
        tv.setGravity(Gravity.CENTER);
        // setTextSize(float) takes scaled pixels; color and shadow come from the owner's hour
        // settings, read each time a view is made.
        tv.setTextSize(owner.dayTextSize);
        tv.setTypeface(TypefaceCache.loadTypeface(owner.context, owner.dayFontPath));
        tv.setTextColor(owner.hourColor);
        tv.setShadowLayer(owner.shadowRadius, owner.shadowDx, owner.shadowDy,
                owner.hourShadowColor);
        return tv;
    }
}
