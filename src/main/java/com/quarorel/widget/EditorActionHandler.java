package com.quarorel.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionHandler implements TextView.OnEditorActionListener
{
	final ImeEditText owner;

	EditorActionHandler (ImeEditText owner)
	{
		this.owner = owner;
	}

	/**
	 * Finishes editing when the user presses enter, go or done.
	 */
	@Override
	public boolean onEditorAction (TextView v, int actionId, KeyEvent event)
	{
		switch (actionId)
		{
			// IME_NULL arrives for the enter key, once on key down and again on key up; editing
			// finishes on the key up only. The action is consumed here, while other actions such as
			// next return false and get default handling.
			case EditorInfo.IME_NULL: // ENTER pressed
			case EditorInfo.IME_ACTION_GO: // GO pressed
			case EditorInfo.IME_ACTION_DONE: // DONE pressed
				if (event == null || event.getAction () == KeyEvent.ACTION_UP)
					owner.finishEditing ();
				return true;

			default:
				return false;
		}
	}
}
