package com.velrodor.dialogs;

/**
 * onCancel2 means the days stayed as they were; onValuesChanged carries a changed day string.
 */
public interface RecurrenceCallback {
  void onCancel2();
  void onValuesChanged(int widgetId, String days);
}
