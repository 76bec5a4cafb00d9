/*
 * Wraps one TimerWidgetBase and forwards each getter to it unchanged. Entries compare by the
 * wrapped timer's primaryTime in ascending order, so sorting a list of them orders the timers by
 * that value.
 */
package com.velrodor.timerwidgets.base;

import com.velrodor.timerwidgets.TimerObject;

public class WidgetEntry implements Comparable {
    private TimerWidgetBase widget;

    public WidgetEntry(TimerWidgetBase widget) {
        this.widget = widget;
    }

    public TimerWidgetBase getWidget() {
        return widget;
    }

    public int getWidgetId() {
        return widget.getWidgetId();
    }

    public int getTimerType() {
        return widget.getWidgetType();
    }

    public WidgetState getState() {
        return widget.getTimerState();
    }

    public boolean isPreviewEnabled() {
        return widget.isPreviewEnabled();
    }

    public TimerObject getTimer() {
        return widget.getTimerObject();
    }

    public String getWidgetName() {
        return widget.getWidgetName();
    }

    public boolean isAppRelated() {
        return widget.isAppRelated();
    }

    public boolean isRelatedToWidget() {
        return widget.isRelatedToWidget();

    }

    @Override
    public int compareTo(Object another) {
        // The cast throws ClassCastException for anything that is not a WidgetEntry.
        long otherTime = ((WidgetEntry) another).getTimer().primaryTime;
        // Explicit comparisons avoid overflow from casting a long difference to int. For example,
        // 1000 against 5000 gives -1, and equal times give 0.
        return this.getTimer().primaryTime < otherTime ? -1
                : this.getTimer().primaryTime > otherTime ? 1 : 0;
    }
}
