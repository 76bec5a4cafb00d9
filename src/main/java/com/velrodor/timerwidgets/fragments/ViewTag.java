package com.velrodor.timerwidgets.fragments;

/**
 * Holds the button action code that ButtonClickListener switches on. A list row's tag holds
 * the widget id in action and the action code in operation.
 */
class ViewTag {
    public int action;
    public int operation;

    ViewTag(int action) { this.action = action; }

    ViewTag(int widgetId, int operation, int kind) { this.action = widgetId; this.operation = operation; }
}
