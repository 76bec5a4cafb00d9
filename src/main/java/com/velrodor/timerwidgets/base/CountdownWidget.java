/*
 * Runs a countdown timer widget whose state comes from a stored absolute deadline in epoch
 * milliseconds. readTimerState turns that deadline into RUNNING, PAUSE or STOP and keeps
 * timerObject's remaining duration in step with it. updateWidget then shows or hides controls for
 * that state, fills the labels through fillViews and pushes the RemoteViews. Button clicks go out
 * as PendingIntents built in configureViews. onStart records the start times in key storage and
 * adds a history row, which saveTitleExtra later finds again to rename. primaryTime holds the
 * deadline and secondaryTime caches the remaining milliseconds; refreshState clears that cache and
 * getTimerDuration refills it.
 */
package com.velrodor.timerwidgets.base;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.velrodor.timerwidgets.ColorResIds;
import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.database.TWDatabase.CountdownObj;
import com.velrodor.timerwidgets.i.ThemeManager;
import com.velrodor.timerwidgets.preferences.DefaultPreferences;
import com.velrodor.timerwidgets.timing.TimerUtils;

public abstract class CountdownWidget extends TimerWidgetBase {

    /**
     * Label texts used when the timer is stopped or has no day part; these stay null until
     * loadDefaults runs from the constructor.
     */
    protected String defaultDateWithDayText = null;
    protected String defaultDateNoDayText = null;
    protected String defaultDateText = null;
    protected String defaultTimeText = null;

    public CountdownWidget(Context context, int widgetId) {
        super(context, widgetId);

        // Fills the label defaults and the refresh-rate text before any later fillViews call reads
        // them.
        loadDefaults(context);

    }

    private void loadDefaults(Context context) {
        defaultDateWithDayText = context.getString(StringResourceIds.default_countdown_date_with_day_text_view_value);
        defaultDateNoDayText = context.getString(StringResourceIds.default_countdown_date_no_day_text_view_value);
        defaultDateText = context.getString(StringResourceIds.default_countdown_date_text_view_value);
        defaultTimeText = context.getString(StringResourceIds.default_countdown_time_text_view_value);

        DefaultPreferences preferences = DefaultPreferences
                .getInstance(context);
        // The preference must be stored as a String holding a decimal number. A non-String value
        // fails the cast, and non-numeric text makes Integer.parseInt throw NumberFormatException.
        mRefreshRateText = TimerUtils.refreshRateLabel(this.context, Integer
                .parseInt((String) preferences.getValue("refresh_countdown")));
    }

    @Override
    public void onWidgetUpdate() {
        // Reloading on every update picks up a changed refresh-rate preference or changed string
        // resources.
        loadDefaults(context);
    }

    @Override
    protected int getDefaultRows() {
        return 1;
    }

    @Override
    protected int getDefaultColumns() {
        return 4;
    }

    @Override
    protected WidgetState readTimerState() {
        // STOP is the default and is also the result for a negative timeout, since none of the
        // branches below match one.
        WidgetState result = WidgetState.STOP;
        long timeout = getPrimaryTime();
        long currentTime = System.currentTimeMillis();
        // A future deadline means the countdown is running. For example, timeout = now + 90000
        // sets a duration of 90000 ms, while primaryTime keeps the absolute deadline.
        if (timeout > 0 && timeout > currentTime) {
            timerObject.setDuration(timeout - currentTime);
            timerObject.primaryTime = timeout;
            result = WidgetState.RUNNING;
        } else if (timeout > 0 && timeout <= currentTime) {
            // The deadline has passed, so the timer is cleared and the result stays STOP.
            timerObject.reset();
        } else if (timeout == 0 && !timerObject.isZero) {
            // No stored deadline but a non-zero timer reads as paused mid-run; a zero timer stays
            // STOP.
            result = WidgetState.PAUSE;
        }
        return result;
    }

    @Override
    public int getWidgetType() {
        // TimerWatchActivity.getWidgetProviderClass maps type 0 to the countdown provider name,
        // and configureViews sends the same 0 as timer_type.
        return 0;
    }

