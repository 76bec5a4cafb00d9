/*
 * Holds a lap row's number, total time and split views.
 */
package com.velrodor.timerwidgets.picker;

import com.velrodor.timerwidgets.customviews.TextViewCustom;

class LapRowHolder {
    TextViewCustom lapNumberView;
    TextViewCustom timeView;
    TextViewCustom differenceView;
}
