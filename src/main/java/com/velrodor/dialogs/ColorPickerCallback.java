/*
 * Receives the picked color with its widget id, or a cancellation.
 */
package com.velrodor.dialogs;

public interface ColorPickerCallback {
	void onColorSelected(int widgetId, int color);
	void onCancel();
}
