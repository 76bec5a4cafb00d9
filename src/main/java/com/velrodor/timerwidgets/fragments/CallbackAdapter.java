package com.velrodor.timerwidgets.fragments;

import com.velrodor.timerwidgets.j.TickListener;

class CallbackAdapter implements TickListener {

    final TimersListFragment owner;

    CallbackAdapter(TimersListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTick(int widgetId, long time) {
        // Ticks are dropped while there is no widgetUpdater.
        if (owner.widgetUpdater != null) {
            owner.widgetUpdater.sendTimeElapsed(widgetId, time);
        }
    }

    @Override
    public void onFinished() {
        // Clearing it makes later ticker null checks, as in DialogCallback, skip removeWidget.
        owner.ticker = null;
    }
}
