/*
 * Holds a countdown history row's title and counters views, looked up once.
 */
package com.velrodor.timerwidgets.picker;

import com.velrodor.timerwidgets.customviews.TextViewCustom;
import com.velrodor.timerwidgets.customviews.TimerCountersView;

class CountdownRowHolder {
    TextViewCustom titleView;
    TimerCountersView countersView;
}
