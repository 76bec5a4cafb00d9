/*
 * Runs as a long-lived Android service that keeps one WidgetEntry per widget id for countdowns
 * (type 0), alarms (type 1) and stopwatches (type 2), and acts on intent actions that
 * onStartCommand hands to handleAction. Starting a timer updates the entry's widget, starts a
 * CountdownThread or StopwatchThread kept in activeThreads, registers the entry with an
 * ElapsedTimeUpdater, and schedules an AlarmManager broadcast that returns as the
 * fire_notification action and ends in resetTimer. Subclasses supply the concrete entries,
 * provider classes and activity intents through the abstract factory methods. An attached activity
 * or notification client is told of changes; otherwise resetTimer launches an activity.
 * Proximity-sensor progress callbacks can create a countdown through onCancelled.
 */
package com.velrodor.timerwidgets.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.Message;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.util.SparseArray;

import com.velrodor.timerwidgets.ArrayResIds;
import com.velrodor.timerwidgets.PluralResources;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.TimerObject;
import com.velrodor.timerwidgets.TimerWidgetsApplication;
import com.velrodor.timerwidgets.WidgetParcelableObject;
import com.velrodor.timerwidgets.activities.NotificationCallbacks;
import com.velrodor.timerwidgets.activities.TimerWatchCallbacks;
import com.velrodor.timerwidgets.base.AlarmTimerWidget;
import com.velrodor.timerwidgets.base.TimerWidgetBase;
import com.velrodor.timerwidgets.base.WidgetEntry;
import com.velrodor.timerwidgets.base.WidgetState;
import com.velrodor.timerwidgets.database.DatabaseManager;
import com.velrodor.timerwidgets.database.TWDatabase;
import com.velrodor.timerwidgets.j.CountdownThread;
import com.velrodor.timerwidgets.j.DatabaseThread;
import com.velrodor.timerwidgets.j.ProgressListener;
import com.velrodor.timerwidgets.j.ProgressThread;
import com.velrodor.timerwidgets.j.StopwatchThread;
import com.velrodor.timerwidgets.j.TimerEventListener;
import com.velrodor.timerwidgets.j.TimerThread;
import com.velrodor.timerwidgets.preferences.DefaultPreferences;
import com.velrodor.timerwidgets.timing.TimerUtils;
import com.velrodor.timerwidgets.timing.Weekday;
import com.quarorel.alert.AlertManager;
import com.quarorel.alert.VolumeController;
import com.quarorel.alert.channel.SpeechResources;
import com.quarorel.orientation.OrientationListener;
import com.quarorel.orientation.OrientationService;
import com.quarorel.proximity.ProximityListener;
import com.quarorel.proximity.ProximitySensor;
import com.quarorel.wakelock.WakeLockManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseTimerService extends Service implements ServiceListener, ControlListener, ProgressListener, TimerEventListener {

	/**
	 * Set in onCreate and cleared at the end of onDestroy, so getInstance returns null whenever no
	 * service object is alive.
	 */
	private static BaseTimerService instance;
	/**
	 * Stopwatch and countdown screen refresh periods, in milliseconds: the preference value in
	 * seconds times 1000. onUpdate uses them as a modulus, so they must be nonzero.
	 */
	protected long chronometerRefreshMillis;
	protected long countdownRefreshMillis;
	private DefaultPreferences preferences;
	private String proximityAction;
	private String previewProximityAction;
	/**
	 * Period handed to every ElapsedTimeUpdater this class creates; restartUpdateThread rebuilds
	 * the updater when the preference changes.
	 */
	protected int notificationRefreshSeconds;
	private ElapsedTimeUpdater updateThread;
	protected WakeLockManager wakeLockManager;
	protected Context context;
	protected TimerWatchCallbacks activityListener;
	protected NotificationCallbacks notificationClient;
	/**
	 * hasRunningTimers is set only when a running non-alarm timer also has preview enabled.
	 * hasOtherRunningTimers is set for any running non-alarm timer and is what stopServiceIfIdle
	 * reads.
	 */
	boolean hasRunningTimers=false;
	private boolean hasOtherRunningTimers=false;
	/**
	 * Set once sendWidgetUpdate launches an activity, so later updates go to the handler rather
	 * than starting further activities. attachNotificationClient clears it.
	 */
	private AtomicBoolean activityLaunching=new AtomicBoolean(false);
	protected boolean paused = false;
	/**
	 * All entries keyed by widget id. Cast to WidgetEntry on every read.
	 */
	private SparseArray timers;
	/**
	 * Entries whose widget has multiple rows; refreshPendingTimers redraws them. Writes go through
	 * lock, and a non-empty map keeps stopServiceIfIdle from stopping the service.
	 */
	private SparseArray pendingTimers;
	/**
	 * Widget id to its running TimerThread. Access goes through the synchronized thread methods
	 * below, which serialize callers on the service object.
	 */
	protected SparseArray activeThreads;
	private DatabaseManager database;
	/**
	 * Created on first use in sendTimerMessage and shut down in onDestroy.
	 */
	DatabaseThread databaseThread;
	private boolean enablePreviewForNewWidget;
	/**
	 * Starts true; sendWidgetUpdate and refreshPendingTimers read it to choose between notifying
	 * and launching an activity or skipping redraws.
	 */
	protected boolean screenOn=true;
	private boolean enableMultipleSnooze;
	private boolean enableSnoozeOnlyForAlarm;
	protected String notificationType;
	/**
	 * Loaded from resources in onCreate; applyProximityAction reads indices 0 to 3 as snooze
	 * amounts.
	 */
	protected int[] plusValues;
	private AlarmManager alarmManager;
	private ServiceHandler notificationHandler;
	private AlertManager alertManager;
	boolean keepScreenOnDuringPreview=true;
	boolean freeHandsEnabled;
	int freeHandsMaxMinutes;
	long freeHandsIncrementMillis;
	int freeHandsMinutesIncrement;
	ProximitySensor sensorController;
	OrientationService orientationService;
	
	ProgressThread progressThread;
	private SpeechResources freeHandsMessages=new SpeechResources();
	
	/**
	 * Guards pendingTimers and the rebuild of both maps in restoreTimers.
	 */
	private Object lock=new Object(); 
	VolumeController volumeController;
	/**
	 * Its registered flag is flipped with compareAndSet, so onCreate registers it at most once and
	 * onDestroy unregisters it only if it was registered.
	 */
	protected TimeTickReceiver timeTickReceiver=new TimeTickReceiver(this);

	
	
	/**
	 * Listener objects built with this service. onCreate hands them to the sensor, orientation
	 * service and screen-state registration.
	 */
	private ProximityListener sensorListener=new PanelActionHandler(this);
	private OrientationListener orientationListener=new SensorEventHandler(this);
	
		
	private BroadcastReceiver screenReceiver=new ScreenStateReceiver(this);
	
	

	
	public static BaseTimerService getInstance() {
		return instance;
	}

	
	/**
	 * Scans in ascending widget-id order, since SparseArray keeps its keys sorted, and returns the
	 * first stopped countdown. If none is stopped, createTimer(0) builds one, stores it in timers
	 * and inserts a row in tbl_timers.
	 */
	private WidgetEntry findIdleTimer(){
		int size=timers.size();
		for(int i=0;i<size;i++){
			WidgetEntry item=(WidgetEntry) timers.valueAt(i);
			if(item.getTimerType()==0 && item.getState()==WidgetState.STOP){
				return item;
			}
		}

		return createTimer(0);
	}
	
	
	/**
	 * Same search as findIdleTimer for alarms. A miss creates and persists a new alarm entry, so
	 * each call can add a timer.
	 */
	private WidgetEntry findIdleAlarm(){
		int size=timers.size();
		for(int i=0;i<size;i++){
			WidgetEntry item=(WidgetEntry) timers.valueAt(i);
			if(item.getTimerType()==1 && item.getState()==WidgetState.STOP){
				return item;
			}
		}
	
		return createTimer(1);
	}
 
	@Override
	public void onDestroy() {
		super.onDestroy();
		// screenReceiver is registered unconditionally in onCreate, so it is unregistered
		// unconditionally here.
		unregisterReceiver(screenReceiver);
		if(timeTickReceiver.registered.compareAndSet(true, false)){
			unregisterReceiver(timeTickReceiver);
		}
		sensorController.disable();
		alertManager.release();
		// The timer threads and the elapsed-time updater end with the service.
		cancelAllThreads();
		stopUpdateThread();
		timers.clear();
		pendingTimers.clear();
		activeThreads.clear();
	
		activityListener=null;
		
		notificationHandler=null;
		
		// The database thread exists only if sendTimerMessage ever queued something.
		if(databaseThread!=null){
			databaseThread.shutdown();
			databaseThread=null;
		}
		
		instance=null;
	}
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		// LocalBroadcastManager.sendBroadcast queues delivery to the main thread, so receivers run
		// after onCreate returns, by which point instance and the maps are set.
		Intent intent=new Intent("service-instance-created");
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		
		context=this.getApplicationContext();
		wakeLockManager=WakeLockManager.getInstance(context);
	  	notificationHandler=new ServiceHandler(this);
		preferences=DefaultPreferences.getInstance(context);
	  	instance=this;
	  	plusValues=context.getResources().getIntArray(ArrayResIds.plus_values);
		
		orientationService=new OrientationService();
		orientationService.setListener(orientationListener);

		
		database=DatabaseManager.getInstance(context);
		alertManager=new AlertManager(this);
		sensorController=new ProximitySensor(this);
		sensorController.setListener(sensorListener);
		
        IntentFilter ifScreenOn = new IntentFilter();
        ifScreenOn.addAction(Intent.ACTION_SCREEN_ON);
        ifScreenOn.addAction(Intent.ACTION_SCREEN_OFF);
		registerReceiver(screenReceiver, ifScreenOn);

		// Created before applyPreferences and restoreTimers, because resumeRunningTimers looks
		// threads up here.
		activeThreads=new SparseArray<>(); 
		volumeController=new VolumeController(context, AudioManager.STREAM_MUSIC);
		alarmManager=(AlarmManager)getSystemService(Context.ALARM_SERVICE);
		// Preferences are applied before timers exist. applyRefreshRateText and restartUpdateThread
		// check for a null timers array. The free-hands keys need alertManager and
		// sensorController, which are created above.
		applyPreferences(null);
		

		// restoreTimers fills timers from installed widgets and database rows. resumeRunningTimers
		// then restarts threads for running countdowns and stopwatches that lack one, so this
		// order is required.
		restoreTimers();
		
		resumeRunningTimers(); 
		
		// With free-hands off the proximity sensor and its wake lock stay off until resetTimer
		// enables detection.
		if(!freeHandsEnabled){
			sensorController.setWakeLockEnabled(false);
			sensorController.setEnabled(false);
		}
		
		if(timeTickReceiver.registered.compareAndSet(false, true)){
			registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
		}
		// Runs last because it reschedules alarms from the timers map built above.
		resetDefaultsOnUpgrade();
	}
	

	
	/**
	 * Runs once per raised on_update_app_version flag, which is cleared first. It re-registers
	 * running alarms, blanks history titles equal to the default placeholder title, and replaces a
	 * ringtone preference that still holds its default string with the system default alarm URI.
	 */
	private void resetDefaultsOnUpgrade(){

		if((Boolean)preferences.getValue("on_update_app_version")){
			preferences.setValue("on_update_app_version", false);
			rescheduleRunningAlarms();
			String dbTitle=context.getString(StringResourceIds.default_database_row_title_when_not_set);
			database.update("tbl_alarm_history", TWDatabase.AlarmObj.buildValues("", null, null, null),
					"title = ? ",
					new String[]{dbTitle});
			database.update("tbl_countdown_history", TWDatabase.CountdownObj.buildValues("", null),
					"title = ? ",
					new String[]{dbTitle});
			
			String ringtone=(String) preferences.getValue("notification_ringtone");
			if(ringtone!=null && ringtone.equals(context.getString(StringResourceIds.notification_ringtone_default_value))){
				preferences.setValue("notification_ringtone", Settings.System.DEFAULT_ALARM_ALERT_URI.toString());
			}
		}
	}
	
	
	/**
	 * Returns the cached entry, or builds one through the subclass and caches it. When the
	 * subclass returns null, the miss is logged and nothing is cached, so the next call tries
	 * again and callers may receive null.
	 */
	protected WidgetEntry getOrCreateTimer(int widgetId,
			String widgetProviderClass) {
		WidgetEntry entry=(WidgetEntry)timers.get(widgetId);
		if(entry==null){
			entry=newTimerForProvider(widgetId, widgetProviderClass);
			if(entry!=null){
				if(entry.getWidget().isRelatedToWidget()){
					entry.getWidget().updateWidget();
				}
				timers.put(widgetId, entry);
			}
			else TimerWidgetsApplication.logger.log("TimerWidgetsService", "timer manager is null ");
		}
		return entry;
	}

	protected abstract Intent buildActivityIntent(Context context,int action);
	protected abstract String getProviderClass(int timerType);
	protected abstract String[] getProviderClasses();
	protected abstract WidgetEntry newTimer(int widgetType);
	protected abstract WidgetEntry newTimerForProvider(int widgetId,String widgetProviderClass);

	
	
	/**
	 * Dispatches on the action string. Most branches start by fetching or creating the entry for
	 * widgetId and providerClass, so an action for an unknown id creates that entry as a side
	 * effect.
	 */
	protected void handleAction(String action, Intent intent, String widgetProviderClass,int widgetId) {
		if(action.equals("on_update")){
			

			// Each id in the widget update broadcast gets an entry and a redraw. Multi-row widgets
			// are also queued for periodic refresh.
			int[] appWidgetIds=intent.getIntArrayExtra("appWidgetIds");
			for(int id:appWidgetIds){
				WidgetEntry entry=getOrCreateTimer(id,widgetProviderClass);
				
				if(entry.getWidget().isRelatedToWidget()){
					entry.getWidget().onWidgetUpdate();
					entry.getWidget().updateWidget();
				}

			
				// Records the provider class for this id; removeTimer reads it back when it is
				// called without a provider class.
				TimerWidgetBase.setPreferenceCode(context, id, widgetProviderClass);
				
				if(entry.getWidget().hasMultipleRows()){
					synchronized(lock){
						pendingTimers.put(id,entry);
					}
				}
			}

			
		}else if(action.equals("com.velrodor.timerwidgets.fire_notification")){

			// A fired broadcast without a provider class still tries to resolve the entry. If no
			// entry can be built, nothing is reset.
			if(TimerUtils.isEmpty(widgetProviderClass)){
				TimerWidgetsApplication.logger.log("TimerWidgetsService", "widgetProviderClass was empty. trying to rescue timer manager without it");
				WidgetEntry manager=getOrCreateTimer(widgetId,widgetProviderClass);
				if(manager!=null){
					resetTimer(manager);
				}
			}else{
				WidgetEntry timer=getOrCreateTimer(widgetId,widgetProviderClass);
				resetTimer(timer);	
			}

		}else if(action.equals("switch_preview_button")){
			
			WidgetEntry entry=getOrCreateTimer(widgetId, widgetProviderClass);
			// togglePreview returns the new state, which is forwarded to the activity and chosen
			// as the on or off toast.
			Boolean enabled=entry.getWidget().togglePreview();
			if(activityListener!=null){
				activityListener.onPreviewStateChanged(widgetId, enabled);
			}
			
			if(enabled==true){
				TimerUtils.showLongToast(StringResourceIds.preview_on_message, context);
			}else{
				TimerUtils.showLongToast(StringResourceIds.preview_off_message, context);
			}
		
		}else if(action.equals("pause_timer")){
			WidgetEntry entry=getOrCreateTimer(widgetId, widgetProviderClass);
			boolean cancelFromNotification=intent.getBooleanExtra("from_notification", false);
			// A stopwatch paused from the notification while an activity is attached is handed to
			// the activity instead of being paused here.
			if(cancelFromNotification && activityListener!=null && entry.getTimerType()==2){
				if(activityListener!=null){
					activityListener.handleAction("pause_timer",entry.isRelatedToWidget(),
							new WidgetParcelableObject(entry));
				}
			}else{
				// time_stamp is -1 when absent. pauseTimer passes it on to the widget's pauseTimer
				// unchanged.
				long currentTime=intent.getLongExtra("time_stamp", -1);
				boolean pausedFromActivity=intent.getBooleanExtra("is_from_activity", false);
				pauseTimer(entry, currentTime, pausedFromActivity);
			}

		}else if(action.equals("stop_timer")){
			WidgetEntry entry=getOrCreateTimer(widgetId,widgetProviderClass);
	
			boolean cancelFromNotification=intent.getBooleanExtra("from_notification", false);
			// Same delegation as for pause: a stopwatch stopped from the notification with an
			// activity attached is stopped by the activity.
			if(cancelFromNotification && activityListener!=null && entry.getTimerType()==2){
				if(activityListener!=null){
					activityListener.handleAction("stop_timer",entry.isRelatedToWidget(),
							new WidgetParcelableObject(entry));
				}
				
			}else{
				TimerObject checkpointTime=intent.getParcelableExtra("timer_object");
				stopTimer(entry, true, checkpointTime);
	
			}

		}else if(action.equals("customized_timer")){
			
			WidgetEntry entry=getOrCreateTimer(widgetId,widgetProviderClass);
			WidgetParcelableObject listItem=intent.getParcelableExtra("widget_object");

			entry.getWidget().applyParcel(listItem);
			
			// A changed repeat-day set on an alarm is saved. A running alarm is rescheduled at the
			// hour and minute of its current fire time, moved to the next enabled day.
			if(listItem.kind==1 && !listItem.repeatDays.equals(entry.getWidget().getCheckedDays())){
				entry.getWidget().setRepeatingDays(listItem.repeatDays);
				if(entry.getState()==WidgetState.RUNNING){
					TimerObject object=entry.getTimer();
					object.primaryTime=TimerUtils.nextAlarmTime(TimerUtils.hourOf(object.primaryTime), TimerUtils.minuteOf(object.primaryTime), listItem.repeatDays);
					startTimer(entry, true);
				}else if(listItem.widgetRelated){
					entry.getWidget().updateWidget();
				}
			}else{
				if(listItem.widgetRelated){
					entry.getWidget().updateWidget();
				}
			}
	
	
		}else if(action.equals("customized_timer_from_widget")){
			
			// Here the widget id and provider class come from the parcel, not from the intent
			// extras.
			WidgetParcelableObject listItem=intent.getParcelableExtra("widget_object");
			WidgetEntry entry=getOrCreateTimer(listItem.widgetId,listItem.providerClass);
		
			entry.getWidget().applyParcel(listItem);
			
			if(listItem.kind==1){

	
				TimerObject timer=entry.getTimer();
		
				// Four cases follow from the requested running flag and the current state: start,
				// restart if time or days changed, stop, or save the fields and redraw.
				if(listItem.running && entry.getState()!=WidgetState.RUNNING){
			
					//old/new alarm
					entry.getWidget().saveCheckedDays(listItem.repeatDays);
					timer.primaryTime=TimerUtils.nextAlarmTime(listItem.timerObject.getHourOfDay(), listItem.timerObject.minutes, listItem.repeatDays);
					startTimer(entry, true);
				}else if(listItem.running && entry.getState()==WidgetState.RUNNING){
					// Same hour, minute and days means only a redraw; any difference saves the
					// days and restarts at the next matching time.
					if(timer.getHourOfDay()==listItem.timerObject.getHourOfDay() &&
							timer.minutes==listItem.timerObject.minutes
							&& listItem.repeatDays.equals(entry.getWidget().getCheckedDays())){
						entry.getWidget().updateWidget();
					}else{
						entry.getWidget().saveCheckedDays(listItem.repeatDays);
						timer.primaryTime=TimerUtils.nextAlarmTime(listItem.timerObject.getHourOfDay(), listItem.timerObject.minutes, listItem.repeatDays);
						startTimer(entry, true);
					}
				}else if(!listItem.running && entry.getState()==WidgetState.RUNNING){
					//stop alarm
					stopTimer(entry, true, null);
					
				}else{
					//just save
					timer.hours=listItem.timerObject.hours;
					timer.amPmIndex=listItem.timerObject.amPmIndex;
					timer.minutes=listItem.timerObject.minutes;
					entry.getWidget().saveTimerObject();
					entry.getWidget().saveCheckedDays(listItem.repeatDays);
					entry.getWidget().updateWidget();
				}
				
			}

		}else if(action.equals("get_time_activity")){
			WidgetEntry entry=getOrCreateTimer(widgetId,widgetProviderClass);
	
			
			Intent activityIntent=buildActivityIntent(context,1);
			activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activityIntent.putExtra("widget_id",widgetId);
			activityIntent.putExtra("provider_class",widgetProviderClass);
			activityIntent.putExtra("timer_type", 1);
			// The start hour and minute are read from the fire time in the device's local time
			// zone, and only for a running entry with a positive fire time.
			if(entry.getState()==WidgetState.RUNNING && entry.getTimer().primaryTime>0){
				Calendar alarm=Calendar.getInstance();
				alarm.setTimeInMillis(entry.getTimer().primaryTime);
				activityIntent.putExtra("start_hour", alarm.get(Calendar.HOUR_OF_DAY));
				activityIntent.putExtra("start_minute", alarm.get(Calendar.MINUTE));
			}
			activityIntent.putExtra("is_from_service", true);
			startActivity(activityIntent);
		
		}else if(action.equals("customize_activity")){
			

	
			WidgetEntry entry=getOrCreateTimer(widgetId,widgetProviderClass);
	
			Intent customizeIntent=buildActivityIntent(context, 14);
			customizeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			customizeIntent.putExtra("widget_object", new WidgetParcelableObject(entry));
			customizeIntent.putExtra("operation_mode", 2);
			startActivity(customizeIntent);
	
			
		}else if(action.equals("start_timer")){

			
			WidgetEntry entry=getOrCreateTimer(widgetId,widgetProviderClass);
			// A snooze restart plays alert startOne(1, 0), turns on the widget's snooze state and
			// starts with saveTime false. A plain start saves.
			if(intent.getParcelableExtra("timer_object")!=null){
				entry.getWidget().setTimerObject(intent.getParcelableExtra("timer_object"));
				boolean fromSnooze=intent.getBooleanExtra("is_from_snooze", false);
				if(fromSnooze){
					alertManager.startOne(1, 0);
					entry.getWidget().enableSnooze();
					startTimer(entry,false);
				}else{
					startTimer(entry,true);
				}
			}else{
				startTimer(entry,true);
			}

		
		}else if(action.equals("set_alarm_in_activity")){
			
	
			// Reuses a stopped alarm or creates and persists a new one, then opens the
			// alarm-setting activity on that entry.
			WidgetEntry entry=findIdleAlarm();
	
			Intent setAlarmIntent=buildActivityIntent(context,10);
			setAlarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			setAlarmIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			setAlarmIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			setAlarmIntent.setAction(action);
			setAlarmIntent.putExtra("widget_object", new WidgetParcelableObject(entry));
		
			startActivity(setAlarmIntent);

		
		}else if(action.equals("counter_containers")){
			
	
			WidgetEntry entry=getOrCreateTimer(widgetId,widgetProviderClass);
			// On a running stopwatch this queues the live thread's time to the database, for
			// example as a lap; on any other state it starts the timer.
			if(entry.getState()==WidgetState.RUNNING){
	
				StopwatchThread activeThread=getChronometerThread(widgetId);
				if(activeThread!=null){
					sendTimerMessage(entry, activeThread.getTimerObject());
				}
	
			}else{
				startTimer(entry, true);
			}

		
		}else if(action.equals("save_lap")){

		
			WidgetEntry entry=getOrCreateTimer(widgetId,widgetProviderClass);
			// A missing timer_object is ignored by sendTimerMessage.
			TimerObject lapTime=intent.getParcelableExtra("timer_object");
			sendTimerMessage(entry, lapTime);

			
		}else if(action.equals("set_from_chronology")){

		
			WidgetParcelableObject wpo=intent.getParcelableExtra("widget_object");
			WidgetEntry entry=getOrCreateTimer(widgetId,widgetProviderClass);
		
			entry.getWidget().saveTitle(wpo.label);
			entry.getWidget().saveCheckedDays(wpo.repeatDays);
			entry.getWidget().setTimerObject(wpo.timerObject);
			startTimer(entry, true);
			
	
		}else if(action.equals("widget_family_disabled")){

			// Recomputes the running flags before the idle check, which depends on them.
			refreshRunningFlags();
			stopServiceIfIdle();
			
		}else if(action.equals("alarm_notification_cancel")){
			clearPendingAlarmNotification();
			updateNextAlarmSetting(false);
			
		}else if(action.equals("alarm_notification_set")){
			updateNextAlarmSetting(false);
			
		}else if(action.equals("update_date_new_day")){
			// The daily service intent scheduled by updateNextAlarmSetting arrives here and also
			// refreshes the alarm text of widget-bound alarms.
			updateNextAlarmSetting(true);
			
		}else if(action.equals("change_theme")){

	
			int newThemeIndex=intent.getIntExtra("new_theme", 0);
			WidgetEntry entry=getOrCreateTimer(widgetId,widgetProviderClass);
		
			entry.getWidget().setThemeIndex(newThemeIndex);
	
	
		}else if(action.equals("set_custom_ringtone")){
			
			
			String ringtoneTitle=intent.getStringExtra("custom_ringtone");
			WidgetEntry entry=getOrCreateTimer(widgetId,widgetProviderClass);
	
			entry.getWidget().saveRingtone(ringtoneTitle);


		}else if(action.equals("preference_changed")){
			
			
			String newPrefKey=intent.getStringExtra("preference_changed");
			applyPreferences(newPrefKey);


		}else if(action.equals("set_alarm")){

			
		
			WidgetEntry entry=getOrCreateTimer(widgetId,widgetProviderClass);
			TimerObject timerObject=intent.getParcelableExtra("timer_object");
			TimerObject watchedAlarm=entry.getTimer();
		
			if(timerObject!=null){
				watchedAlarm.primaryTime=TimerUtils.nextAlarmTime(timerObject.hours,timerObject.minutes,entry.getWidget().getCheckedDays());
				startTimer(entry,true);
			}else{
				// timer_object takes priority and is converted to the next matching time.
				// Otherwise firetime is used as an absolute time, with 0 meaning absent.
				long firetime=intent.getLongExtra("firetime", 0);
				if(firetime!=0){
					watchedAlarm.primaryTime=intent.getLongExtra("firetime", 0);
					startTimer(entry,true);
				}else{

					TimerWidgetsApplication.logger.log("TimerWidgetsService", "unable to start alarm timer");
				}
			}
	
		}else if(action.equals("set_title")){
			
				
			String title=intent.getStringExtra("title_value");
			WidgetEntry entry=getOrCreateTimer(widgetId,widgetProviderClass);
		
			entry.getWidget().updateTitle(title);
	
		
		}else if(action.equals("set_for_next_day")){
			
			
			WidgetEntry entry=getOrCreateTimer(widgetId,widgetProviderClass);
			if(entry.getState()==WidgetState.RUNNING){
	
				// The cast requires this entry's widget to be an AlarmTimerWidget. A non-positive
				// return means the alarm could not be moved.
				long newAlarmTime=((AlarmTimerWidget)entry.getWidget()).advanceAlarm();

				if(newAlarmTime>0){
					cancelAlarmIntent(entry.getWidgetId());
					scheduleAlarm(entry.getWidgetId(), entry.getWidgetName(), newAlarmTime, entry.getWidget().hasCheckedDays());
					
					if(activityListener!=null){
						activityListener.onTimerStarted(new WidgetParcelableObject(entry));
					}
					
					StringBuilder builder=new StringBuilder(context.getString(StringResourceIds.alarm_moved));
					builder.append(" ");
					appendTimeDescription(entry, builder);
					
					TimerUtils.showLongToast(builder.toString(), context);
				}else{

					TimerUtils.showLongToast(StringResourceIds.unable_to_move_on_an_alarm_due_to_alarm_not_running, context);
				}
				
			}
	
		}else if(action.equals("set_status_bar_color")){
			
			int newThemeIndex=intent.getIntExtra("new_color", 0);
			WidgetEntry entry=getOrCreateTimer(widgetId,widgetProviderClass);
	
			entry.getWidget().applyColor(newThemeIndex);
			
		}else if(action.equals("set_repeating_days")){
			
			String repeatingDaysString=intent.getStringExtra("repeating_days_string");
			WidgetEntry entry=getOrCreateTimer(widgetId,widgetProviderClass);
			entry.getWidget().setRepeatingDays(repeatingDaysString);
			if(entry.getState()==WidgetState.RUNNING){
				TimerObject object=entry.getTimer();
				object.primaryTime=TimerUtils.nextAlarmTime(TimerUtils.hourOf(object.primaryTime), TimerUtils.minuteOf(object.primaryTime), repeatingDaysString);
				startTimer(entry, true);
			}
			
		}else if(action.equals("on_boot")){
		
	
			// AlarmManager registrations do not survive a reboot, so the stored fire times of
			// running countdowns and alarms are registered again.
			rescheduleRunningAlarms();
			
		}else if(action.equals("widgets_deleted")){
			
	
			int[] appWidgetIds=intent.getIntArrayExtra("appWidgetIds");
			// A null provider class makes removeTimer look the class up from the preference saved
			// by setPreferenceCode.
			for(int id:appWidgetIds){
				removeTimer(id,null);
			}
	
		}else if(action.equals("add_app_timer")){
			
			
			int timerType=intent.getIntExtra("timer_type", 0);
			createTimer(timerType);

	
		}else if(action.equals("delete_timer")){
						
		
			// Removes the in-memory entry, its threads and pending broadcasts, then the tbl_timers
			// row, then tells the activity.
			removeTimer(widgetId,widgetProviderClass);
			database.delete("tbl_timers",
					"widget_id = ? ",
					new String[]{Integer.toString(widgetId)});
			
			if(activityListener!=null){
				activityListener.onTimerRemoved(widgetId);
			}
			
		}else if(action.equals("open_watch_activity")){
			
			// Starts the watch activity only when none is attached; otherwise the attached one
			// handles the request.
			if(activityListener==null){
			
				Intent startWatchIntent=buildActivityIntent(context, 3);
				startWatchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startWatchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startWatchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

				startWatchIntent.putExtra("is_from_widget",
						intent.getBooleanExtra("is_from_widget", true));
				
				startActivity(startWatchIntent);
			}else{
				activityListener.handleAction("open_watch_activity",
						intent.getBooleanExtra("is_from_widget", true), null);
			}
			
		}else if(action.equals("set_alarm_from_outside")){
			
				
			// AlarmClock extras default to -1 when absent and are passed to nextAlarmTime
			// unchanged. The all-zero days string makes this a one-shot alarm on an idle or newly
			// created alarm entry.
			int hours = intent.getIntExtra(AlarmClock.EXTRA_HOUR, -1);
			int minutes = intent.getIntExtra(AlarmClock.EXTRA_MINUTES, -1);
			String title = intent.getStringExtra(AlarmClock.EXTRA_MESSAGE);
			
			WidgetEntry entry=findIdleAlarm();
			
			long startTime=TimerUtils.nextAlarmTime(hours, minutes, "0000000");
			entry.getTimer().setAlarmTime(startTime, context);
			entry.getWidget().saveTitle(title);
			
			startTimer(entry, true);
			
		}else if(action.equals("get_repeating_days")){
			
			
			Intent setRepeatIntent=buildActivityIntent(context,12);
			setRepeatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			setRepeatIntent.putExtra("widget_object", new WidgetParcelableObject(getOrCreateTimer(widgetId,widgetProviderClass)));
			startActivity(setRepeatIntent);
			
		}else if(action.equals("get_title")){

			
			Intent titleActivityIntent=buildActivityIntent(context,13);
			titleActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			titleActivityIntent.putExtra("widget_object", new WidgetParcelableObject(getOrCreateTimer(widgetId,widgetProviderClass)));
			startActivity(titleActivityIntent);
			
		}else if(action.equals("new_size")){

			WidgetEntry entry=getOrCreateTimer(widgetId,widgetProviderClass);
			int row=intent.getIntExtra("widget_row", 0);
			int columns=intent.getIntExtra("widget_columns", 0);
			entry.getWidget().setGridSize(row, columns);
			
			// Membership in pendingTimers follows the new grid: added once when it has multiple
			// rows, removed otherwise.
			synchronized(lock){
				if(entry.getWidget().hasMultipleRows()){
					if(pendingTimers.get(widgetId)==null){
						pendingTimers.put(widgetId, entry);
					}
				}else{
					pendingTimers.remove(widgetId);
				}
			}
		}
	}
	
	/**
	 * Sends the alarm-changed signal with false only when no alarm entry is running.
	 */
	private void clearPendingAlarmNotification(){
		int size=timers.size();
		boolean shouldCancel=true;
		for(int i=0;i<size;i++){
			WidgetEntry timer=(WidgetEntry) timers.valueAt(i);
			if(timer.getTimerType()==1 && timer.getState()==WidgetState.RUNNING){
				shouldCancel=false;
				break;
			}
		}
		if(shouldCancel){
			TimerUtils.sendAlarmChanged(context, false);
		}		
	}
	
	/**
	 * Collects running alarms and sorts them with WidgetEntry's own ordering; the first one
	 * becomes the next-alarm text. With any alarm running it also installs a daily service intent.
	 * The system NEXT_ALARM_FORMATTED setting is written in both cases and becomes an empty string
	 * when no alarm runs.
	 */
	private void updateNextAlarmSetting(boolean updateWidget){
		int size=timers.size();
		ArrayList<WidgetEntry> items=new ArrayList<>();
		for(int i=0;i<size;i++){
			WidgetEntry timer=(WidgetEntry) timers.valueAt(i);
			if(timer.getTimerType()==1 && timer.getState()==WidgetState.RUNNING){
				items.add(timer);
				if(updateWidget && timer.isRelatedToWidget()){
					TimerObject watch=timer.getTimer();
					watch.setAlarmTime(watch.primaryTime, context);
					timer.getWidget().updateWidget();
				}
			}
		}
		StringBuilder builder=new StringBuilder();
		if(items.size()>0){
			TimerUtils.sendAlarmChanged(context, true);
			Collections.sort(items);
			appendTimeDescription(items.get(0), builder);

			
			// Fires tomorrow at 00:00:01.500 and then every day. Called at 14:30, the first
			// trigger is the next day at 00:00:01.500.
			Intent updateDateSettingIntent=buildActivityIntent(context,0);
			updateDateSettingIntent.setAction("update_date_new_day");
			PendingIntent pendingUpdateTime=PendingIntent.getService(context, 0, updateDateSettingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			Calendar cal=Calendar.getInstance();
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 1);
			cal.set(Calendar.MILLISECOND, 500);
			cal.add(Calendar.DAY_OF_WEEK, 1);
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingUpdateTime);
			
		}else{
			// Built the same way as above, with request code 0 and the same action, so the
			// PendingIntent matches and cancel removes the daily trigger.
			Intent updateDateSettingIntent=buildActivityIntent(context,0);
			updateDateSettingIntent.setAction("update_date_new_day");
			PendingIntent pendingUpdateTime=PendingIntent.getService(context, 0, updateDateSettingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			alarmManager.cancel(pendingUpdateTime);
		}
		
		
		Settings.System.putString(context.getContentResolver(),
				Settings.System.NEXT_ALARM_FORMATTED,
				builder.toString());
			

	}
	
	/**
	 * relativeDayOf selects the format: -1 appends the full date-time string, 0 prefixes the today
	 * label, 1 the tomorrow label. Any other value appends nothing.
	 */
	private void appendTimeDescription(WidgetEntry widget, StringBuilder builder){
		int relativeDays=TimerUtils.relativeDayOf(widget.getTimer().primaryTime);
		switch (relativeDays) {
		case -1:
			builder.append(widget.getTimer().dateTimeString);
			break;
		case 0:
			builder.append(context.getString(StringResourceIds.days_today));
			builder.append(" ");
			builder.append(widget.getTimer().timeString);
			break;
		case 1:
			builder.append(context.getString(StringResourceIds.days_tomorrow));
			builder.append(" ");
			builder.append(widget.getTimer().timeString);
			break;

		default:
			break;
		}
	}

	
	/**
	 * Creates through the subclass, caches, records the provider class and inserts a tbl_timers
	 * row. insertIgnore leaves an existing row for the same key unchanged.
	 */
	private WidgetEntry createTimer(int timerType){
		WidgetEntry entry=newTimer(timerType);
		timers.put(entry.getWidgetId(), entry);
		TimerWidgetBase.setPreferenceCode(context, entry.getWidgetId(), getProviderClass(timerType));
		database.insertIgnore("tbl_timers", 
    			TWDatabase.TimerObj.buildValues(entry.getWidgetId(),timerType, 1));
		
		if(activityListener!=null){
			activityListener.onTimerAdded(new WidgetParcelableObject(entry));
		}
		return entry;
		
	}
	


	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// After a sticky restart the system may deliver a null intent, which is skipped. A missing
		// action or provider class becomes an empty string and a missing widget_id becomes 0.
		if(intent!=null){
			String widgetProviderClass=intent.getStringExtra("provider_class");
			String action=intent.getAction();
			action=(action==null)?"":action;
			widgetProviderClass=(widgetProviderClass==null)?"":widgetProviderClass;		
			int widgetId=intent.getIntExtra("widget_id", 0);
			


			handleAction(action,intent,widgetProviderClass,widgetId);
		}
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}
	


	/**
	 * With saveTime false, which startTimer uses to restart a running entry, the entry stays in
	 * the updater and the activity is not told. Countdowns and alarms lose their pending
	 * broadcast; countdown and stopwatch threads are cancelled and removed.
	 */
	protected void stopTimer(WidgetEntry entry,boolean saveTime, TimerObject timer) {
		int widgetId=entry.getWidgetId();

		if(saveTime){
			removeFromUpdateThread(entry);
		}
		
		
		switch (entry.getTimerType()) {
		case 0:
			
			cancelAlarmIntent(widgetId);
			
			CountdownThread activeTimerThread=getCountdownThread(widgetId);
			if(activeTimerThread!=null){
				activeTimerThread.cancel();
				this.removeThread(widgetId);
			}
			
			
			
			break;
		case 1:
			
			cancelAlarmIntent(widgetId);
			
			break;
		case 2:
			
			StopwatchThread activeChronometer=getChronometerThread(widgetId);
			if(activeChronometer!=null){
				activeChronometer.cancel();
				this.removeThread(widgetId);
			}
		
			break;
		default:
			break;
		}

		entry.getWidget().stopTimer(null, saveTime);

		if(saveTime && activityListener!=null){
			activityListener.onTimerStopped(new WidgetParcelableObject(entry));
		}
	}

	/**
	 * App-related entries only join the updater and get no thread. Other entries get a thread only
	 * if none exists for the id, built on a new TimerObject from secondaryTime with primaryTime
	 * copied, so the thread holds its own instance. Alarms get no thread, and addToUpdateThread
	 * skips them.
	 */
	protected void startTimerThread(WidgetEntry item){

		if(item.isAppRelated()){
			addToUpdateThread(item);
		}else{
			
			int id = item.getWidgetId();
			TimerObject watchObject = item.getTimer();
			TimerThread activeThread = getThread(id);
			
			if(activeThread==null){
				
	
				switch (item.getTimerType()) {
				case 0:
					TimerObject temp=new TimerObject(watchObject.secondaryTime);
					temp.primaryTime=watchObject.primaryTime;
					activeThread = new CountdownThread(temp,id,item.getWidgetName(),0,this);
				
					break;
				
				case 2:
					TimerObject temp2=new TimerObject(watchObject.secondaryTime);
					temp2.primaryTime=watchObject.primaryTime;					
					activeThread=new StopwatchThread(temp2,id,item.getWidgetName(),2,this);
				
					
					break;
				default:
					break;
				}
				
				if(activeThread!=null){
					
					activeThread.start();
					putThread(id, activeThread);
					
				}
				addToUpdateThread(item);
			}


		}
	}
	

	/**
	 * Per-type start. Countdowns and alarms require a positive duration from the widget;
	 * stopwatches accept any. A running countdown or alarm is first stopped without saving.
	 */
	protected void startTimer(WidgetEntry entry,boolean saveTime){
		int id = entry.getWidgetId();
		long duration,primaryTime;
		TimerObject watchObject;

		switch (entry.getTimerType()) {
		case 0:
			
			
			duration=entry.getWidget().getTimerDuration();
			primaryTime=entry.getTimer().primaryTime;
			if(duration>0){
				
				if(entry.getState()==WidgetState.RUNNING){
					stopTimer(entry, false,null);
				}
				
				watchObject = entry.getTimer();
				// A stored nonzero end time is kept, which resumes an earlier run. Otherwise the
				// end is now plus duration; a 300000 ms countdown started at T ends and is
				// scheduled at T+300000.
				primaryTime=primaryTime!=0?primaryTime:System.currentTimeMillis()+duration;
				watchObject.primaryTime=primaryTime;
				watchObject.setDuration(duration);
				entry.getWidget().startTimer(watchObject,saveTime);
				
				if(activityListener!=null){
					activityListener.onTimerStarted(new WidgetParcelableObject(entry));
				}else if(entry.isRelatedToWidget() && saveTime && countdownRefreshMillis>1000){
					TimerUtils.showToast(getRefreshDescription(countdownRefreshMillis), context);
				}

				startTimerThread(entry);
				
				scheduleAlarm(id, entry.getWidgetName(), primaryTime, false);
				
			}else{

				TimerUtils.showToast(StringResourceIds.start_time_not_valid, context);
			}
			
			
			break;
		case 1:
			
			duration=entry.getWidget().getTimerDuration();
			if(duration>0){
				boolean shouldShowMessage=true;
				if(entry.getState()==WidgetState.RUNNING){
					// For alarms getTimerDuration is used as the fire time. Restarting a running
					// alarm with the same time suppresses the "alarm set" toast.
					shouldShowMessage=(entry.getWidget().getPrimaryTime()==duration)?false:true;
					stopTimer(entry, false,null);
				}
				watchObject = entry.getTimer();
				watchObject.setAlarmTime(duration,context);
				entry.getWidget().startTimer(watchObject,saveTime);
				
				if(activityListener!=null){
					activityListener.onTimerStarted(new WidgetParcelableObject(entry));
				}
			
				
				
				// The all-zero days string schedules a one-shot broadcast; any enabled day makes
				// it repeat daily.
				if(entry.getWidget().getCheckedDays().equals("0000000")){
					scheduleAlarm(id, entry.getWidgetName(), duration, false);
				}else{
					scheduleAlarm(id, entry.getWidgetName(), duration, true);
				}
				
				StringBuilder builder=new StringBuilder(context.getString(StringResourceIds.alarm_set));
				builder.append(" ");
				appendTimeDescription(entry, builder);
				if(shouldShowMessage){
					TimerUtils.showLongToast(builder.toString(), context);
				}

			}
			
			
			break;
		case 2:
			duration=entry.getWidget().getTimerDuration();
			watchObject=entry.getTimer();
			watchObject.setDuration(duration);
			// Time already on the stopwatch moves its start back: 90000 ms recorded gives
			// primaryTime = now - 90000.
			if(duration==0){
				watchObject.primaryTime=System.currentTimeMillis();
			}else{
				watchObject.primaryTime=System.currentTimeMillis()-duration;
			}
		
			entry.getWidget().startTimer(watchObject,saveTime);	
			startTimerThread(entry);
			if(activityListener!=null){
				activityListener.onTimerStarted(new WidgetParcelableObject(entry));
			}else if(saveTime && chronometerRefreshMillis>1000
					&& entry.isRelatedToWidget()){
				TimerUtils.showToast(getRefreshDescription(chronometerRefreshMillis), context);
			}else if(chronometerRefreshMillis>1000 && watchObject.secondaryTime>chronometerRefreshMillis){
				long start=watchObject.secondaryTime;
				long elapsed=start%chronometerRefreshMillis;
				onUpdate(id,entry.getWidgetName(), start-elapsed);
			}

			
			break;
		}
	}

	/**
	 * This is the pause path. timeStamp is the caller's time stamp. Countdowns lose their
	 * pending alarm. Stopwatch time is queued for the database.
	 */
	private void pauseTimer(WidgetEntry entry, long timeStamp, boolean fromActivity){
		// Runs for every type; alarms have no other pause step, since the switch has no case 1.
		removeFromUpdateThread(entry);
		
		int id=entry.getWidgetId();
		
		switch (entry.getTimerType()) {
		case 0:

			cancelAlarmIntent(id);
			
			CountdownThread activeTimerThread=getCountdownThread(id);
			if(activeTimerThread!=null){
				activeTimerThread.pause();
				this.removeThread(id);
			}
			
			entry.getWidget().pauseTimer(timeStamp);
			if(!fromActivity){
				if(activityListener!=null){
					activityListener.onTimerPaused(new WidgetParcelableObject(entry));
				}
			}

			break;
		case 2:
			
			StopwatchThread activeChronometer=getChronometerThread(id);
			if(activeChronometer!=null){
				activeChronometer.pause();
				this.removeThread(id);
			}
			
			entry.getWidget().pauseTimer(timeStamp);
			// The widget's timer is queued after the widget has paused, so the stored value is the
			// paused time.
			sendTimerMessage(entry, entry.getTimer());
			

			if(!fromActivity){
				if(activityListener!=null){
					activityListener.onTimerPaused(new WidgetParcelableObject(entry));
				}
			}
			
		
			break;
		}

	}

	/**
	 * A null object is ignored. The insert message carries the widget id and the object, and the
	 * database thread handles it off the main thread.
	 */
	private void sendTimerMessage(WidgetEntry entry, TimerObject copy){
		if(copy!=null){
			if(databaseThread==null){
				databaseThread=new DatabaseThread(context);
			}
			
			Message msg=databaseThread.getHandler().obtainInsertMessage(entry.getWidgetId(), copy);
			databaseThread.getHandler().sendMessage(msg);
		}
	}
	
	
	/**
	 * Re-reads one key from preferences into its field or component. Unknown keys are ignored.
	 * Numeric settings are stored as strings and go through Integer.parseInt, which throws on
	 * non-numeric text.
	 */
	private void applyPreference(String key){

		
		if(key.equals("enable_preview_for_new_widget")){
			enablePreviewForNewWidget=(Boolean)preferences.getValue("enable_preview_for_new_widget");
		}else if(key.equals("refresh_notification")){
			// The updater is rebuilt so the new period takes effect at once.
			notificationRefreshSeconds=Integer.parseInt((String)preferences.getValue("refresh_notification"));
			restartUpdateThread();
		}else if(key.equals("action_related_to_proximity_sensor")){
			proximityAction=(String)preferences.getValue("action_related_to_proximity_sensor");
		}else if(key.equals("action_related_to_proximity_sensor_preview_activity")){
			previewProximityAction=(String)preferences.getValue("action_related_to_proximity_sensor_preview_activity");
		}else if(key.equals("notification_type")){
			notificationType=(String)preferences.getValue("notification_type");
		}else if(key.equals("keep_screen_on_during_preview")){
			keepScreenOnDuringPreview=(Boolean)preferences.getValue("keep_screen_on_during_preview");
		}else if(key.equals("enable_free_hands_timer_set")){

			// Turning free-hands on applies the chosen signal set; turning it off only disables
			// speech.
			freeHandsEnabled=(Boolean) preferences.getValue("enable_free_hands_timer_set");
			if(freeHandsEnabled){
				applyFreeHandsNotification();
			}else{
				alertManager.setSpeechEnabled(false);
			}

			
		}else if(key.equals("free_hands_max_minutes")){
			freeHandsMaxMinutes=Integer.parseInt((String) preferences.getValue("free_hands_max_minutes"));
		}else if(key.equals("free_hands_notification")){
			if(freeHandsEnabled){
				applyFreeHandsNotification();
			}
		}else if(key.equals("free_hands_minutes_increment_rate")){
			String freeHandsRate=(String) preferences.getValue("free_hands_minutes_increment_rate");
			// "0" maps to 700 ms, "1" to 1000 ms, and any other value to 1300 ms.
			if(freeHandsRate.equals("0")){
				freeHandsIncrementMillis=700;
			}else if(freeHandsRate.equals("1")){
				freeHandsIncrementMillis=1000;
			}else{
				freeHandsIncrementMillis=1300;
			}
		}else if(key.equals("free_hands_minutes_increment")){
			freeHandsMinutesIncrement=Integer.parseInt((String) preferences.getValue("free_hands_minutes_increment"));
		}else if(key.equals("free_hands_start_up_delay")){
			String newDelay=(String) preferences.getValue("free_hands_start_up_delay");
			// "0" gives a 1500 ms near delay, "1" gives 2500 ms, and anything else 3500 ms.
			if(newDelay.equals("0")){
				sensorController.setNearDelay(1500);
			}else if(newDelay.equals("1")){
				sensorController.setNearDelay(2500);
			}else{
				sensorController.setNearDelay(3500);
			}
		}else if(key.equals("refresh_chronometer")){
			// A value of "5" relabels existing stopwatches and sets the period to 5000 ms.
			final int refreshRateSet=Integer.parseInt((String)preferences.getValue("refresh_chronometer"));
			applyRefreshRateText(2,refreshRateSet);
			chronometerRefreshMillis=refreshRateSet*1000;
		}else if(key.equals("refresh_countdown")){
			final int refreshRateSet=Integer.parseInt((String)preferences.getValue("refresh_countdown"));
			applyRefreshRateText(0,refreshRateSet);
			countdownRefreshMillis=refreshRateSet*1000;
			
		}else if(key.equals("enable_multiple_snooze")){

			enableMultipleSnooze=(Boolean) preferences.getValue("enable_multiple_snooze");
		}else if(key.equals("enable_snooze_only_for_alarm")){
			
			enableSnoozeOnlyForAlarm=(Boolean) preferences.getValue("enable_snooze_only_for_alarm");
			
		}
	}
	
	
	/**
	 * Does nothing while timers is still null during onCreate or when it is empty. Otherwise it
	 * relabels every entry of the given type.
	 */
	private void applyRefreshRateText(int timerType, final int refreshRateSet){
		if(timers!=null){
			int size=timers.size();
			if(size>0){
				String refreshRateText=TimerUtils.refreshRateLabel(context, refreshRateSet);
				for(int i=0;i<size;i++){
					WidgetEntry entry = (WidgetEntry) timers.valueAt(i);
					if(entry.getTimerType()==timerType){
						entry.getWidget().setRefreshRateText(refreshRateText);
					}
				}

			}
		}
	}
	
	/**
	 * "0" enables speech alone with the free-hands speech resource set, "1" vibration alone, "2"
	 * tone alone, and any other value tone plus vibration.
	 */
	private void applyFreeHandsNotification(){
		String freeHandsSignal=(String) preferences.getValue("free_hands_notification");
		
		if(freeHandsSignal.equals("0")){
			alertManager.setSpeechEnabled(true);
			freeHandsMessages.startRes=PluralResources.minutes_tick;
			freeHandsMessages.endRes=PluralResources.timer_set_minutes_count;
			freeHandsMessages.firstChoiceRes=StringResourceIds.timer_cancelled;
			freeHandsMessages.secondChoiceRes=StringResourceIds.max_minutes_limit;
			alertManager.setSpeechResources(freeHandsMessages);
			alertManager.setToneEnabled(false);
			alertManager.setVibrateEnabled(false);
		}else if(freeHandsSignal.equals("1")){
			alertManager.setSpeechEnabled(false);
			alertManager.setToneEnabled(false);
			alertManager.setVibrateEnabled(true);
		}else if(freeHandsSignal.equals("2")){
			alertManager.setSpeechEnabled(false);
			alertManager.setToneEnabled(true);
			alertManager.setVibrateEnabled(false);
		}else{
			alertManager.setSpeechEnabled(false);
			alertManager.setToneEnabled(true);
			alertManager.setVibrateEnabled(true);
		}
	}
	
	

	
	private void applyPreferences(String key){
		
		if(key==null){
			// Fixed order: enable_free_hands_timer_set comes before free_hands_notification
			// because the latter applies only when the flag is already set.
			applyPreference("keep_screen_on_during_preview");
			applyPreference("refresh_notification");
			applyPreference("notification_type");
			applyPreference("enable_preview_for_new_widget");
			applyPreference("action_related_to_proximity_sensor");
			applyPreference("action_related_to_proximity_sensor_preview_activity");
			
			applyPreference("enable_free_hands_timer_set");
			applyPreference("free_hands_max_minutes");
			applyPreference("free_hands_notification");
			applyPreference("free_hands_minutes_increment_rate");
			applyPreference("free_hands_minutes_increment");
			applyPreference("free_hands_start_up_delay");
			
			applyPreference("refresh_chronometer");
			applyPreference("refresh_countdown");
			
			applyPreference("enable_multiple_snooze");
			
			applyPreference("enable_snooze_only_for_alarm");
			

		}else{
			applyPreference(key);
		}

	}
	

	
	/**
	 * Stops only with free-hands off, no running non-alarm timer as of the last
	 * refreshRunningFlags, and no multi-row widget pending refresh.
	 */
	final void stopServiceIfIdle(){

		if(!freeHandsEnabled && !hasOtherRunningTimers && pendingTimers.size()==0){
			
					stopSelf();

		}
	}
	
	
	
	protected void removeTimer(int widgetId, String providerClass){
		
			// May create the entry just to tear it down; the provider class falls back to the
			// saved preference when none is given.
			WidgetEntry entry=getOrCreateTimer(widgetId,(providerClass==null)?(TimerWidgetBase.getPreferenceCode(context, widgetId)):providerClass);
		
			if(entry!=null){
				switch(entry.getTimerType()){
					case 0:
					case 2:
						// A running or paused stopwatch is stopped in its widget without saving.
						// The thread is taken out of the map before it is cancelled.
						if(entry.getTimerType()==2 && (entry.getState()==WidgetState.RUNNING ||
								entry.getState()==WidgetState.PAUSE)){
							entry.getWidget().stopTimer(null, false);
						}
		
						TimerThread activeThread=getThread(widgetId);
						if(activeThread!=null){
							removeThread(widgetId);
							activeThread.cancel();
						}
		
						if(entry.getTimerType()==0){
							cancelAlarmIntent(widgetId);
						}
						break;
					case 1:
						cancelAlarmIntent(widgetId);
						break;
				}
		
				entry.getWidget().clearPreferences();
				removeFromUpdateThread(entry);
			}else{
				cancelAlarmIntent(widgetId);
				TimerThread oldThread = getThread(widgetId);
				if (oldThread != null) {
					removeThread(widgetId);
					oldThread.cancel();
				}
			}

			// Both branches end here, so the id leaves timers and pendingTimers even when no entry
			// could be built.
			timers.remove(widgetId);
			synchronized(lock){
				pendingTimers.remove(widgetId);
			}
	
	
	}

	/**
	 * The PendingIntent is identified by request code widgetId and the intent's action and target.
	 * Extras are not part of that identity, so this bare intent matches the one scheduleAlarm
	 * registered.
	 */
	private void cancelAlarmIntent(int widgetId){
		Intent alarmIntent =buildActivityIntent(context, 11);
		alarmIntent.setAction("com.velrodor.timerwidgets.fire_notification");
		PendingIntent pendingAlarmIntent=PendingIntent.getBroadcast(context, widgetId, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		alarmManager.cancel(pendingAlarmIntent);
	}
	
	/**
	 * RTC_WAKEUP uses wall-clock time and wakes the device. Repeating alarms fire every 24 hours
	 * from primaryTime, and resetTimer drops the days not enabled. Callers pass getWidgetName() as
	 * providerClass.
	 */
	protected void scheduleAlarm(int widgetId,String providerClass,long primaryTime,boolean hasRepeatingDays){
		Intent alarmIntent =buildActivityIntent(context, 11);
		alarmIntent.setAction("com.velrodor.timerwidgets.fire_notification");
		alarmIntent.putExtra("widget_id", widgetId);
		alarmIntent.putExtra("provider_class", providerClass);
		PendingIntent pendingAlarmIntent=PendingIntent.getBroadcast(context, widgetId, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		
		if(!hasRepeatingDays){
			alarmManager.set(AlarmManager.RTC_WAKEUP,
					primaryTime,
					pendingAlarmIntent);
		}else{

			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
					primaryTime,
					AlarmManager.INTERVAL_DAY,
					pendingAlarmIntent);
		}
	}
	
	
	
	/**
	 * Rebuilds both maps under lock, first from installed widgets of every provider class, then
	 * from tbl_timers rows using the class for each stored type. getOrCreateTimer skips ids
	 * already present. An exception ends the widget scan for the remaining classes but database
	 * rows still load.
	 */
	protected void restoreTimers(){

		synchronized(lock){
			if(timers==null){
				timers=new SparseArray();
				pendingTimers=new SparseArray();
			}else{
				timers.clear();
				pendingTimers.clear();
			}
			
			try{
			
			for(String code:getProviderClasses()){
				int[] myTimers = TimerWidgetBase.getWidgetIds(this, Class.forName(code));
				for(int id : myTimers){
					WidgetEntry entry=getOrCreateTimer(id, code);
					if(entry.getWidget().hasMultipleRows()){
						pendingTimers.put(id, entry);
					}
				}
			}
			
			}catch (Exception e) {
				TimerWidgetsApplication.logger.log("TimerWidgetsService", "checking for pending chronometers", e);
			}

			Cursor cursor=database.queryAll("tbl_timers");
			if(cursor!=null){
				ArrayList<TWDatabase.TimerObj> widgets=TWDatabase.TimerObj.listFromCursor(cursor);
				for(TWDatabase.TimerObj widget:widgets){
					getOrCreateTimer(widget.widgetId, getProviderClass(widget.timerType));
				}
				widgets.clear();
			}
		}

	}

	
	/**
	 * Countdowns and alarms that are running get their broadcast registered again; stopwatches
	 * have none. Alarms also store their fire time as a rescue timestamp.
	 */
	private void rescheduleRunningAlarms(){
		int size=timers.size();
		for(int i=0;i<size;i++){
			WidgetEntry listItem=(WidgetEntry)timers.valueAt(i);
			int type=listItem.getTimerType();
			if(type!=2 && listItem.getState()==WidgetState.RUNNING){
				if(type==1){

					long time=listItem.getTimer().primaryTime;
					listItem.getWidget().saveRescueTimestamp(time);
					if(listItem.getWidget().getCheckedDays().equals("0000000")){
						scheduleAlarm(listItem.getWidgetId(), listItem.getWidgetName(), time, false);
					}else{
						scheduleAlarm(listItem.getWidgetId(), listItem.getWidgetName(), time, true);
					}

					
				}else if(type==0){
					long time=listItem.getTimer().primaryTime;
					scheduleAlarm(listItem.getWidgetId(), listItem.getWidgetName(), time, false);
				}
	
				
			}
		}
	}
	
	/**
	 * Restarts threads for running countdowns and stopwatches that are not app-related and have
	 * none. A stopwatch's duration is recomputed from its start: started at T and resumed at
	 * T+60000, it shows 60000 ms.
	 */
	protected void resumeRunningTimers(){
		
		

		int size=timers.size();

	
		for(int i=0;i<size;i++){
			WidgetEntry item=(WidgetEntry) timers.valueAt(i);

			if(item.getTimerType()!=1
					&& !item.isAppRelated()
					&& item.getState() == WidgetState.RUNNING
					&& getThread(item.getWidgetId())==null){
				
				if(item.getTimerType()==2){
					TimerObject timeObject=item.getTimer();
					timeObject.setDuration((System.currentTimeMillis() - timeObject.primaryTime));
				}
				startTimerThread(item);
		
			}

	
		}
	}
	
	protected void cancelAllThreads(){
		
		int size=activeThreads.size();

		// Walks backward because removeThread deletes from the same SparseArray; a forward walk
		// would skip entries as indices shift. Threads are aborted rather than cancelled.
		for(int i=size - 1 ;i>=0;i--){
			int id=activeThreads.keyAt(i);
			TimerThread thread=(TimerThread) activeThreads.valueAt(i); 
			thread.abort();
			removeThread(id);
		
		}
		
	}
	
	
	/**
	 * Both flags are cleared first. The loop breaks at the first running non-alarm timer with
	 * preview, so hasRunningTimers implies hasOtherRunningTimers.
	 */
	public void refreshRunningFlags(){
		hasRunningTimers=false;
		hasOtherRunningTimers=false;
		int size=timers.size();
		
	
		for(int i=0;i<size;i++){
			WidgetEntry item=(WidgetEntry)timers.valueAt(i);
			if(item.getState()==WidgetState.RUNNING
					&& item.getTimerType()!=1){
				hasOtherRunningTimers=true;
				if(item.isPreviewEnabled()){
					hasRunningTimers=true;
					break;
				}
			}
		}


	}

	/**
	 * Only 5, 10, 15, 30 and 60 second periods have a label; any other value gives an empty
	 * string.
	 */
	private String getRefreshDescription(long refreshMillis){
		String entryText = context.getString(StringResourceIds.from_service_chronometer_start);
		if(refreshMillis==60000){
			return String.format(entryText, context.getString(StringResourceIds.refresh_chronometer_entry_value_1));
		}else if(refreshMillis==30000){
			return String.format(entryText, context.getString(StringResourceIds.refresh_chronometer_entry_value_2));
		}else if(refreshMillis==15000){
			return String.format(entryText, context.getString(StringResourceIds.refresh_chronometer_entry_value_3));
		}else if(refreshMillis==10000){
			return String.format(entryText, context.getString(StringResourceIds.refresh_chronometer_entry_value_4));
		}else if(refreshMillis==5000){
			return String.format(entryText, context.getString(StringResourceIds.refresh_chronometer_entry_value_5));
		}
		return "";
	}
	


	/**
	 * Called when a scheduled broadcast fires. Synchronized on the service, like the thread-map
	 * methods.
	 */
	public synchronized void resetTimer(WidgetEntry item) {
		
		int id = item.getWidgetId();
			sensorController.setEnabled(false);
			sensorController.setWakeLockEnabled(false);
		
		//if alarm, check that it should fire today
		if(item.getTimerType()==1){
			String checkedDays=item.getWidget().getCheckedDays();
			// Repeating alarms are registered every day, so a firing on a day not enabled in the
			// days string returns here, with the sensor left off.
			if(!checkedDays.equals("0000000") && !
					Weekday.today().isEnabled(checkedDays.toCharArray())){

				return;
			}
		}

		sensorController.startDetection();
		
		removeFromUpdateThread(item);
		// Snooze state and title are captured before the widget resets and are passed to the
		// client as vibrate and label.
		boolean vibrate=item.getWidget().isSnoozed();
		String title=item.getWidget().getTitle();

		removeThread(id);

		

		item.getWidget().resetTimer();

		// A snoozed repeating alarm is registered again as daily at the widget's primary time
		// after the reset.
		if(vibrate && item.getTimerType()==1 && item.getWidget().hasCheckedDays()){
			cancelAlarmIntent(id);
			scheduleAlarm(id, item.getWidgetName(), item.getWidget().getPrimaryTime(), true);
		}

		WidgetParcelableObject listItem=new WidgetParcelableObject(item);
		listItem.vibrate=vibrate;
		listItem.label=title;

		sendWidgetUpdate(listItem);
		

	}

	/**
	 * With a notification client and the screen on, a notification is shown. Otherwise the first
	 * call launches the activity and sets activityLaunching; later calls go to the handler until
	 * attachNotificationClient clears it.
	 */
	@SuppressLint("NewApi")
	protected void sendWidgetUpdate(WidgetParcelableObject widgetObject){




		if(notificationClient!=null && screenOn){

			notificationClient.showNotification(widgetObject);


		}else{
			//only launch one 

			if(activityLaunching.compareAndSet(false, true)){
				Intent activityIntent=buildActivityIntent(context,2);
				activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				activityIntent.putExtra("widget_object", widgetObject);

				activityIntent.putExtra("from_screen_off", !screenOn);
				
				startActivity(activityIntent);
			}else{
				notificationHandler.sendWidgetUpdate(widgetObject);
			}

		}

	}
	

	
	/**
	 * Ticks the widget only in the first second of each refresh period. With a 5000 ms period,
	 * 10400 ms gives 400 and ticks; 12000 gives 2000 and only stores the elapsed time if the entry
	 * is running.
	 */
	@Override
	public void onUpdate(int widgetId,String providerClass,long elapsedMillis) {
		WidgetEntry listItem=getOrCreateTimer(widgetId,providerClass);
		//check if it is chronometer and check if it is time to update screen as well
		if(listItem.getTimerType()==2 && (elapsedMillis%chronometerRefreshMillis)<1000){
			listItem.getWidget().tick(elapsedMillis);
		}else if(listItem.getTimerType()==0 && (elapsedMillis%countdownRefreshMillis)<1000){
			listItem.getWidget().tick(elapsedMillis);
		}else if(listItem.getState() == WidgetState.RUNNING){
			TimerObject watchObject=listItem.getTimer();
			watchObject.setDuration(elapsedMillis);
			
		}


	}
	
	/**
	 * Only event 3 is handled: the widget copies the sent TimerObject. Other events are ignored.
	 */
	@Override
	public void onTimerEvent(int id, String providerClass,TimerObject object,int eventId) {
		WidgetEntry entry=getOrCreateTimer(id,providerClass);


		switch (eventId) {
		case 3:
			entry.getWidget().syncTimerObject(object);
			break;

		default:
			break;
		}
	}


	public synchronized void removeThread(int id) {
		activeThreads.remove(id);

	}
	
	public synchronized void putThread(int id,TimerThread thread) {
		activeThreads.put(id, thread);

	}
	
	/**
	 * The cast requires the stored thread to be a countdown; getChronometerThread likewise
	 * requires a stopwatch. The null check covers calls before onCreate creates the map.
	 */
	public synchronized CountdownThread getCountdownThread(int id) {
		if(activeThreads!=null){

			return (CountdownThread)activeThreads.get(id);
		}else{
			return null;
		}
	}

	public synchronized StopwatchThread getChronometerThread(int id) {
		if(activeThreads!=null){

			return (StopwatchThread)activeThreads.get(id);
		}else{
			return null;
		}
	}

	public synchronized TimerThread getThread(int id) {
		if(activeThreads!=null){

			return (TimerThread)activeThreads.get(id);
		}else{
			return null;
		}
	}
	
	/**
	 * Gives running countdowns that are not widget-bound their thread. startTimerThread skips ids
	 * that already have one.
	 */
	protected void startPendingTimers(){

		int size=timers.size();
		
		for(int i=0;i<size;i++){
			WidgetEntry item=(WidgetEntry)timers.valueAt(i);
			if(item.getTimerType()==0 && item.getState() == WidgetState.RUNNING && !item.isRelatedToWidget()){
				
				startTimerThread(item);
			}
		}

	}

	@Override
	public void attachNotificationClient(NotificationCallbacks serviceClient) {
		if(notificationClient==null){
		}
		notificationClient=serviceClient;
		// A new client can receive updates, so the next screen-off firing may launch an activity
		// again.
		activityLaunching.set(false);
	}

	@Override
	public void detachNotificationClient() {

		if(notificationClient!=null){
			
			

			notificationClient=null;
		}
	}

	@Override
	public void releaseNotificationClient() {
		// Both releaseNotificationClient and detachNotificationClient detach the notification client.
		detachNotificationClient();

	}


	@Override
	public void attachActivity(TimerWatchCallbacks client) {
		// Pending countdown threads start only when the first activity attaches, not when one
		// replaces another.
		if(activityListener==null){

			startPendingTimers();
		}
		activityListener=client;
	}


	@Override
	public void detachActivity() {
		if(activityListener!=null){

			
			

			activityListener=null;

		}
		
	}

	@Override
	public void releaseActivity() {
		// Both releaseActivity and detachActivity detach the activity.
		detachActivity();
		
	}
	
	/**
	 * An attached activity takes precedence: the notification actions run only when no activity is
	 * attached. Notification action "0" closes, "1" stops updates, "3" to "6" snooze by
	 * plusValues[0] to [3]; other values do nothing.
	 */
	final void applyProximityAction(){

		if(activityListener!=null){
			if(activityListener.isFromScreenOff()){
				// With an activity attached, only preview action "0" does anything: it closes the
				// timers screen and detaches.
				if(previewProximityAction.equals("0")){
					activityListener.close();
					releaseActivity();
					
				}
			}
	
		}else if(notificationClient!=null){
			//apply the panel action selected in the preferences
			if(proximityAction.equals("0")){
				//close the notification
				notificationClient.close();
			}else if(proximityAction.equals("1")){
				notificationClient.stopUpdating();
			}else if(proximityAction.equals("3")){
				//snooze the timer
				notificationClient.snooze(plusValues[0], enableMultipleSnooze, enableSnoozeOnlyForAlarm);

			}else if(proximityAction.equals("4")){
				//snooze the timer
				notificationClient.snooze(plusValues[1], enableMultipleSnooze, enableSnoozeOnlyForAlarm);

			}else if(proximityAction.equals("5")){
				//snooze the timer
				notificationClient.snooze(plusValues[2], enableMultipleSnooze, enableSnoozeOnlyForAlarm);

			}else if(proximityAction.equals("6")){
				//snooze the timer
				notificationClient.snooze(plusValues[3], enableMultipleSnooze, enableSnoozeOnlyForAlarm);

			}
		}


		
	}


	/**
	 * Binding is not offered; clients register through the attach methods.
	 */
	@Override
	public IBinder onBind(Intent arg0) {
		
		return null;
	}

	@Override
	public void onProgress(int phase) {
		
		alertManager.playStart(phase);
	}

	@Override
	public void onStopped(int state) {

		progressThread=null;	
		// Only states 3 and 1 play a cue, 0 and 1 respectively.
		if(state==3){
			alertManager.playCue(0);
		}else if(state==1){
			alertManager.playCue(1);
		}
		// A volume restore is scheduled after the sensor session ends, whatever the state was.
		notificationHandler.scheduleVolumeRestore();

	}

	@Override
	public void onCancelled(int minutes) {

		progressThread=null;
		// A positive count starts a countdown on an idle or new entry with preview forced on: 5
		// minutes gives 300000 ms and an end time of now + 300000, which is also scheduled as a
		// broadcast.
		if(minutes>0){
			WidgetEntry entry=findIdleTimer();
			entry.getWidget().updateTitle(context.getString(StringResourceIds.title_for_proximity_sensor_timer));
			TimerObject startWatch=entry.getTimer();

			if(!entry.isPreviewEnabled()){
				entry.getWidget().togglePreview();
			}
			
			long time=minutes*60000;
			long alarm=time+System.currentTimeMillis();
			hasRunningTimers=true;
			startWatch.primaryTime=alarm;
			startWatch.secondaryTime=time;
			startWatch.setDuration(startWatch.secondaryTime);
			entry.getWidget().startTimer(startWatch,true);
			entry.getWidget().putLong(entry.getWidget().mNotificationInfoTimeKey, minutes*60000);
			
			scheduleAlarm(entry.getWidgetId(), entry.getWidgetName(), alarm, false);
			

			
			alertManager.playEnd(minutes);
		}
		notificationHandler.scheduleVolumeRestore();
	}
	
	/**
	 * Does nothing while timers is null. An existing updater is interrupted and replaced by a new
	 * one over the full timers map, which is started unconditionally.
	 */
	final void restartUpdateThread(){
		if(timers!=null){
			if(updateThread!=null){
				updateThread.interrupt();
				updateThread=new ElapsedTimeUpdater(this,notificationRefreshSeconds,timers);
				updateThread.start();
			}else{
				updateThread=new ElapsedTimeUpdater(this,notificationRefreshSeconds,timers);
				//start only when there is at least one timer to update
				if(updateThread.getTimerCount()>0){
					updateThread.start();
				}else{
					updateThread=null;
				}
			}
		}
	}
	
	final void stopUpdateThread(){
		if(updateThread!=null){
			
			updateThread.interrupt();
			updateThread=null;
		}
	}
	
	/**
	 * Alarms never join the updater. The first non-alarm timer creates and starts it with the
	 * current refresh period.
	 */
	private void addToUpdateThread(WidgetEntry item){
		if(item.getTimerType()!=1){
			if(updateThread==null){
				updateThread=new ElapsedTimeUpdater(this,notificationRefreshSeconds);
				updateThread.addTimer(item.getWidget());
				updateThread.start();
			}else{
				updateThread.addTimer(item.getWidget());
			}
		}
	}
	
	/**
	 * The updater stops and is dropped as soon as its last timer is removed.
	 */
	private void removeFromUpdateThread(WidgetEntry item){
		if(updateThread!=null && item.getTimerType()!=1){
			int count=updateThread.removeTimer(item.getWidget());
			if(count==0){
				updateThread.interrupt();
				updateThread=null;
			}
		}
	}

	
	/**
	 * Redraws multi-row widgets only while the screen is on. An exception is logged and ends that
	 * pass.
	 */
	protected void refreshPendingTimers(){


		if(screenOn){
			try{
				synchronized(lock){
					int size=pendingTimers.size();
					for(int i=0;i<size;i++){
						WidgetEntry object=(WidgetEntry)pendingTimers.valueAt(i);
						object.getWidget().refreshViews();
					}
				}
			}catch(Exception e){
				TimerWidgetsApplication.logger.log("TimerWidgetsService", "", e);
			}
		}
	}



	


}
