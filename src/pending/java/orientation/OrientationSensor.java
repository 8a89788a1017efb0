package orientation;

import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * The device orientation sensor
 */
public interface OrientationSensor {

	/**
	 * Holds the latest orientation state.
	 */
	StateFlowImpl getState();

	/**
	 * To release the sensors resources
	 */
	void stop();
}
