/*
 * Holds four named int constants and no behaviour; callers inline the values at compile time, so
 * edits need recompiling them.
 */
package com.velrodor.timerwidgets;

public final class XmlIds {

    public static final int alarm_widgets_info = 2131034112;

    /** Chronometer widgets info. */
    public static final int chronometer_widgets_info = 2131034113;

    /** Preferences */
    public static final int preferences = 2131034115;
    
	public static final int countdown_widgets_info = 2131034114;
}
