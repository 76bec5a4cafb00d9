/*
 * Callbacks an ImeEditText sends when text is submitted, editing ends, or focus changes.
 */
package com.quarorel.widget;

public interface EndEditingListener
{
	public void onTextSubmitted (ImeEditText edit, String finalText);
	public void onEditingFinished ();
	public void onFocusLost (ImeEditText edit);
	public void onFocusGained (ImeEditText edit);
}
