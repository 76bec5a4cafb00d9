/*
 * Lets an activity hand message dialogs the callback that receives their button and key events.
 */
package com.velrodor.dialogs;

public interface DialogHost {

    public MessageDialogCallback getDialogCallback();
}
