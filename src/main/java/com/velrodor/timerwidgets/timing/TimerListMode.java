package com.velrodor.timerwidgets.timing;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.velrodor.timerwidgets.DrawableIds;
import com.velrodor.timerwidgets.StringResourceIds;

/**
 * Enum TimerListMode defines some basic modes of timer listing.
 */
public enum TimerListMode {
	/**
	 * Each constant needs a case in both getTitle and getIcon. A missing case yields an empty
	 * title or a null icon.
	 */
	WIDGET_TIMERS, APP_TIMERS, RUNNING_TIMERS, ALL_TIMERS;

	/**
	 * Returns the user-friendly title of the list-mode.
	 * 
	 * @param ctx
	 *            a valid context object
	 * @return the title
	 */
	public String getTitle(Context ctx) {
		// Returns the localized title string for this mode.
		switch (this) {
		case WIDGET_TIMERS:
			return ctx.getString(StringResourceIds.timer_list_mode_widgets);
		case APP_TIMERS:
			return ctx.getString(StringResourceIds.timer_list_mode_app);
		case RUNNING_TIMERS:
			return ctx.getString(StringResourceIds.timer_list_mode_running);
		case ALL_TIMERS:
			return ctx.getString(StringResourceIds.timer_list_mode_all_timers);
		}
		
		return "";
	}
	
	/**
	 * Gets the icon that represents the list mode.
	 * 
	 * @param ctx
	 *            a valid context
	 * @return the associated drawable
	 */
	public Drawable getIcon(Context ctx) {
		// Returns the drawable resource assigned to this mode.
		switch (this) {
			case WIDGET_TIMERS:
				return ctx.getResources().getDrawable(DrawableIds.timers_with_widgets);
			case APP_TIMERS:
				return ctx.getResources().getDrawable(DrawableIds.timer_without_widget);
			case RUNNING_TIMERS:
				return ctx.getResources().getDrawable(DrawableIds.timers_running);
			case ALL_TIMERS:
				return ctx.getResources().getDrawable(DrawableIds.timers_all_v2);
		}
		
		return null;
	}
}
