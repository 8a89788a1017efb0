/*
 * Measures device orientation from the accelerometer and magnetometer and publishes it once
 * through a state flow. getState starts listening when both sensors exist, or sets a locked state
 * at once when either is missing. Each sensor event stores a copy of its reading. Once a fresh
 * reading from each sensor is held, a rotation matrix and the angles are computed, and both
 * readings are cleared. After more than 20 such computations the listener is removed, the count is
 * reset, and the last angles are published in degrees. stop removes the listener early.
 */
package app.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;

import orientation.LockedOrientationState;
import orientation.NoOrientationState;
import orientation.OrientationSensor;
import orientation.OrientationState;

public final class DeviceOrientationSensor implements OrientationSensor, SensorEventListener {

  public final SensorManager sensorManager;

  public final Sensor accelerometer;

  public final Sensor magnetometer;

  public final MutableStateFlow result;

  /**
   * Number of successful rotation-matrix computations since listening started; reset to 0 after
   * publishing.
   */
  public int sampleCount;

  /**
   * Latest copied reading, or null once a computation has used it; the magnetometer field follows
   * the same rule.
   */
  public float[] accelerometerValues;

  public float[] magnetometerValues;

  /**
   * Reused buffers: a 3x3 rotation matrix, and azimuth, pitch and roll in radians.
   */
  public final float[] rotationMatrix;

  public final float[] orientationAngles;

  public DeviceOrientationSensor(SensorManager sensorManager) {
    this.sensorManager = sensorManager;
    rotationMatrix = new float[9];
    orientationAngles = new float[3];
    // Types 1 and 2 are Sensor.TYPE_ACCELEROMETER and Sensor.TYPE_MAGNETIC_FIELD; either is null
    // on devices without that hardware.
    accelerometer = sensorManager.getDefaultSensor(1);
    magnetometer = sensorManager.getDefaultSensor(2);
    // Holds the no-orientation state until a result is published or a missing sensor is found.
    result = StateFlowKt.MutableStateFlow(NoOrientationState.INSTANCE);
  }

  @Override
  public final MutableStateFlow getState() {
    Sensor sensor = accelerometer;
    MutableStateFlow state = result;
    if (sensor != null) {
      Sensor magnetSensor = magnetometer;
      if (magnetSensor != null) {
        // SENSOR_DELAY_FASTEST delivers events as fast as the hardware allows, so the 21 samples
        // arrive quickly.
        int i = SensorManager.SENSOR_DELAY_FASTEST;
        SensorManager sensorManager = this.sensorManager;
        // Each getState call registers again; the same listener object is used for both sensors,
        // so one unregisterListener call removes both.
        sensorManager.registerListener(this, sensor, i);
        sensorManager.registerListener(this, magnetSensor, i);
        return state;
      }
    }
    // Without both sensors no orientation can be computed.
    state.setValue(LockedOrientationState.INSTANCE);
    return state;
  }

  @Override
  public final void onAccuracyChanged(Sensor sensor, int i) {}

  @Override
  public final void onSensorChanged(SensorEvent sensorEvent) {
    Integer type = null;
    // A null event, or one without a sensor, stores nothing but still falls through to the checks
    // below.
    Sensor sensor = sensorEvent != null ? sensorEvent.sensor : null;
    if (sensor != null) {
      type = Integer.valueOf(sensor.getType());
    }
    if (type != null && type.intValue() == 1) {
      // The values are copied, so later events cannot change the stored reading.
      float[] values = new float[3];
      for (int i = 0; i < 3; i++) {
        values[i] = sensorEvent.values[i];
      }
      this.accelerometerValues = values;
    } else if (type != null && type.intValue() == 2) {
      float[] values = new float[3];
      for (int i = 0; i < 3; i++) {
        values[i] = sensorEvent.values[i];
      }
      this.magnetometerValues = values;
    }
    // Both readings must be present; a run of accelerometer events alone just keeps replacing the
    // one pending reading.
    float[] accel = this.accelerometerValues;
    if (accel == null) {
      return;
    }
    float[] magnet = this.magnetometerValues;
    if (magnet == null) {
      return;
    }
    float[] matrix = this.rotationMatrix;
    // getRotationMatrix returns false, for example in free fall; in that case the pending readings
    // and the count stay as they are.
    if (SensorManager.getRotationMatrix(matrix, null, accel, magnet)) {
      float[] angles = this.orientationAngles;
      SensorManager.getOrientation(matrix, angles);
      int i = this.sampleCount + 1;
      this.sampleCount = i;
      // Clearing both readings forces a new pair before the next sample counts.
      this.accelerometerValues = null;
      this.magnetometerValues = null;
      // Publish once more than 20 readings have been taken, then stop listening.
      if (i > 20) {
        // The 21st successful sample ends the measurement, and the count is reset so a later
        // getState starts again from zero.
        this.sensorManager.unregisterListener(this);
        this.sampleCount = 0;
        ArrayList degreeList = new ArrayList(angles.length);
        for (float f : angles) {
          // Converts radians to degrees in the range 0 to 360: -0.5 rad gives -28.65, adding 360
          // gives 331.35, and modulo 360 leaves 331.35.
          degreeList.add(Float.valueOf((float) ((Math.toDegrees(f) + 360) % 360)));
        }
        float[] degrees = CollectionsKt.toFloatArray(degreeList);
        // getOrientation fills azimuth, pitch and roll in that order, so pitch is passed first and
        // azimuth second; roll is dropped.
        OrientationState orientationState = new OrientationState(degrees[1], degrees[0]);
        MutableStateFlow state = this.result;
        state.getClass();
        state.setValue(orientationState);
      }
    }
  }

  @Override
  public final void stop() {
    // Only removes the listener; the sample count and any pending readings remain, and the flow
    // keeps its last value.
    this.sensorManager.unregisterListener(this);
  }
}
