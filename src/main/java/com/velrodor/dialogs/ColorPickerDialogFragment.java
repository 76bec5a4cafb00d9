/*
 * Wraps an AmbilWarna color picker in a DialogFragment for one widget. newInstance stores the
 * widget object in the arguments, and onCreate reads it back. onCreateDialog then opens the picker
 * at that object's color. Picker results reach the attached activity through ColorPickerListener,
 * and the back key through ColorPickerKeyListener.
 */
package com.velrodor.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.velrodor.timerwidgets.WidgetParcelableObject;

public class ColorPickerDialogFragment extends DialogFragment {
	
	private yuku.ambilwarna.AmbilWarnaDialog colorDialog;
	WidgetParcelableObject widgetObject;
	ColorPickerCallback callback;
	private DialogInterface.OnKeyListener keyListener = new ColorPickerKeyListener(this);
	private DialogInterface.OnClickListener cancelListener = new ColorPickerCancelListener(this);
	
	public static ColorPickerDialogFragment newInstance(WidgetParcelableObject obj) {
		final ColorPickerDialogFragment fragment = new ColorPickerDialogFragment();
		final Bundle arguments = new Bundle();
		arguments.putParcelable("widget_object", obj);
		fragment.setArguments(arguments);
		
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Bundle arguments = this.getArguments();
		if(arguments != null) {
            this.widgetObject = arguments.getParcelable("widget_object");
		}
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		this.colorDialog = new yuku.ambilwarna.AmbilWarnaDialog(this.getActivity(),
				this.widgetObject.color, new ColorPickerListener(this));
		// The key listener goes on the picker's inner dialog, which is also the dialog returned,
		// so the fragment shows and manages that dialog.
		this.colorDialog.getDialog().setOnKeyListener(this.keyListener);
		return this.colorDialog.getDialog();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Attaching fails with a ClassCastException unless the activity implements
			// ColorPickerCallback.
			this.callback = (ColorPickerCallback)activity;
		} catch(final ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement TimePickerCallbackInterface");
		}
	}
}
