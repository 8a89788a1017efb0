package orientation;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The device orientation sensor
 */
public interface OrientationSensor {

	/**
	 * Holds the latest orientation state.
	 */
	MutableStateFlow getState();

	/**
	 * To release the sensors resources
	 */
	void stop();
}
