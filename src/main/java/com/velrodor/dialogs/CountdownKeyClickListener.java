/*
 * Dispatches countdown keypad clicks by the integer tag that each key view carries.
 */
package com.velrodor.dialogs;

import android.view.View;

class CountdownKeyClickListener implements View.OnClickListener {
	
	final CountdownTimeDialogFragment fragment;
	
	CountdownKeyClickListener(CountdownTimeDialogFragment frag) {
		this.fragment = frag;
	}

	@Override
	public void onClick(View v) {
		final int code = ((Integer)v.getTag()).intValue();
		// Digits 0 to 9, delete (-1) and reset (-2) edit the entry and redraw it; -3 confirms and
		// -4 cancels.
		if(code >= -2) {
			this.fragment.handleKey(code);
			this.fragment.updateDisplay();
		} else if(code == -3) {
			if(this.fragment.callback != null) {
				// All six places still blank means nothing was typed, so confirming counts as a
				// cancel.
				if(new String(this.fragment.timeChars).equals("------")) {
					this.fragment.callback.onTimerPickCancelled();
				} else {
					this.fragment.callback.onTimerSelected(
							this.fragment.parseTime(new String(this.fragment.timeChars)),
							this.fragment.widgetId);
				}
			}
			this.fragment.dismiss();
		} else if(code == -4) {
			this.fragment.callback.onTimerPickCancelled();
			this.fragment.dismiss();
		}
	}

}
