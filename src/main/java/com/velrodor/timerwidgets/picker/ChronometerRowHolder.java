/*
 * Holds a chronometer history row's title, start-time and counters views, looked up once.
 */
package com.velrodor.timerwidgets.picker;

import com.velrodor.timerwidgets.customviews.TextViewCustom;
import com.velrodor.timerwidgets.customviews.TimerCountersView;

class ChronometerRowHolder {
    TextViewCustom titleView;
    TextViewCustom whenView;
    TimerCountersView countersView;
}
