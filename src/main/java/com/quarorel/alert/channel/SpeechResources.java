package com.quarorel.alert.channel;

/** Resources for speech alert messages. */
public class SpeechResources
{
	/**
	 * Android resource ids; start and end are plurals resources, and the choices are plain
	 * strings.
	 */
	public int startRes;
	public int endRes;
	public int firstChoiceRes;
	public int secondChoiceRes;
}
