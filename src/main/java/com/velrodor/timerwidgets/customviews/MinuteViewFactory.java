/*
 * Builds the centered TextViews for the minute ViewSwitcher; only the size and font path are
 * specific to minutes.
 */
package com.velrodor.timerwidgets.customviews;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.quarorel.typefaces.TypefaceCache;

/**
 * Factory for the minute-label text view in the minute ViewSwitcher.
 */
class MinuteViewFactory implements ViewSwitcher.ViewFactory {
    final TimerCountersView owner;
    MinuteViewFactory(TimerCountersView owner) { this.owner = owner; }

    @Override
    public View makeView() {
        TextView tv = new TextView(owner.context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(owner.minuteTextSize);
        tv.setTypeface(TypefaceCache.loadTypeface(owner.context, owner.minuteFontPath));
        // Color and shadow reuse the owner's hour settings, so changing the hour color also
        // affects the minute views made afterwards.
        tv.setTextColor(owner.hourColor);
        tv.setShadowLayer(owner.shadowRadius, owner.shadowDx, owner.shadowDy,
                owner.hourShadowColor);
        return tv;
    }
}
