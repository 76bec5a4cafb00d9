/*
 * Holds one measurement in degrees and the monitor that took it; toString gives, for example, "a =
 * 270.0, p = 5.0, r = -3.0".
 */
package com.quarorel.orientation;

class OrientationReading {

  final OrientationMonitor owner;
  
  float azimuth;
  double pitch;
  double roll;

  public OrientationReading(OrientationMonitor owner, float azimuth, double pitch, double roll) {
    this.owner = owner;
    this.azimuth = azimuth;
    this.pitch = pitch;
    this.roll = roll;
  }
  
  @Override
  public String toString() {
    return "a = "+this.azimuth+", p = "+this.pitch+", r = "+this.roll;
  }

}
