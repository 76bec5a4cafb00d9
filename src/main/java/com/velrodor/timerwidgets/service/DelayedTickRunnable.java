package com.velrodor.timerwidgets.service;

import com.velrodor.timerwidgets.TimerWidgetsApplication;

/**
 * Restores the volume through volumeController if the service still exists. Otherwise it only logs.
 */
class DelayedTickRunnable implements Runnable {

	final ServiceHandler owner;

	DelayedTickRunnable(final ServiceHandler owner){
		this.owner = owner;
	}

    public void run() {
    	final BaseTimerService parent = (BaseTimerService)owner.serviceRef.get();
        if(parent == null){
            TimerWidgetsApplication.logger.log("ServiceHandler", "parent is null");
        }else{
        	parent.volumeController.restoreVolume();
        }
    }
}
