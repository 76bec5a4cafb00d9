/*
 * Lists the saved history of one timer kind (countdown, alarm or chronometer) and lets the user
 * swipe entries away or edit them. showTimerType runs from onStart and from the filter menu. It
 * sets the title and icon, then asks a tagged HistoryFragment to load that kind. The fragment
 * hands back an adapter through onResultLoaded, which wires the list, a SwipeDismissAdapter with
 * DeleteListener, and the click listeners. A long press starts an edit screen for result, and
 * onActivityResult writes the edited values into the adapter item and the database row. Subclasses
 * supply buildServiceIntent.
 */
package com.velrodor.timerwidgets.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissAdapter;
import com.velrodor.dialogs.ActionCallback;
import com.velrodor.dialogs.DialogHost;
import com.velrodor.dialogs.MessageDialogCallback;
import com.velrodor.dialogs.SimpleMessageDialogFragment;
import com.velrodor.timerwidgets.DrawableIds;
import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.LayoutResources;
import com.velrodor.timerwidgets.MenuResources;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.TimerWidgetsApplication;
import com.velrodor.timerwidgets.WidgetParcelableObject;
import com.velrodor.timerwidgets.database.DatabaseManager;
import com.velrodor.timerwidgets.database.TWDatabase.AlarmObj;
import com.velrodor.timerwidgets.database.TWDatabase.ChronometerObj;
import com.velrodor.timerwidgets.database.TWDatabase.CountdownObj;
import com.velrodor.timerwidgets.fragments.HistoryFragment;
import com.velrodor.timerwidgets.fragments.HistoryListener;
import com.velrodor.timerwidgets.timing.TimerFilter;
import com.velrodor.timerwidgets.timing.TimerUtils;
import com.quarorel.adapters.SelectableListAdapter;
import com.quarorel.database.VersionedRecord;
import it.core.logging.Logger;

