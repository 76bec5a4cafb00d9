/*
 * Edits a widget's label in a text field and reports the result to the hosting activity, which
 * must implement TitleEditCallback. newInstance stores the widget in the arguments, onCreate reads
 * it back, and onCreateView fills the field from its label and wires the OK and cancel buttons.
 * TitleOkClickListener and the other helpers reach the package-private callback, widget and text
 * field directly, and close the dialog through hideKeyboardAndDismiss.
 */
package com.velrodor.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.LayoutResources;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.WidgetParcelableObject;

/**
 * Dialog for editing the title of a widget.
 */
public class TitleEditDialogFragment extends SherlockDialogFragment {

    TitleEditCallback callback;
    WidgetParcelableObject widget;

    InputMethodManager inputMethodManager;

    private Bundle arguments;
    EditText titleEditText;

    public static TitleEditDialogFragment newInstance(WidgetParcelableObject widget) {

        TitleEditDialogFragment dialogFragment = new TitleEditDialogFragment();

        Bundle args = new Bundle();
        args.putParcelable("widget_object", widget);
        args.putString("current_title", widget.label);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callback = (TitleEditCallback)activity;
            // The input method manager is taken from the activity here so hideKeyboardAndDismiss
            // can use it later.
            inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement AlarmRecurrenceCallbackInterface");
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        if (arguments!=null) {
            widget = arguments.getParcelable("widget_object");
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutResources.dialog_title_set, container, false);

        //textview
        titleEditText = (EditText)view.findViewById(IdResources.title_textview);
        // Requires widget to be set, which happens only when the fragment was created with
        // arguments.
        titleEditText.setText(widget.label);

        //buttons
        Button okButton = (Button)view.findViewById(IdResources.ok_button);
        okButton.setOnClickListener(okClickListener);
        Button cancelButton = (Button)view.findViewById(IdResources.cancel_button);
        cancelButton.setOnClickListener(cancelClickListener);

        // View.post queues ShowKeyboardTask on the UI thread to run once the view is attached,
        // rather than during inflation.
        view.post(new ShowKeyboardTask(this));
        return view;
    }

    private View.OnClickListener okClickListener = new TitleOkClickListener(this);

    private View.OnClickListener cancelClickListener = new TitleCancelClickListener(this);

    private DialogInterface.OnKeyListener keyListener = new BackKeyListener(this);

    final void hideKeyboardAndDismiss() {
        // Uses the text field's window token, so the field must still be attached when this runs.
        // The dismiss comes after, so the keyboard is hidden before the window goes away.
        inputMethodManager.hideSoftInputFromWindow(titleEditText.getWindowToken(), 0);
        getDialog().dismiss();
    }

    public void onResume() {
        super.onResume();
        // Passes a string resource id, which Dialog.setTitle(int) resolves to its text.
        getDialog().setTitle(StringResourceIds.title_set_dialog_title);
        getDialog().setOnKeyListener(keyListener);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        arguments.putString("current_title", titleEditText.getText().toString());
    }
}
