package com.velrodor.dialogs;

/**
 * onRecurrenceCancelled means the days stayed as they were; onValuesChanged carries a changed day string.
 */
public interface RecurrenceCallback {
  void onRecurrenceCancelled();
  void onValuesChanged(int widgetId, String days);
}
