/*
 * Pauses the fragment's alert sound when a call rings or is answered.
 */
package com.velrodor.timerwidgets.fragments;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class PhoneCallListener extends PhoneStateListener {

    final PhoneStateFragment owner;

    PhoneCallListener(PhoneStateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                owner.pauseAlert();
                break;
            // Going back to idle does not restart the sound; it stays paused.
            case TelephonyManager.CALL_STATE_IDLE:
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                owner.pauseAlert();
                break;
            default:
        }
        super.onCallStateChanged(state, incomingNumber);
    }
}
