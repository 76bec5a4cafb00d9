/*
 * Rebuilds a TimerObject by passing the Parcel to TimerObject's Parcel constructor, and newArray
 * returns a TimerObject array whose size slots all start null.
 */
package com.velrodor.timerwidgets;

import android.os.Parcel;
import android.os.Parcelable;

class TimerObjectCreator implements Parcelable.Creator<TimerObject> {

	@Override
	public TimerObject createFromParcel(Parcel parcel) {
		return createTimerObject(parcel);
	}

	@Override
	public TimerObject[] newArray(int size) {
		return newTimerObjectArray(size);
	}

	public TimerObject createTimerObject(Parcel parcel) {
		return new TimerObject(parcel);
	}
	public TimerObject[] newTimerObjectArray(int size) {
		return new TimerObject[size];
	}
}
