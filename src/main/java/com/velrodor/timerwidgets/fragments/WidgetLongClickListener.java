package com.velrodor.timerwidgets.fragments;

import android.view.View;

/**
 * Forwards long clicks on a widget item to the list fragment.
 */
class WidgetLongClickListener implements View.OnLongClickListener {
    final TimersListFragment owner;

    WidgetLongClickListener(TimersListFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        ViewTag tag = (ViewTag) v.getTag();
        owner.showActionMode(tag.action);
        // Returning true consumes the long click, so no regular click follows it.
        return true;
    }
}
