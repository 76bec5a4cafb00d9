/*
 * Lets Android rebuild TWDatabase.TimerObj values from a Parcel: both Creator methods pass
 * straight to typed helpers that call the Parcel constructor or allocate a typed array.
 */
package com.velrodor.timerwidgets.database;

import android.os.Parcel;
import android.os.Parcelable;

class TimerObjCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel in) {
        return readObj(in);
    }
    public Object[] newArray(int size) {
        return newObjArray(size);
    }
    public TWDatabase.TimerObj readObj(Parcel in){ return new TWDatabase.TimerObj(in); }
    public TWDatabase.TimerObj[] newObjArray(int size){ return new TWDatabase.TimerObj[size]; }
}
