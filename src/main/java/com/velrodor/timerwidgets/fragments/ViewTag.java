package com.velrodor.timerwidgets.fragments;

/**
 * Holds the button action code that ButtonClickListener switches on.
 */
class ViewTag {
    public int action;

    ViewTag(int action) { this.action = action; }
}
