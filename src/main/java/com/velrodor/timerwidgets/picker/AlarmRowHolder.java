/*
 * Holds an alarm history row's counters and title views, found once at inflation.
 */
package com.velrodor.timerwidgets.picker;

import com.velrodor.timerwidgets.customviews.TextViewCustom;
import com.velrodor.timerwidgets.customviews.TimerCountersView;

class AlarmRowHolder {
    TimerCountersView countersView;
    TextViewCustom titleView;
}
