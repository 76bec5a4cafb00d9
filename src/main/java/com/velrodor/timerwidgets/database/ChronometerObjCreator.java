/*
 * Lets Android rebuild TWDatabase.ChronometerObj values from a Parcel: both Creator methods pass
 * straight to typed helpers that call the Parcel constructor or allocate a typed array.
 */
package com.velrodor.timerwidgets.database;

import android.os.Parcel;
import android.os.Parcelable;

class ChronometerObjCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel in) {
        return readObj(in);
    }
    public Object[] newArray(int size) {
        return newObjArray(size);
    }
    public TWDatabase.ChronometerObj readObj(Parcel in){ return new TWDatabase.ChronometerObj(in); }
    public TWDatabase.ChronometerObj[] newObjArray(int size){ return new TWDatabase.ChronometerObj[size]; }
}
