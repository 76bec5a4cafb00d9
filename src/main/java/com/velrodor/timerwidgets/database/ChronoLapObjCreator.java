/*
 * Lets Android rebuild TWDatabase.ChronoLapObj values from a Parcel: both Creator methods pass
 * straight to typed helpers that call the Parcel constructor or allocate a typed array.
 */
package com.velrodor.timerwidgets.database;

import android.os.Parcel;
import android.os.Parcelable;

class ChronoLapObjCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel in) {
        return readObj(in);
    }
    public Object[] newArray(int size) {
        return newObjArray(size);
    }
    public TWDatabase.ChronoLapObj readObj(Parcel in){ return new TWDatabase.ChronoLapObj(in); }
    public TWDatabase.ChronoLapObj[] newObjArray(int size){ return new TWDatabase.ChronoLapObj[size]; }
}
