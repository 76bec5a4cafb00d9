/*
 * Parcelable creator for WidgetParcelableObject: createFromParcel hands the parcel to the object's
 * Parcel constructor, and newArray returns an array of the requested size with every slot null.
 */
package com.velrodor.timerwidgets;

import android.os.Parcel;
import android.os.Parcelable;

class WidgetParcelableObjectCreator implements Parcelable.Creator<WidgetParcelableObject> {

	@Override
	public WidgetParcelableObject createFromParcel(Parcel parcel) {
		return createWidgetParcelableObject(parcel);
	}

	@Override
	public WidgetParcelableObject[] newArray(int size) {
		return newWidgetParcelableObjectArray(size);
	}

	/**
	 * This creator reads nothing from the parcel itself; all field decoding happens inside the
	 * constructor it calls.
	 */
	public WidgetParcelableObject createWidgetParcelableObject(Parcel parcel) {
		return new WidgetParcelableObject(parcel);
	}
	public WidgetParcelableObject[] newWidgetParcelableObjectArray(int size) {
		return new WidgetParcelableObject[size];
	}
}