    @Override
    protected void saveSubtitle(String title) {

    }

    @Override
    public void updateWidget() {
        RemoteViews views = createRemoteViews();
        // Each branch sets the visibility of the same views: start, stop and pause buttons,
        // refresh-rate container, inactive icon, time text and on/off icon. This way nothing from
        // a previous state carries over.
        switch (timerState) {
            case RUNNING:
                views.setViewVisibility(IdResources.start_button, View.GONE);
                views.setImageViewResource(IdResources.countdown_on_off_icon,
                        mStyle.countdownOn);
                views.setViewVisibility(IdResources.stop_button, View.VISIBLE);
                views.setViewVisibility(IdResources.pause_button, View.VISIBLE);
                views.setViewVisibility(IdResources.refresh_rate_container,
                        View.VISIBLE);
                views.setViewVisibility(IdResources.inactive_timer_icon,
                        View.GONE);
                views.setViewVisibility(IdResources.time_textview,
                        View.VISIBLE);
                views.setViewVisibility(IdResources.countdown_on_off_icon,
                        View.VISIBLE);

                break;
            case PAUSE:
                views.setImageViewResource(IdResources.countdown_on_off_icon,
                        mStyle.countdownOff);
                views.setViewVisibility(IdResources.pause_button, View.GONE);
                views.setViewVisibility(IdResources.start_button, View.VISIBLE);
                views.setViewVisibility(IdResources.stop_button, View.VISIBLE);
                views.setViewVisibility(IdResources.refresh_rate_container,
                        View.VISIBLE);
                views.setViewVisibility(IdResources.inactive_timer_icon,
                        View.GONE);
                views.setViewVisibility(IdResources.time_textview,
                        View.VISIBLE);
                views.setViewVisibility(IdResources.countdown_on_off_icon,
                        View.VISIBLE);

                break;

            case STOP:
                views.setImageViewResource(IdResources.countdown_on_off_icon,
                        mStyle.countdownOff);
                views.setViewVisibility(IdResources.stop_button, View.GONE);
                views.setViewVisibility(IdResources.pause_button, View.GONE);
                views.setViewVisibility(IdResources.start_button, View.GONE);
                views
                        .setViewVisibility(IdResources.refresh_rate_container,
                                View.GONE);
                views.setViewVisibility(IdResources.inactive_timer_icon,
                        View.VISIBLE);
                views.setViewVisibility(IdResources.time_textview, View.GONE);
                views.setViewVisibility(IdResources.countdown_on_off_icon,
                        View.GONE);

                break;

        }
        // Text is filled after the visibility changes, using the same timerState. pushRemoteViews
        // comes last so every change above is included in what it sends.
        fillViews(views);
        setTitleView(views);
        setPreviewButton(views);
        setColorBar(views);
        pushRemoteViews(views);
    }

    @Override
    protected void onStart(boolean isFromSchedule) {
        // A resume from PAUSE skips these writes and leaves the stored keys as they were at the
        // original start.
        if (timerState != WidgetState.PAUSE) {
            putLong(mSecondaryTimeKey, timerObject.secondaryTime);
            // Only scheduled starts with time left write the notification key that ties this run
            // to its history row.
            if (isFromSchedule && timerObject.secondaryTime > 0) {
                putLong(mNotificationInfoTimeKey, timerObject.secondaryTime);
            }
        }

        // The history row's timeout is the same value stored under mNotificationInfoTimeKey.
        // saveTitleExtra finds the row again by that value and the title.
        if (isFromSchedule && timerState != WidgetState.PAUSE) {
            timerDatabase
                    .insertIgnore("tbl_countdown_history",
                            CountdownObj.buildValues(trimString(getTitle()),
                                    timerObject.secondaryTime));
        }

    }

    @Override
    protected void onStop(boolean isFromSchedule) {
        // The timer is cleared and the zeroed object saved whatever the value of isFromSchedule.
        timerObject.reset();
        saveTimerObject();
    }

