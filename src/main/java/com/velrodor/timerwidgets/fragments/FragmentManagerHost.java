/*
 * Gives a fragment its host's support FragmentManager through one call.
 */
package com.velrodor.timerwidgets.fragments;

import android.support.v4.app.FragmentManager;

public interface FragmentManagerHost {
    public FragmentManager getHostFragmentManager();
}
