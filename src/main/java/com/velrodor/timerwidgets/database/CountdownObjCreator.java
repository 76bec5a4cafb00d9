/*
 * Lets Android rebuild TWDatabase.CountdownObj values from a Parcel: both Creator methods pass
 * straight to typed helpers that call the Parcel constructor or allocate a typed array.
 */
package com.velrodor.timerwidgets.database;

import android.os.Parcel;
import android.os.Parcelable;

class CountdownObjCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel in) {
        return readObj(in);
    }
    public Object[] newArray(int size) {
        return newObjArray(size);
    }
    public TWDatabase.CountdownObj readObj(Parcel in){ return new TWDatabase.CountdownObj(in); }
    public TWDatabase.CountdownObj[] newObjArray(int size){ return new TWDatabase.CountdownObj[size]; }
}
