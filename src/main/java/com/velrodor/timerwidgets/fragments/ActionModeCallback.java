/*
 * Drives the contextual action mode for one timer widget in TimersListFragment. setWidget records
 * the widget, works out once whether it may be deleted, publishes its id in
 * owner.actionModeWidgetId and starts a breathing animation on its row. onPrepareActionMode
 * rebuilds the menu for that widget. A menu click ends the mode and then hands the widget and item
 * id to owner.performAction. Destroying the mode stops the animation and clears the published id
 * back to -1, unless suppressReset was set first.
 */
package com.velrodor.timerwidgets.fragments;

import android.view.View;
import android.view.animation.Animation;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.velrodor.timerwidgets.DrawableIds;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.WidgetParcelableObject;
import com.velrodor.timerwidgets.activities.BreathingAnimation;
import com.velrodor.timerwidgets.base.TimerWidgetBase;

final class ActionModeCallback implements ActionMode.Callback {

    private WidgetParcelableObject widget;
    final TimersListFragment owner;
    private boolean deletable;
    private Animation animation;
    /**
     * When true, the next finishItemAnimation keeps owner.actionModeWidgetId. It is reset to false
     * after that one use, so it covers a single finish only.
     */
    public boolean suppressReset;

    public ActionModeCallback(TimersListFragment owner, WidgetParcelableObject widget) {
        this.owner = owner;
        animation = new BreathingAnimation();
        suppressReset = false;
        setWidget(widget);
    }

    public void setWidget(WidgetParcelableObject widget) {
        this.widget = widget;
        // Worked out once per widget, so a later onPrepareActionMode shows or hides the delete
        // item without asking again.
        deletable = TimerWidgetBase.isAppRelatedId(widget.widgetId);
        owner.actionModeWidgetId = widget.widgetId;
        animateItem(widget.widgetId);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Clearing first lets the menu be prepared again without adding the same items twice.
        menu.clear();
        // Item 3 (preview) is skipped for kind 1. Item 23 (customize) is always added, and item 20
        // (delete) is added only for app-related ids.
        if (widget.kind != 1) {
            menu.add(Menu.NONE, 3, Menu.NONE, owner.activity.getString(StringResourceIds.action_preview_on)).
                    setIcon(DrawableIds.preview_on_black).
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        menu.add(Menu.NONE, 23, Menu.NONE, owner.activity.getString(StringResourceIds.action_customize_timer)).
                setIcon(DrawableIds.ic_action_settings_white).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        if (deletable) {
            menu.add(Menu.NONE, 20, Menu.NONE, owner.activity.getString(StringResourceIds.action_delete_timer)).
                    setIcon(DrawableIds.ic_action_trash_white).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }

        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Ending the mode leads to onDestroyActionMode. That stops this row's animation and clears
        // the published id unless suppressReset is set.
        mode.finish();
        owner.performAction(widget, item.getItemId());
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        finishItemAnimation(widget.widgetId);
    }

    public void animateItem(int id) {
        // The lookup returns null when the row is not currently shown; then nothing is animated.
        View view = owner.findWidgetView(id);
        if (view != null) {
            view.startAnimation(animation);
        }
    }

    public void finishItemAnimation(int id) {
        View view = owner.findWidgetView(id);
        if (view != null) {
            view.clearAnimation();
            // Redraws the page so the row does not stay in the animation's last frame.
            owner.pageContent.invalidate();
        }
        if (!suppressReset) {
            owner.actionModeWidgetId = -1;
        }
        suppressReset = false;
    }
}
