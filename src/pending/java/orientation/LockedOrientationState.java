package orientation;

/**
 * State which holds the information that the device is locked.
 */
public final class LockedOrientationState extends OrientationStateBase {

	/**
	 * Stateless singleton; there is only one locked state.
	 */
	public static final LockedOrientationState INSTANCE = new LockedOrientationState();
}
