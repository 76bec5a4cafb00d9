package com.velrodor.dialogs;

/** Simple callback for actions. */
public interface ActionCallback {
	void onAction();
}
