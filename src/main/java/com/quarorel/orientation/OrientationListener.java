/*
 * Callbacks for one orientation measurement: angles in degrees, or an error code
 * (OrientationMonitor sends 0 on timeout and 1 on an interrupted wait).
 */
package com.quarorel.orientation;

public interface OrientationListener {
  
    public void onOrientationChanged(float azimuth, double pitch, double roll);
    
    public void onError(int error);
   
    
    
  }
