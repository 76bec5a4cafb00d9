/*
 * Owns the alert sound for the notification screen and keeps it out of phone calls. The fragment
 * is retained, so onCreate builds its RingtonePlayer once and reads the widget from its arguments.
 * On each resume it plays only if the phone is idle or there is no TelephonyManager. While
 * resumed, it listens for call state through PhoneCallListener, which pauses the sound. The player
 * is released on stop only when the activity is finishing, so a configuration change keeps it.
 * setWidget switches to a newly fired widget and starts its sound.
 */
package com.velrodor.timerwidgets.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.velrodor.timerwidgets.WidgetParcelableObject;
import com.velrodor.timerwidgets.timing.RingtonePlayer;

/**
 * PhoneState monitoring fragment.
 */
public class PhoneStateFragment extends Fragment {

    /** Logger tag. */
    private static final String TAG = PhoneStateFragment.class.getSimpleName();

    private TelephonyManager telephony;
    private WidgetParcelableObject widget;

    /** Plays the widget's ringtone and vibration. */
    private RingtonePlayer ringtonePlayer;

    /**
     * Create a new instance of PhoneStateFragment, providing "widget"
     * as an argument.
     */
    public static PhoneStateFragment newInstance(WidgetParcelableObject widget) {
        PhoneStateFragment f = new PhoneStateFragment();

        // Supply the widget as an argument.
        Bundle args = new Bundle();
        args.putParcelable("widget_object", widget);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);

        ringtonePlayer = new RingtonePlayer(getActivity());

        Bundle args = getArguments();
        if (args != null) {
            widget = args.getParcelable("widget_object");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        telephony = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // If a call is in progress at resume, neither the sound nor the call listener is started.
        if (telephony != null && telephony.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
            startAlert();
            telephony.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        } else if (telephony == null) {
            startAlert();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (telephony != null) {
            // Stops call updates while paused; the same listener instance as in onResume is needed
            // to unregister it.
            telephony.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Tells a final exit apart from recreation, when the retained player must keep working.
        if (getActivity().isFinishing()) {
            releaseAlert();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void startAlert() {
        // Without a widget, nothing plays.
        if (widget != null) {
            ringtonePlayer.start(widget);
        }
    }

    public void pauseAlert() {
        ringtonePlayer.stop();
    }

    public void releaseAlert() {
        ringtonePlayer.release();
    }

    public void setWidget(WidgetParcelableObject widget) {
        this.widget = widget;
        startAlert();
    }

    /**
     * Created once per fragment instance, so registration and removal always use the same object.
     */
    PhoneStateListener phoneListener = new PhoneCallListener(this);
}