public abstract class ChronologyActivity extends SherlockFragmentActivity implements DialogHost, ActionCallback, HistoryListener {
	private static final String logTag = Logger.getTag(ChronologyActivity.class);
	/**
	 * True while a chronometer entry's laps are shown. ItemClickListener sets it and onResume and
	 * onAction clear it; while it is set, DeleteListener ignores swipe dismissals.
	 */
	boolean selecting = false;
	/**
	 * Going by the icons and titles in showTimerType, 0 is countdown, 1 alarm and 2 chronometer;
	 * -1 from the launching intent means no type was given.
	 */
	int timerType;
	/**
	 * The record most recently removed by a swipe; DeleteListener sends its version to the worker
	 * fragment.
	 */
	VersionedRecord selectedItem; 
	/**
	 * Assigned only in onResultLoaded, so it stays null until the first load finishes;
	 * onActivityResult uses that null to defer an edit.
	 */
	SelectableListAdapter adapter;
	private DatabaseManager database;
	/**
	 * Assigned in showTimerType, so menu handling and onResultLoaded depend on onStart having run
	 * first.
	 */
	FragmentManager fragmentManager;
	/**
	 * Headless loader, found or added under the tag ChronologyBackgroundWorkerFragment.
	 */
	HistoryFragment workerFragment;
	private ListView listView;
	private SwipeDismissAdapter swipeAdapter;
	private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);
	private AdapterView.OnItemLongClickListener itemLongClickListener = new ItemLongClickListener(this);
	/** An edit result that came before the history had loaded; applied once it has. */
	private Intent pendingEdit;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TimerUtils.transitionRightToLeft(this);
        
        // A type chosen from the filter menu outlives a recreation.
        timerType = savedInstanceState == null ? getIntent().getIntExtra("timer_type", -1) : savedInstanceState.getInt("timer_type");
        // A missing extra yields -1, and the activity closes before any view is set up.
        if (timerType == -1) {
        	TimerWidgetsApplication.logger.error(logTag, "timertype not valid");
        	finish();
        	return;
        }
        
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setSubtitle(StringResourceIds.activity_chronology_subtitle);
        setContentView(LayoutResources.activity_show_list);
        listView = (ListView) findViewById(IdResources.listview);
        // Set here too: after a restart an edit result arrives before onResume.
        database = DatabaseManager.getInstance(getApplicationContext());
    }
	
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putInt("timer_type", timerType);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	    // This runs on every start, so returning to the activity makes the worker fragment reload
	    // the current type.
	    showTimerType(timerType);
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    database = DatabaseManager.getInstance(getApplicationContext());
	    // Swipe deletion is enabled again whenever the activity comes back to the front.
	    selecting = false;
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
        	handled = true;
        	// Finishes first and then applies the reverse slide transition, as the up button does
        	// in onOptionsItemSelected.
        	finish();
        	TimerUtils.transitionLeftToRight(this);
            break;
        default:
            handled = super.onKeyDown(keyCode, event);
		}
        return handled;
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();

        inflater.inflate(MenuResources.chronology_activity_not_in_set_mode, menu);
        return true;
    }
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            TimerUtils.transitionLeftToRight(this);
        } else if (itemId == IdResources.action_show_help) {
            // The help dialog and the empty-history dialog use the same logTag tag, and each is
            // shown only when no fragment with that tag exists.
            if (fragmentManager.findFragmentByTag(logTag) == null) {
            	String text;
            	// Chronometer history (type 2) has its own help text.
            	if (timerType != 2) {
            		text = getString(StringResourceIds.swipe_list_help_message);
            	} else {
            		text = getString(StringResourceIds.swipe_list_chronometer_chronology_help_message);
            	}
            	SimpleMessageDialogFragment dialog = SimpleMessageDialogFragment.newInstance(getResources().getString(StringResourceIds.swipe_list_help_title), text, getResources().getString(StringResourceIds.swipe_list_help_neutral_button_text));
            	FragmentTransaction ft = fragmentManager.beginTransaction();
            	dialog.show(ft, logTag);
        	}
    		return true;
		} else if (itemId ==  IdResources.action_filter_chronometer) {
			// A filter choice reloads the list in place; onSaveInstanceState keeps the chosen
			// type.
			showTimerType(TimerFilter.CHRONOMETER.value);
		} else if (itemId ==  IdResources.action_filter_countdown) {
			showTimerType(TimerFilter.COUNTDOWN.value);
		} else if (itemId ==  IdResources.action_filter_alarm) {
			showTimerType(TimerFilter.ALARM.value);
		} else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
	
	private void showTimerType(int timerType) {
		this.timerType = timerType;
		switch (this.timerType) {
		case 0:
			getSupportActionBar().setIcon(DrawableIds.countdown_on_black);
			setTitle(getString(StringResourceIds.activity_chronology_countdown_timer_type_title));
			break;
		case 1:
			getSupportActionBar().setIcon(DrawableIds.alarm_on_black);
			setTitle(getString(StringResourceIds.activity_chronology_alarm_timer_type_title));
			break;
		case 2:
			getSupportActionBar().setIcon(DrawableIds.chronometer_on_black);
			setTitle(getString(StringResourceIds.activity_chronometer_chronology));
			break;
		}
		
		// On first use the fragment is added without a view; later calls reuse it and only change
		// the type it loads, so switching filters does not stack fragments.
		fragmentManager = getSupportFragmentManager();
        workerFragment = (HistoryFragment) fragmentManager.findFragmentByTag("ChronologyBackgroundWorkerFragment");
        if (workerFragment == null) {
        	workerFragment = HistoryFragment.newInstance(this.timerType);
	        fragmentManager.beginTransaction().add(workerFragment, "ChronologyBackgroundWorkerFragment").commit();
        } else {
        	workerFragment.reload(this.timerType);
        }
	}
	
	@Override
	public void onLoadStarted() {
		
	}

	@Override
	public void onProgress() {
	}

	@Override
	public void onLoadCancelled() {
	}

	@Override
	public void onResultLoaded(SelectableListAdapter adapter) {
		this.adapter = adapter;
		this.adapter.setSelectionEnabled(true);
		// An edit that arrived before this load is replayed here, now that items can be looked up,
		// and before the empty check.
		if (pendingEdit != null) {
			onActivityResult(0, RESULT_OK, pendingEdit);
			pendingEdit = null;
		}
		
		// With no entries, a notice is shown and the plain adapter is set; the method returns
		// before the swipe wrapper and the listeners are attached.
		if (adapter.getCount() == 0) {
            if (fragmentManager.findFragmentByTag(logTag) == null) {
            	SimpleMessageDialogFragment dialog;
            	if (timerType != 2) {
            		dialog = SimpleMessageDialogFragment.newInstance(getResources().getString(StringResourceIds.no_chronology_voice_title), getString(StringResourceIds.no_chronology_voice_no_set_mode_message), getResources().getString(StringResourceIds.no_chronology_voice_neutral_button_text), false);
            	} else {
    				dialog = SimpleMessageDialogFragment.newInstance(getResources().getString(StringResourceIds.no_chronology_voice_title), getResources().getString(StringResourceIds.no_chronometer_chronology_voice_message), getResources().getString(StringResourceIds.no_chronology_voice_neutral_button_text), false);
            	}
            	FragmentTransaction ft = fragmentManager.beginTransaction();
            	dialog.show(ft, logTag);
        	}
			listView.setAdapter(this.adapter);
			return;
        }
		
		// The swipe wrapper sits between the list and the loaded adapter; DeleteListener removes
		// dismissed rows from the inner adapter.
		swipeAdapter = new SwipeDismissAdapter(adapter, new DeleteListener(this));
		swipeAdapter.setAbsListView(listView);
		listView.setAdapter(swipeAdapter);
		// A tap opens the laps dialog, so the tap listener is wired only for chronometer entries.
		if (timerType == 2) {
			listView.setOnItemClickListener(itemClickListener);
		} else {
			listView.setOnItemClickListener(null);
		}
		// For every type, a long press opens the edit screen through ItemLongClickListener.
		listView.setOnItemLongClickListener(itemLongClickListener);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
		// Request code 0 is the edit started by ItemLongClickListener.
		case 0:
			if (resultCode == RESULT_OK) {
				// After a restart the result can come before the history has loaded.
				if (adapter == null) {
					pendingEdit = intent;
					break;
				}
				// The edited object comes back under the same widget_object key used to send it.
				// Its type field is used as the adapter index and its widgetId as the rowid of the
				// table row.
				WidgetParcelableObject wpo = intent.getParcelableExtra("widget_object");
				switch (timerType) {
				// Each branch first updates the cached item, so the list shows the change after
				// notifyDataSetChanged. It then writes the same values to the matching history
				// table.
				case 0:
					{
						CountdownObj item = (CountdownObj)adapter.getItem(wpo.type);
						item.timeout = wpo.timerObject.getTotalMillis();
						item.title = wpo.label;
						database.update("tbl_countdown_history", 
							CountdownObj.buildValues(item.title, item.timeout), 
							"rowid = ? ", 
							new String[] {
								Integer.toString(wpo.widgetId)
							});
					}
					break;
				case 1:
					{
						AlarmObj item = (AlarmObj)adapter.getItem(wpo.type);
						item.hour = wpo.timerObject.getHourOfDay();
						item.minute = wpo.timerObject.minutes;
						item.repeatingDays = wpo.repeatDays;
						item.title = wpo.label;
						
						database.update("tbl_alarm_history", 
							AlarmObj.buildValues(item.title, item.hour, item.minute, item.repeatingDays), 
							"rowid = ? ", 
							new String[] {
								Integer.toString(wpo.widgetId)
							});
					}
					break;
				case 2:
					{
						ChronometerObj item = (ChronometerObj)adapter.getItem(wpo.type);
						item.title = wpo.label;
						// Only the title of a chronometer entry is changed here; the other values
						// are passed as null.
						database.update("tbl_chronometer_history", 
							ChronometerObj.buildValues(item.title,null,null,null), 
							"rowid = ? ", 
							new String[] {
								Integer.toString(wpo.widgetId)
							});
					}
					break;
				}
				adapter.notifyDataSetChanged();
			}
			break;
		}
	}

	/**
	 * Hosted dialogs get no callback from this activity.
	 */
	@Override
	public MessageDialogCallback getDialogCallback() {
		
		return null;
	}

	@Override
	public void onAction() {
		this.selecting = false;
	}
	
	/**
	 * Builds an intent for the given request id; ItemLongClickListener uses id 14 to open the edit
	 * screen.
	 */
	protected abstract Intent buildServiceIntent(Context context, int requestId);
}
