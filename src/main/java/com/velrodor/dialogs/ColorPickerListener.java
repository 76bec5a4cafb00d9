/*
 * Receives the AmbilWarna picker's results and passes them to the fragment's callback. OK logs the
 * color and reports it with the widget's id, and cancel reports onCancel.
 */
package com.velrodor.dialogs;

import com.velrodor.timerwidgets.TimerWidgetsApplication;

class ColorPickerListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
	
	final ColorPickerDialogFragment fragment;
	
	ColorPickerListener(ColorPickerDialogFragment frag) {
		fragment = frag;
	}

	@Override
	public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
		TimerWidgetsApplication.logger.debug("ColorPickerDialogFragment", "color is " + color);
		this.fragment.callback.onColorSelected(this.fragment.widgetObject.widgetId, color);
	}

	@Override
	public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
		this.fragment.callback.onCancel();
	}

}
