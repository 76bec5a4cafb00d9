/*
 * Runs ProximitySensor's delayed timers on the handler's thread. It turns confirmed near and far
 * states into listener calls and releases the wake lock.
 */
package com.quarorel.proximity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

class ProximityHandler extends Handler {

  static final int TIMER_NEAR = 0;
  static final int TIMER_FAR = 1;
  static final int TIMER_WAKELOCK = 2;
  
  /**
   * Held weakly so queued messages do not keep the sensor reachable; once the sensor is collected,
   * messages are only logged.
   */
  private WeakReference owner;
  
  ProximityHandler(ProximitySensor owner) {
    this.owner = new WeakReference(owner);
  }
  
  @Override
  public void handleMessage(Message msg) {
    ProximitySensor prox = (ProximitySensor) this.owner.get();
    if(prox == null) {
      Log.e("SensorManager", "parent is null");
    }else{
      switch(msg.what) {
        case TIMER_NEAR:
          // pending records that onObjectNear has fired, so a later far timer can report
          // onObjectFar.
          prox.pending.set(true);
          prox.listener.onObjectNear();
          break;
        case TIMER_FAR:
          // compareAndSet lets onObjectFar fire only while pending is set and clears it, so a
          // single confirmed near yields at most one far.
          if(prox.pending.compareAndSet(true, false)) prox.listener.onObjectFar();
          prox.releaseWakeLock();
          break;
        case TIMER_WAKELOCK:
          prox.releaseWakeLock();
          break;
      }
    }
  }
  
}
