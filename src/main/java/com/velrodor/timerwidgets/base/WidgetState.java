/*
 * The three timer states a widget switches between.
 */
package com.velrodor.timerwidgets.base;

public enum WidgetState {
    RUNNING, PAUSE, STOP
}