    /**
     * Remaining time is the deadline minus the pause moment. For example, primaryTime = 1000000
     * paused at 970000 gives a duration of 30000 ms.
     */
    @Override
    protected void setPauseTime(long timeInMillis) {
        // -1 means "now"
        timerObject
                .setDuration(timerObject.primaryTime
                        - (timeInMillis == -1L ? System
                        .currentTimeMillis() : timeInMillis));
    }

    @Override
    protected void resetStateHook() {
        // The state becomes STOP first, so by the time saveTitle runs, saveTitleExtra's
        // RUNNING-or-PAUSE guard no longer holds. The zeroed timer is then saved and both stored
        // time keys are removed.
        timerState = WidgetState.STOP;
        timerObject.reset();
        saveTimerObject();
        removeKey(mPrimaryTimeKey);
        removeKey(mSecondaryTimeKey);
        saveTitle("");
    }

    @Override
    protected void onTimerTick() {

    }

    @Override
    protected void saveTitleExtra(String timerTitle) {

        // Only a running or paused countdown gets its history row renamed. The row is matched on
        // the current title and on the notification timeout key, which reads 0 when unset.
        if (timerState == WidgetState.RUNNING || timerState == WidgetState.PAUSE) {
            timerDatabase
                    .update("tbl_countdown_history",
                            CountdownObj.buildValues(trimString(timerTitle),
                                    null),
                            "title = ? AND timeout = ? ",
                            new String[] {
                                    trimString(getTitle()),
                                    Long.toString(getLong(mNotificationInfoTimeKey, 0))});
        }

    }

    @Override
    protected ThemeManager createStyleFactory() {
        return ThemeManager.getInstance();
    }

    @Override
    public long getTimerDuration() {
        // With primaryTime 0, the remaining time comes from the timer's own fields through
        // getTotalMillis.
        if (timerObject.primaryTime == 0) {
            timerObject.secondaryTime = timerObject.getTotalMillis();
        } else if (timerObject.secondaryTime == 0) {
            // A zero secondaryTime means nothing is cached, for example after refreshState.
            // primaryTime = now + 60000 then yields 60000 ms.
            long now = System.currentTimeMillis();
            if (timerObject.primaryTime > now) {
                timerObject.secondaryTime = timerObject.primaryTime - now;
            } else {
                // A deadline already passed stops and clears the timer here too, not only in
                // readTimerState.
                timerObject.reset();
                timerState = WidgetState.STOP;
            }
        }
        // When both fields are non-zero, the cached secondaryTime is returned unchanged.
        return timerObject.secondaryTime;
    }

