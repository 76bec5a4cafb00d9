/*
 * Forwards an ImeEditText's focus changes to its EndEditingListener. The listener is read at each
 * event, so one set later is still used.
 */
package com.quarorel.widget;

import android.view.View;

class FocusChangeHandler implements View.OnFocusChangeListener
{
	final ImeEditText owner;

	FocusChangeHandler (ImeEditText owner)
	{
		this.owner = owner;
	}

	/**
	 * Notify the listener of focus changes.
	 */
	@Override
	public void onFocusChange (View v, boolean hasFocus)
	{
		if (hasFocus)
		{
			if (owner.listener != null)
				owner.listener.onFocusGained (owner);
		}
		else
		{
			if (owner.listener != null)
				owner.listener.onFocusLost (owner);
		}

	}
}
