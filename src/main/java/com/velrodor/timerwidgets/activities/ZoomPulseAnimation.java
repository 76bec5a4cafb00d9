/*
 * View animation that grows its target about its center from half size to full size over one
 * second, linearly, for a fixed number of pulses.
 */
package com.velrodor.timerwidgets.activities;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

public class ZoomPulseAnimation extends Animation {
	float centerX;	float centerY;
	static boolean enabled = true;
	
	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		centerX = width / (float) 2.0;
		centerY = height / (float) 2.0;
		
		setDuration(1000); 
		setFillAfter(false); 
		// Three repeats after the first run give four pulses in all, and RESTART snaps back to
		// half size at the start of each one.
		setRepeatCount(3); // -1 = infinite
		setRepeatMode(Animation.RESTART); 
		setInterpolator(new LinearInterpolator());
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {		
		Matrix matrix = t.getMatrix();
		// Scale runs from 0.5 at the start to 1.0 at the end, for example 0.75 at half time.
		float scale = (float) (0.5 + interpolatedTime*0.5);
		matrix.setScale(scale, scale);
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);

	}


		

}
