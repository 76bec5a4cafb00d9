/*
 * Declares an empty final class with no fields or methods.
 */
package com.velrodor.timerwidgets;

public final class TimerWidgetsConstants {
}
