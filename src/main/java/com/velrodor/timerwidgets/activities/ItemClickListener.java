/*
 * Opens a laps dialog for the tapped chronometer entry; ChronologyActivity attaches this listener
 * only when showing chronometer history.
 */
package com.velrodor.timerwidgets.activities;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.velrodor.dialogs.LapsDialogFragment;
import com.velrodor.timerwidgets.database.TWDatabase.ChronometerObj;

class ItemClickListener implements AdapterView.OnItemClickListener {
		
		final ChronologyActivity activity;
		
		ItemClickListener(ChronologyActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onItemClick(AdapterView parent, View view, int position,	long id) {
			// Setting selecting makes DeleteListener ignore swipes until onResume or onAction
			// clears it.
			activity.selecting = true;
			ChronometerObj item = (ChronometerObj)activity.adapter.getItem(position);
	        // The tag check keeps a second tap from stacking another dialog.
	        if (activity.fragmentManager.findFragmentByTag("show_laps_fragment") == null) {
	        	FragmentTransaction ft = activity.fragmentManager.beginTransaction();
	        	LapsDialogFragment newFragment = LapsDialogFragment.newInstance(item);
	        	newFragment.show(ft, "show_laps_fragment");
	    	}
		}
	}
