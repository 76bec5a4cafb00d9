/*
 * Receives the widget updated from a history entry, or notice that the history dialog was
 * cancelled.
 */
package com.velrodor.dialogs;

import com.velrodor.timerwidgets.WidgetParcelableObject;

public interface WidgetSelectionListener {

    public void onWidgetSelected(WidgetParcelableObject widgetParcelableObject);

    public void onSelectionCancelled();
}
