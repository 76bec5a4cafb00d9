/*
 * Carries one widget's or saved record's settings as a Parcelable value that can be copied, sorted
 * and passed between components. Each constructor fills it from a different source: a live widget,
 * a widget entry, a parcel, or an alarm, chronometer or countdown record. The three record
 * constructors set kind to 1, 2 and 0 and set type to the list position. writeToParcel and the
 * Parcel constructor must list the fields in the same order. compareTo puts preview objects first
 * and kind 1 objects last.
 */
package com.velrodor.timerwidgets;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrodor.timerwidgets.base.TimerWidgetBase;
import com.velrodor.timerwidgets.base.WidgetEntry;
import com.velrodor.timerwidgets.database.TWDatabase;

public class WidgetParcelableObject implements Parcelable, Comparable {
	/**
	 * A seven-character string; the default of all zeros is kept unless a constructor replaces it.
	 */
	public String repeatDays = "0000000";
	public long time;
    /**
     * 0 from countdown records, 1 from alarm records and 2 from chronometer records; the widget
     * constructor takes getWidgetType.
     */
    public int kind;
    public int type;
    public String label;
	public int widgetId;
	public TimerObject timerObject;
	public boolean active, previewEnabled, running;
	public int color;
	public boolean appRelated;
	public String providerClass;
	public boolean vibrate = false;
	public boolean widgetRelated = false;
	public String ringtone="default_ringtone";
	public String notificationType="default_notification_type";
	public int volume=-1;
	public boolean volumeIncreasing;

	@Override
	public Object clone(){
		return copy();
	}	
	
	public static final Parcelable.Creator CREATOR = new WidgetParcelableObjectCreator();

	public WidgetParcelableObject() {
		timerObject = new TimerObject();
	}
	
	/**
	 * amPmIndex -1 makes the stored hour read as 0 to 23. running stays false, and the timer is
	 * not zero only if hour or minute is positive.
	 */
	public WidgetParcelableObject(TWDatabase.AlarmObj alarmObj, int position) {
		widgetId = alarmObj.version;
		timerObject = new TimerObject();
		timerObject.hours = alarmObj.hour;
		timerObject.minutes = alarmObj.minute;
		timerObject.amPmIndex = -1;
		repeatDays = alarmObj.repeatingDays;
		this.label = alarmObj.title;
		this.kind = 1;
		this.type = position;
	}

	/**
	 * timerObject stays null here; copy(), isActive() and toString() allow for that.
	 */
	public WidgetParcelableObject(TWDatabase.ChronometerObj chronometerObj, int position) {
		widgetId = chronometerObj.version;
		this.label = chronometerObj.title;
		this.kind = 2;
		this.type = position;
	}

	/**
	 * A positive timeout clears isZero, so such an object reports isActive as true.
	 */
	public WidgetParcelableObject(TWDatabase.CountdownObj countdownObj, int position) {
		widgetId = countdownObj.version;
		this.label = countdownObj.title;
		timerObject = new TimerObject();
		timerObject.setDuration(countdownObj.timeout);
		this.kind = 0;
		this.type = position;
	}
	
	
	/**
	 * active starts false, and running is true only while the copied timer has a positive
	 * primaryTime. vibrate is not read from the widget and keeps its default.
	 */
	public WidgetParcelableObject(TimerWidgetBase widget) {
		widgetId = widget.getWidgetId();
		providerClass = widget.getWidgetName();
		timerObject = widget.getTimerObject().copy();
		active = false;
		previewEnabled = widget.isPreviewEnabled();
		running = timerObject.primaryTime > 0;
		this.kind = widget.getWidgetType();
		this.label = widget.getTitle();
		this.type = widget.getThemeIndex();
		repeatDays = widget.getCheckedDays();
		time = widget.getNotificationInfoTime();
		color = widget.getColor();
		this.appRelated =  widget.isAppRelated();
		// widgetRelated is always the inverse of appRelated at construction.
		this.widgetRelated = !appRelated;
		this.ringtone = widget.getRingtone();
		this.notificationType = widget.getNotificationType();
		this.volume = widget.getVolume();
		this.volumeIncreasing = widget.isVolumeIncreasing();
	}
	/**
	 * Reads in exactly the order writeToParcel writes; adding a field means adding it at the same
	 * place in both.
	 */
	public WidgetParcelableObject(Parcel in) {
		widgetId = in.readInt();
		providerClass = in.readString();
		active = (in.readByte() == (byte) 1) ? true : false;
		// readParcelable needs TimerObject's class loader to find its CREATOR.
		timerObject = in.readParcelable(TimerObject.class.getClassLoader());
		previewEnabled = (in.readByte() == (byte) 1) ? true : false;
		running = (in.readByte() == (byte) 1) ? true : false;
		this.label = in.readString();
		this.type = in.readInt();
		this.kind = in.readInt();
		this.repeatDays = in.readString();
		this.time = in.readLong();
		this.vibrate = (in.readByte() == (byte) 1) ? true : false;
		this.color = in.readInt();
		this.appRelated = (in.readByte() == (byte) 1) ? true : false;
		this.widgetRelated = (in.readByte() == (byte) 1) ? true : false;		
		this.ringtone = in.readString();
		this.notificationType = in.readString();
		this.volume = in.readInt();
		this.volumeIncreasing = (in.readByte() == (byte) 1) ? true : false;
		
	}

