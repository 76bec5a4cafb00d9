/*
 * Starts orientation measurements and classifies pitch and roll as level or not level.
 */
package com.quarorel.orientation;

import android.content.Context;

public class OrientationService {

  
  private OrientationListener listener; 
  
  public void setListener(OrientationListener listener) {
    this.listener = listener;
  }
  
  
  public void start(Context c) {
    // Each call starts a new monitor thread with the listener set at that moment, so setListener
    // has to be called first.
    OrientationMonitor mon = new OrientationMonitor ( c.getApplicationContext(), this.listener ); 
    mon.start();
  }
  
  
  
  /**
   * Returns 0 when both pitch and roll lie strictly within ±10 degrees, else 1; azimuth is
   * ignored. For example, pitch 5 and roll -12 give 1.
   */
  public static int levelStatus(float azimuth, double pitch, double roll) {

    
    if (  pitch < 10 && pitch > -10 && roll < 10 && roll > -10  )  return 0; 
              else
                 return 1;
                 

    
  
  }
  
  
  
}
