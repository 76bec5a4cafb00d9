/*
 * Receives the type value of the timer type chosen in the picker dialog.
 */
package com.velrodor.dialogs;

public interface TimerTypeListener {

    public void onTypeSelected(int type);
}