	/**
	 * Copies the timer rather than sharing it. The strings are immutable and shared, so a null
	 * one stays null.
	 */
	public WidgetParcelableObject copy() {
		WidgetParcelableObject widgetParcelableObject = new WidgetParcelableObject();
		widgetParcelableObject.widgetId = widgetId;
		widgetParcelableObject.providerClass = providerClass;
		if (timerObject != null)
			widgetParcelableObject.timerObject = timerObject.copy();
		widgetParcelableObject.active = active;
		widgetParcelableObject.previewEnabled = previewEnabled;
		widgetParcelableObject.running = running;
		widgetParcelableObject.kind = kind;
		widgetParcelableObject.label = label;
		widgetParcelableObject.type = type;
		widgetParcelableObject.repeatDays = repeatDays;
		widgetParcelableObject.time = time;
		widgetParcelableObject.vibrate = vibrate;
		widgetParcelableObject.color = color;
		widgetParcelableObject.appRelated = appRelated;
		widgetParcelableObject.widgetRelated = widgetRelated;
		widgetParcelableObject.ringtone = ringtone;
		widgetParcelableObject.notificationType = notificationType;
		widgetParcelableObject.volume = volume;
		widgetParcelableObject.volumeIncreasing = volumeIncreasing;
		return widgetParcelableObject;
	}
	
	public WidgetParcelableObject(WidgetEntry widgetEntry) {
		this(widgetEntry.getWidget());
	}

	/**
	 * true if the widget is not running and its timer is not zero; a chronometer record has no
	 * timer and is not active
	 */
	public boolean isActive() {
		return !running && timerObject != null && !timerObject.isZero;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("widgetId = ");
		sb.append(widgetId);
		sb.append(", ");
		sb.append("timerObject = ");
		sb.append(timerObject);
		sb.append(", ");
		sb.append("provedierClass = ");
		sb.append(providerClass);
		return sb.toString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(widgetId);
		out.writeString(providerClass);
		out.writeByte((byte) (active ? 1 : 0));
		// writeParcelable records the class along with the content, and a null timer is written
		// and read back as null.
		out.writeParcelable(timerObject, flags);
		out.writeByte((byte) (previewEnabled ? 1 : 0));
		out.writeByte((byte) (running ? 1 : 0));
		out.writeString(this.label);
		out.writeInt(this.type);
		out.writeInt(this.kind);
		out.writeString(this.repeatDays);
		out.writeLong(this.time);
		out.writeByte((byte)(this.vibrate  ? 1 : 0));
		out.writeInt(this.color);
		out.writeByte((byte) (this.appRelated ? 1 : 0));
		out.writeByte((byte) (this.widgetRelated ? 1 : 0));
		out.writeString(this.ringtone);
		out.writeString(this.notificationType);
		out.writeInt(this.volume);
		out.writeByte((byte) (this.volumeIncreasing ? 1 : 0));
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Objects with previewEnabled set sort first. Otherwise a kind 1 object sorts after every other
	 * kind, two kind 0 objects follow primaryTime, and everything else compares equal.
	 */
	@Override
	public int compareTo(Object another) {
		// A non-WidgetParcelableObject argument throws ClassCastException.
		WidgetParcelableObject widgetParcelableObject = (WidgetParcelableObject) another;
		int result = 0;
		
		if (previewEnabled && !widgetParcelableObject.previewEnabled)
			result = -1;
		else if (!previewEnabled && widgetParcelableObject.previewEnabled)
			result = 1;
		else
			switch(this.kind) {
			case 1:
				result = widgetParcelableObject.kind == 1 ? 0 : 1;
				break;
			case 0:
				if (widgetParcelableObject.kind == 0) {
					// Both sides are kind 0 here, and only the countdown constructor's timer is
					// guaranteed; a null timer on either side would throw.
					result = Long.compare(this.timerObject.primaryTime, widgetParcelableObject.timerObject.primaryTime);
					break;
				}
				// Against any other kind, a countdown falls through to the rule below.
			default:
				// For example, an alarm against a countdown gives 1, a countdown against an alarm
				// gives -1, and a countdown against a chronometer gives 0.
				result = widgetParcelableObject.kind == 1 ? -1 : 0;
				break;
			}
		
		return result;
	}
}
