/*
 * Takes one device orientation measurement on its own thread. run registers accelerometer and
 * magnetometer listeners; the sensor callbacks fuse the latest values into azimuth, pitch and
 * roll. run then reports the captured reading once and unregisters. Readings pass from the
 * callbacks to the waiting thread through the volatile fields lastReading and gotReading. Each run
 * ends in exactly one call, onOrientationChanged or onError.
 */
package com.quarorel.orientation;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationMonitor extends Thread implements SensorEventListener, Runnable {

  private OrientationListener listener;
  /**
   * Set once both sensors have delivered a sample, judged by a non-zero first magnetometer value
   * or third accelerometer value; no fusion is tried before that.
   */
  private boolean ready = false; 
  private SensorManager sensorManager;
  private Sensor accelerometer, magnetometer;
  /**
   * Counts fused samples since the last capture.
   */
  private int sampleCount;
  
  private float[] accelerometerValues = new float[3];
  private float[] magnetometerValues = new float[3];
  private float[] rotationMatrix = new float[9];
  private float[] inclinationMatrix = new float[9];
  private float[] orientationAngles = new float[3];
  
  private volatile OrientationReading lastReading;
  private volatile Boolean gotReading = false;

  
  public OrientationMonitor(Context c, OrientationListener listener) {
    
    this.listener = listener;
    
    sensorManager = (SensorManager)c.getSystemService(Context.SENSOR_SERVICE);
    this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    this.magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

  }
  
  
  
  @Override
  public void run() {
    registerListeners();

    // Polls every 200 ms for at most 5000 ms; the loop ends as soon as captureReading has set
    // gotReading.
    long timeout = System.currentTimeMillis() + 5000;
    
    try {
      while (!gotReading && System.currentTimeMillis() < timeout) {
        Thread.sleep(200);
      }
    } catch (Exception ex) {
      // An interrupted sleep reports error 1 and stops listening without delivering a reading.
      ex.printStackTrace();
      this.listener.onError(1);
      unregisterListeners();
      return;
    }
    
    // Listener callbacks run on this monitor thread; error 0 means no reading arrived within the 5
    // s window.
    if(lastReading != null) {
      this.listener.onOrientationChanged(lastReading.azimuth, lastReading.pitch, lastReading.roll);
    }else{
      this.listener.onError(0);
    }
      
    
    unregisterListeners();
  }
 
  private void registerListeners() {
    this.sensorManager.registerListener(this, this.accelerometer, SensorManager.SENSOR_DELAY_GAME);
    this.sensorManager.registerListener(this, this.magnetometer, SensorManager.SENSOR_DELAY_UI);
  }

  private void unregisterListeners() {
    this.sensorManager.unregisterListener(this, this.accelerometer);
    this.sensorManager.unregisterListener(this, this.magnetometer);
  }
  
  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) { }

  @Override
  public void onSensorChanged(SensorEvent sensorEvent) {

    switch(sensorEvent.sensor.getType()){
      case Sensor.TYPE_ACCELEROMETER:
        accelerometerValues[0] = sensorEvent.values[0];
        accelerometerValues[1] = sensorEvent.values[1];
        accelerometerValues[2] = sensorEvent.values[2];
        
        if( magnetometerValues[0] != 0 ) {
          ready = true;
        }
        
      break;
      case Sensor.TYPE_MAGNETIC_FIELD:
        magnetometerValues[0] = sensorEvent.values[0];
        magnetometerValues[1] = sensorEvent.values[1];
        magnetometerValues[2] = sensorEvent.values[2];
      
        if( accelerometerValues[2] != 0 ) {
          ready = true;
        }
      break;
    }
    

    if (ready) {   

      // getRotationMatrix returns false when the readings cannot give a matrix, for example in
      // free fall, and that sample is skipped.
      if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix,  accelerometerValues, magnetometerValues)) {
        SensorManager.getOrientation(rotationMatrix, orientationAngles);

        // capture the first sample and then every tenth one
        if( sampleCount++ % 10 == 0 ) {
          captureReading();
          // Starting again from 1 means nine more samples pass before the count reaches 10, so
          // captures fall on samples 1, 11, 21 and so on.
          sampleCount = 1;
        }
      }
     
    }
  }
  
  
  private void captureReading() {
    
    if (ready) {
            
      // getOrientation gives radians in [-π, π]; azimuth is shifted into [0, 360) degrees (for
      // example -90 becomes 270), while pitch and roll keep their sign.
      float a = (float)Math.toDegrees(orientationAngles[0]);
      double p = Math.toDegrees(orientationAngles[1]);
      double r = Math.toDegrees(orientationAngles[2]);
      
      if(a < 0) {
        a += 360f;
      }

      // The reading is written before the flag, so once the polling thread sees gotReading,
      // lastReading is already set.
      lastReading = new OrientationReading(this, a, p, r);
      gotReading = true;
    }

  }
  
}
