/*
 * Shows the laps saved for one chronometer record in a dialog and lets the user delete them by
 * swiping. newInstance stores the record in the arguments and onCreate reads it back. onCreateView
 * fills the title, duration and start time, and onResume starts LoadLapsTask, which queries the
 * laps off the main thread and then calls showLaps. Each swiped lap goes to sendLapMessage, which
 * posts a delete request to a lazily created DatabaseThread. The cancel button, the back key and
 * removing the last lap all end in dismissDialog, which shuts that thread down and notifies the
 * host activity's ActionCallback.
 */
package com.velrodor.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.LayoutResources;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.TimerObject;
import com.velrodor.timerwidgets.TimerWidgetsApplication;
import com.velrodor.timerwidgets.customviews.TextViewCustom;
import com.velrodor.timerwidgets.customviews.TimerCountersView;
import com.velrodor.timerwidgets.database.DatabaseManager;
import com.velrodor.timerwidgets.database.TWDatabase;
import com.velrodor.timerwidgets.j.DatabaseThread;
import com.velrodor.timerwidgets.timing.TimerUtils;
import com.quarorel.adapters.SelectableListAdapter;

public class LapsDialogFragment extends SherlockDialogFragment {
	private Bundle arguments;
	TWDatabase.ChronometerObj chronometerObj=null;
	private TextViewCustom titleTextView, whenTextView, noItemTextView;
	/**
	 * Created on the first sendLapMessage and set back to null by releaseDatabaseThread, so it
	 * stays null while no deletion has been sent.
	 */
	private DatabaseThread databaseThread;
	private View.OnClickListener cancelClickListener = new LapsCancelClickListener(this);
	private DialogInterface.OnKeyListener keyListener = new KeyDismissListener(this);	
	private ListView listView;
	DatabaseManager database;
	/**
	 * Null until LoadLapsTask builds it; LapRemovalListener removes rows from it directly.
	 */
	SelectableListAdapter lapAdapter;
	private TimerCountersView countersView;
	private ActionCallback callback;
	private ProgressBar progressBar;
	/**
	 * Never reset, so the laps load once per fragment instance and not on every resume.
	 */
	private LoadLapsTask loadLapsTask;
	
	/**
	 * Create a new instance of LapsDialogFragment, providing "chronometerObj"
	 * as an argument.
	 */
	public static LapsDialogFragment newInstance(TWDatabase.ChronometerObj chronometerObj) {
		LapsDialogFragment frag = new LapsDialogFragment();
		Bundle arguments = new Bundle();
		// The key must match the one onCreate reads.
		arguments.putParcelable("database_object", chronometerObj);
		frag.setArguments(arguments);
		return frag;
	}
	
	/**
	 * The framework re-creates fragments through this no-argument constructor, so the record has
	 * to travel in the arguments, as newInstance puts it there.
	 */
	public LapsDialogFragment() {
		
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Failing here means callback is never null when releaseDatabaseThread calls it.
		try {
			callback = (ActionCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement AlarmRecurrenceCallbackInterface");
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, 0);
		arguments = getArguments();

		if (arguments != null) {
			chronometerObj = arguments.getParcelable("database_object");
		}
		
		database = DatabaseManager.getInstance(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutResources.dialog_laps, container, false);
		listView = (ListView) view.findViewById(IdResources.listview);
		noItemTextView = (TextViewCustom) view.findViewById(IdResources.no_item_textview);
		whenTextView = (TextViewCustom) view.findViewById(IdResources.when_textview);
		titleTextView = (TextViewCustom) view.findViewById(IdResources.title_textview);
		countersView = (TimerCountersView) view.findViewById(IdResources.countersView); 
		progressBar = (ProgressBar) view.findViewById(IdResources.progress_bar);
		Button cancelButton = (Button) view.findViewById(IdResources.cancel_button);
		
		// Used only to format the duration and the start time.
		TimerObject timerObject = new TimerObject();
		if(!TimerUtils.isEmpty(chronometerObj.title))
			titleTextView.setText(chronometerObj.title);
		else
			titleTextView.setText(getActivity().getString(StringResourceIds.default_database_row_title_when_not_set));
		// A positive elapsedTime shows the duration and formats startTime into whenTextView.
		// Otherwise the run is shown as ongoing and the counters view keeps its inflated state.
		if(chronometerObj.elapsedTime>0){
			timerObject.setDuration(chronometerObj.elapsedTime);
			countersView.setText(timerObject);
			timerObject.setAlarmTime(chronometerObj.startTime, getActivity());
			whenTextView.setText(timerObject.dateTimeString);
		}
		else{
			whenTextView.setText(getActivity().getString(StringResourceIds.on_going_chronometer));	
		}
		cancelButton.setOnClickListener(cancelClickListener);
		return view;
	}
	
	/**
	 * Called from both dismissDialog and onDetach. A repeated call skips the shutdown because the
	 * field is already null, but it still calls callback.onAction.
	 */
	private void releaseDatabaseThread() {
		if (databaseThread != null) {
			databaseThread.shutdown();
			databaseThread = null;
		}
		callback.onAction();
	}	
	
	@Override
	public void onDetach() {
		super.onDetach();
		releaseDatabaseThread();
	}
	
	final void dismissDialog() {
		releaseDatabaseThread();
		getDialog().dismiss();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// The dialog exists by onResume, so the back-key listener is attached here.
		getDialog().setOnKeyListener(keyListener);
		getDialog().setCanceledOnTouchOutside(false);
		
		// A missing record closes the dialog right after it appears.
		if (chronometerObj == null){
			TimerWidgetsApplication.logger.warn("LapsDialogFragment", "mChronometerObj not valid");
			dismissDialog();
		}
		else
			if (loadLapsTask == null) {
				loadLapsTask = new LoadLapsTask(this);
				loadLapsTask.execute();
			}		
	}
	
	/**
	 * LoadLapsTask calls this on the main thread after it has assigned lapAdapter. The progress
	 * bar is hidden in both branches.
	 */
	final void showLaps(){
		if (lapAdapter.getCount() == 0) {
			noItemTextView.setText(getActivity().getString(StringResourceIds.no_chronometer_laps_voice_message));
			noItemTextView.setVisibility(View.VISIBLE);
		} else {
			// The swipe adapter wraps lapAdapter, so rows LapRemovalListener removes from
			// lapAdapter leave the list after notifyDataSetChanged.
			com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissAdapter swipeRemoveAdapter = new com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissAdapter(lapAdapter, new LapRemovalListener(this));
			swipeRemoveAdapter.setAbsListView(listView);
			listView.setAdapter(swipeRemoveAdapter);

			listView.setVisibility(View.VISIBLE);
		}
		progressBar.setVisibility(View.GONE);		
	}
	
	/**
	 * Only posts the delete request; the row has already left the adapter, and nothing here waits
	 * for the database.
	 */
	public void sendLapMessage(int version){
		if (databaseThread == null)
			databaseThread = new DatabaseThread(getActivity().getApplicationContext());
		
		Message message = databaseThread.getHandler().obtainDeleteMessage(4, version);
		databaseThread.getHandler().sendMessage(message);
	}
}