    @Override
    protected void configureViews(RemoteViews views) {
        // getIntent target: 0 = service, 1 = activity
        Intent intent = getIntent(context, 0);
        // Every PendingIntent uses widgetId as its request code, so each widget gets its own set.
        // Within one widget the distinct actions keep them apart, because extras take no part in
        // PendingIntent matching; FLAG_UPDATE_CURRENT refreshes those extras.
        intent.setAction("start_timer");
        intent.putExtra("widget_id", widgetId);

        intent.putExtra("provider_class", "com.velrodor.timerwidgetsfree.providers.CountdownTimerProvider");
        PendingIntent pendingIntent = PendingIntent.getService(context,
                widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(IdResources.start_button, pendingIntent);
        // Click listeners:----------------------
        Intent coutdownTimerIntent = getIntent(context, 1);
        // NEW_TASK is required because the activity is launched from a widget, outside any
        // existing activity task. The timer_type of 0 matches getWidgetType.
        coutdownTimerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        coutdownTimerIntent.putExtra("widget_id", widgetId);
        coutdownTimerIntent.putExtra("provider_class",
                "com.velrodor.timerwidgetsfree.providers.CountdownTimerProvider");
        coutdownTimerIntent.putExtra("is_from_service", true);
        coutdownTimerIntent.putExtra("timer_type",
                0);

        pendingIntent = PendingIntent.getActivity(context, widgetId,
                coutdownTimerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The counter area and the inactive icon share this PendingIntent, so both open the same
        // activity.
        views.setOnClickPendingIntent(IdResources.counter_container,
                pendingIntent);

        views.setOnClickPendingIntent(IdResources.inactive_timer_icon,
                pendingIntent);

        Intent stopTimer = getIntent(context, 0);
        stopTimer.setAction("stop_timer");
        stopTimer.putExtra("widget_id", widgetId);

        stopTimer.putExtra("provider_class",
                "com.velrodor.timerwidgetsfree.providers.CountdownTimerProvider");

        pendingIntent = PendingIntent.getService(context, widgetId, stopTimer,
                PendingIntent.FLAG_UPDATE_CURRENT);

        views.setOnClickPendingIntent(IdResources.stop_button, pendingIntent);

        Intent pauseIntent = getIntent(context, 0);

        pauseIntent.setAction("pause_timer");
        pauseIntent.putExtra("widget_id", widgetId);

        pauseIntent.putExtra("provider_class",
                "com.velrodor.timerwidgetsfree.providers.CountdownTimerProvider");

        pendingIntent = PendingIntent.getService(context, widgetId, pauseIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        views.setOnClickPendingIntent(IdResources.pause_button, pendingIntent);
        // Preview button
        Intent previewIntent = getIntent(context, 0);
        previewIntent.setAction("switch_preview_button");
        previewIntent.putExtra("widget_id", widgetId);

        previewIntent.putExtra("provider_class",
                "com.velrodor.timerwidgetsfree.providers.CountdownTimerProvider");

        pendingIntent = PendingIntent.getService(context, widgetId,
                previewIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(IdResources.preview_button, pendingIntent);
        // ---- end preview button

        Intent openWatchActivityIntent = getIntent(context, 0);
        // The launcher and title buttons send getWidgetName() as provider_class. All the other
        // buttons send the fixed countdown provider name.
        openWatchActivityIntent.setAction("open_watch_activity");
        openWatchActivityIntent.putExtra("widget_id", widgetId);

        openWatchActivityIntent.putExtra("provider_class",
                getWidgetName());

        pendingIntent = PendingIntent.getService(context, widgetId,
                openWatchActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        views.setOnClickPendingIntent(IdResources.launcher_button, pendingIntent);

        Intent getTitleIntent = getIntent(context, 0);

        getTitleIntent.setAction("get_title");
        getTitleIntent.putExtra("widget_id", widgetId);

        getTitleIntent.putExtra("provider_class",
                getWidgetName());

        pendingIntent = PendingIntent.getService(context, widgetId,
                getTitleIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(IdResources.title_textview, pendingIntent);
    }

    @Override
    public void refreshState() {
        // Zeroing the cache makes the next getTimerDuration call recompute the remaining time from
        // primaryTime.
        timerObject.secondaryTime = 0;
    }

    @Override
    protected void fillViews(RemoteViews views) {
        // When not stopped, the widget shows the live short time string and a date label chosen by
        // days, so 0 days picks the no-day text. Stopped widgets show the default labels.
        if (timerState != WidgetState.STOP) {
            views.setTextViewText(IdResources.refresh_rate_textview,
                    mRefreshRateText);
            views.setTextViewText(IdResources.time_textview, timerObject
                    .getShortTimeString());

            if (timerObject.days == 0) {
                views.setTextViewText(IdResources.date_textview,
                        defaultDateNoDayText);
            } else {
                views.setTextViewText(IdResources.date_textview,
                        defaultDateWithDayText);
            }
        } else {
            views.setTextViewText(IdResources.time_textview, defaultTimeText);
            views.setTextViewText(IdResources.date_textview, defaultDateText);
        }
    }

    @Override
    public int getColor() {
        // Reads this widget's stored background colour, passing the countdown frame colour
        // resource as the default value.
        return getInt(
                mBackgroundColorKey,
                context.getResources().getColor(
                        ColorResIds.countdown_timer_frame_default_color));
    }
}
