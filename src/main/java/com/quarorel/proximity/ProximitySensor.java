/*
 * Debounces the proximity sensor into confirmed near and far events. Raw readings go straight to
 * onNearDetected and onFarDetected. onObjectNear fires only after the object stays near for
 * nearDelay, and onObjectFar only after it stays away for farDelay. The delays run as messages on
 * ProximityHandler, which reads pending and listener and calls releaseWakeLock. A partial wake
 * lock covers the unsettled period, capped by a 30 s timer.
 */
package com.quarorel.proximity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Message;
import android.util.Log;

import com.quarorel.wakelock.WakeLockManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class ProximitySensor implements SensorEventListener {

  private SensorManager sensorManager;
  
  /**
   * Package-private because ProximityHandler calls it.
   */
  ProximityListener listener;
  
  private Sensor proximitySensor;
  
  private WakeLockManager wakeLockManager;
  
  private ProximityHandler handler;
 
  private long nearDelay;
  
  private long farDelay;
  
  private boolean registered = false;
  
  /**
   * Set between onObjectNear and onObjectFar or its cancellation; shared with ProximityHandler,
   * hence atomic and package-private.
   */
  AtomicBoolean pending = new AtomicBoolean(false);
  
  private AtomicBoolean enabled = new AtomicBoolean(true);
  
  private AtomicBoolean wakeLockEnabled = new AtomicBoolean(true);
  
  
  public void setListener(ProximityListener listener) {
    this.listener = listener;
  }
  
  public ProximitySensor(Context context) {
    this.sensorManager = (SensorManager)context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    this.proximitySensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    // Starts with the default delays: 2500 ms for near and 800 ms for far.
    resetDelays();
    this.wakeLockManager = WakeLockManager.getInstance(context);
    this.handler = new ProximityHandler(this);
  }

  
  public void startDetection() {
    // Registering twice is skipped; a device without a proximity sensor is left unregistered
    // without a log.
    if(!this.registered) {
      // onSensorChanged calls the listener without a null check, so no registration happens
      // without one.
      if(this.listener == null) {
        Log.e("SensorManager", "Non posso registrare il listenr senza un'istanza di IProximitySensorListener settata");
        return;
      }
      if(this.proximitySensor != null) {
        this.sensorManager.registerListener(this, this.proximitySensor, SensorManager.SENSOR_DELAY_FASTEST);
        this.registered = true;
      }
    }
  }

  
  
  public void stopDetection() {
    if(this.registered) {
      this.sensorManager.unregisterListener(this);
      // Dropping queued timers means no onObjectNear or onObjectFar arrives after stopping. The
      // 30 s timer is queued while this sensor holds the wake lock, so the lock is released with
      // it.
      this.handler.removeMessages(ProximityHandler.TIMER_NEAR);
      this.handler.removeMessages(ProximityHandler.TIMER_FAR);
      if(this.handler.hasMessages(ProximityHandler.TIMER_WAKELOCK)) releaseWakeLock();
      // Cleared so the next startDetection starts from the idle state.
      this.pending.set(false);
      this.registered = false;
    }
  }
  
  
  
  public void disable() {
    stopDetection();
  }
  
  
  
  @Override
  public void onSensorChanged(SensorEvent event) {
    // Readings below 1 count as near. With the defaults, a near reading at 0 ms takes the lock and
    // queues onObjectNear for 2500 ms; a far reading at 1000 ms cancels it and releases the lock,
    // so no confirmed event fires. Had the object stayed past 2500 ms, the far reading would queue
    // onObjectFar for 800 ms later.
    if(event.values[0] < 1) {
      
      this.listener.onNearDetected();
      if(this.enabled.get()) {
        // A near reading while pending is set cancels any queued far timer, reports the
        // cancellation and clears pending, so the next far reading only releases the lock.
        if(this.pending.compareAndSet(true, false)) {
          this.handler.removeMessages(ProximityHandler.TIMER_FAR);
          this.listener.onObjectFarCancelled();
          releaseWakeLock();
        }else{
          // The lock is taken before the timer is queued, so the confirmation runs with the device
          // kept awake.
          acquireWakeLock();
          Message msg = this.handler.obtainMessage(ProximityHandler.TIMER_NEAR);
          this.handler.sendMessageDelayed(msg, this.nearDelay);
        }
      }else{
        // While disabled, raw callbacks still fire but no timers start, and pending is cleared so
        // re-enabling begins idle.
        this.pending.set(false);
      }
    }else{
      this.listener.onFarDetected();
      if(this.enabled.get()) {
        // A far reading always drops a queued onObjectNear, so an approach shorter than nearDelay
        // gives no confirmed event.
        this.handler.removeMessages(ProximityHandler.TIMER_NEAR);
        if(this.pending.get()) {
          Message msg = this.handler.obtainMessage(ProximityHandler.TIMER_FAR); 
          this.handler.sendMessageDelayed(msg, this.farDelay);
        }else{
          // Without a confirmed near, the lock taken by the near reading is released at once.
          releaseWakeLock();
        }
      }else{
        this.pending.set(false);
      }
    }
  }



  /**
   * The 30 s timer releases the lock if no far reading settles the state first.
   */
  private void acquireWakeLock() {
    if(this.wakeLockEnabled.get()) {
      this.wakeLockManager.acquire("SensorManager");
      Message msg = this.handler.obtainMessage(ProximityHandler.TIMER_WAKELOCK); 
      this.handler.sendMessageDelayed(msg, 30000);
    }
  }

  /**
   * Package-private for ProximityHandler; the pending 30 s timer is removed along with the
   * release.
   */
  final void releaseWakeLock() {
    if(this.wakeLockEnabled.get()) {
      this.handler.removeMessages(ProximityHandler.TIMER_WAKELOCK);
      this.wakeLockManager.release("SensorManager");
    }
  }


  /**
   * Ustawia opóźnienie po którym po zbliżeniu obiektu zostanie wywołana metoda {@link ProximityListener#onObjectNear()}<p>
   * {@code delay} musi być większy od 0
   * @param delay w milisekundach
   */
  public void setNearDelay(long delay) {
    if(delay > 0) this.nearDelay = delay;
  }
  
  /**
   * Reset delays to deafult value.
   */
  public void resetDelays() {
    // Values are in milliseconds.
    nearDelay = 2500;
    farDelay = 800;
  }
  
  /**
   * Enable/disable module. Disabled module won't set any timers.
   */
  public void setEnabled(boolean enabled) {
    this.enabled.set(enabled);
  }
  
  
  public void setWakeLockEnabled(Boolean enabled) {
    // Governs both acquire and release; while off, no lock is taken and no 30 s timer is queued.
    this.wakeLockEnabled.set(enabled);
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

}
