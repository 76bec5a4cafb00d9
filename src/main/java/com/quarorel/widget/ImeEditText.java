package com.quarorel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * EditText that ends editing on a back-key release or on an enter, go or done action from the
 * input method.
 */
public class ImeEditText extends EditText
{
	EndEditingListener listener;

	private Context context;
	/**
	 * Both default to true, so by default every finish clears focus and hides the keyboard.
	 */
	private boolean clearFocusOnDone = true;
	private boolean hideKeyboardOnDone = true;

	/**
	 *Constructor to create object.
	 *
	 *@param context Context in which this object was created.
	 */
	public ImeEditText (Context context)
	{
		super (context);
		init (context);
	}

	/**
	 *Constructor to create object.
	 *
	 *@param context Context in which this object will be created.
	 *@param attrs Attributes inflated from the layout XML.
	 *
	 */
	public ImeEditText (Context context, AttributeSet attrs)
	{
		super (context, attrs);
		init (context);
	}

	/**
	 *Constructor to create object.
	 *
	 *@param context Context in which this object will be created.
	 *@param attrs Attributes inflated from the layout XML.
	 *@param defStyle The default style to apply to this view, defined in the resource.
	 */
	public ImeEditText (Context context, AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
		init (context);
	}

	/**
	 * Intercepts back button release to finish editing; other keys are dispatched normally.
	 *
	 *@param keyCode Key code of the event.
	 *@param event Key event.
	 */
	@Override
	public boolean onKeyPreIme (final int keyCode, final KeyEvent event)
	{
		// Returning true keeps a back release from reaching the input method; other keys go on to
		// the input method first, as for any EditText.
		boolean retval = true;
		if ((event.getKeyCode () == KeyEvent.KEYCODE_BACK) && (event.getAction () == KeyEvent.ACTION_UP))
		{
			finishEditing ();
		}
		else
		{
			retval = super.onKeyPreIme (keyCode, event);
		}
		return retval;
	}

	/**
	 *Set listener notified about editing events.
	 *
	 *@param listener Listener to notify.
	 */
	public void setOnEndEditingListener (EndEditingListener listener)
	{
		this.listener = listener;
	}



	/**
	 * Called when the user finishes editing.
	 */
	public void finishEditing ()
	{
		// Order: text is submitted first, then clearFocus triggers onFocusLost, then
		// onEditingFinished runs, and the keyboard is hidden last.
		if (listener != null)
			listener.onTextSubmitted (this, this.getText ().toString ());

		if (clearFocusOnDone)
		{
			this.clearFocus ();
			// onEditingFinished is sent only when focus is cleared.
			if (listener != null)
				listener.onEditingFinished ();
		}

		if (hideKeyboardOnDone)
		{
			InputMethodManager imm = (InputMethodManager)context.getSystemService (Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow (getWindowToken (), 0);
		}

	}


	/*
	 * INTERNALS
	 */
	/**
	 * Initialize variables of this class.
	 *
	 */
	private void init (Context context)
	{
		this.context = context;
		// Installed by every constructor, so inflated views and views built in code behave the
		// same. Replacing either listener removes the finish-on-done or focus callbacks.
		this.setOnEditorActionListener (new EditorActionHandler (this));
		this.setOnFocusChangeListener (new FocusChangeHandler (this));
	}
}
