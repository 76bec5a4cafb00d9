package com.velrodor.timerwidgets.fragments;

import android.view.View;

/**
 * Forwards clicks on a widget item to the list fragment.
 */
class WidgetClickListener implements View.OnClickListener {
    final TimersListFragment owner;

    WidgetClickListener(TimersListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The view tag must be a ViewTag; any other tag fails the cast.
        owner.handleViewAction(view, (ViewTag) view.getTag());
    }
}
