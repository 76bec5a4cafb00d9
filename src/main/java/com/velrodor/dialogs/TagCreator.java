/*
 * Rebuilds SimpleMessageDialogFragment.Tag objects from a Parcel through the Tag(Parcel)
 * constructor and allocates typed arrays, as Parcelable.Creator requires.
 */
package com.velrodor.dialogs;

import android.os.Parcel;
import android.os.Parcelable;

class TagCreator implements Parcelable.Creator<SimpleMessageDialogFragment.Tag> {

    @Override
    public SimpleMessageDialogFragment.Tag createFromParcel(Parcel parcel) {
        return new SimpleMessageDialogFragment.Tag(parcel);
    }

    @Override
    public SimpleMessageDialogFragment.Tag[] newArray(int size) {
        return new SimpleMessageDialogFragment.Tag[size];
    }
}
