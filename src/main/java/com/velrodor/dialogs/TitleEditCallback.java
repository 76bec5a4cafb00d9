/*
 * Receives a widget's new title with its id, or notice that editing ended without a change.
 */
package com.velrodor.dialogs;

public interface TitleEditCallback {

    public void onTitleEditCancelled();

    public void onTitleChanged(int widgetId, String newTitle);
}
