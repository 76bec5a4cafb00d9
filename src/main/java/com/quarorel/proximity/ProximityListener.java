package com.quarorel.proximity;

/**
 * Receives the raw and the debounced events of a ProximitySensor.
 */
public interface ProximityListener {
  void onNearDetected();

  void onFarDetected();

  void onObjectNear();

  void onObjectFar();

  void onObjectFarCancelled();
}
