/*
 * Lets a fragment ask its activity for an Intent by type code.
 */
package com.velrodor.timerwidgets.fragments;

import android.content.Intent;

public interface ActivityCallback {
    public Intent createIntent(int intentType);
}
