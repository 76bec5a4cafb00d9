package com.velrodor.timerwidgets;

import com.velrodor.timerwidgetsfree.R;

/**
 * Attribute arrays of the declare-styleable sets in res/values/attrs.xml; the views read them by index.
 */
public final class StyleableIds {
	public static final int[] TimerCountersView = R.styleable.TimerCountersView;
	public static final int[] DrawAlarmWidget = R.styleable.DrawAlarmWidget;
	public static final int[] TextViewCustom = R.styleable.TextViewCustom;
	public static final int[] ButtonContainer = R.styleable.ButtonContainer;
}
