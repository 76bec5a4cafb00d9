/*
 * Lets Android rebuild TWDatabase.AlarmObj values from a Parcel: both Creator methods pass
 * straight to typed helpers that call the Parcel constructor or allocate a typed array.
 */
package com.velrodor.timerwidgets.database;

import android.os.Parcel;
import android.os.Parcelable;

class AlarmObjCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel in) {
        return readObj(in);
    }
    public Object[] newArray(int size) {
        return newObjArray(size);
    }
    public TWDatabase.AlarmObj readObj(Parcel in){ return new TWDatabase.AlarmObj(in); }
    public TWDatabase.AlarmObj[] newObjArray(int size){ return new TWDatabase.AlarmObj[size]; }
}
