package orientation;

/**
 * State which holds the information that the device orientation can't be determined.
 */
public final class NoOrientationState extends OrientationStateBase {

	/**
	 * Stateless singleton; there is only one "unknown" orientation.
	 */
	public static final NoOrientationState INSTANCE = new NoOrientationState();
}
