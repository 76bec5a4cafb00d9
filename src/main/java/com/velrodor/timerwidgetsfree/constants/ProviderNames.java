/*
 * Full provider class names for the three timer kinds, listed in the same 0, 1, 2 order that
 * TimerWatchActivity maps timer types.
 */
package com.velrodor.timerwidgetsfree.constants;

import com.velrodor.timerwidgets.timing.Placeholder;

public class ProviderNames extends Placeholder {

    public static final String[] providerClasses = {"com.velrodor.timerwidgetsfree.providers.CountdownTimerProvider",
            "com.velrodor.timerwidgetsfree.providers.AlarmTimerProvider",
            "com.velrodor.timerwidgetsfree.providers.ChronometerTimerProvider"};
}
