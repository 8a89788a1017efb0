/*
 * An immutable value holding the device pitch and azimuth as floats. Its equality and hashing are
 * kept consistent with each other.
 */
package orientation;

/**
 * State which holds the current device orientation.
 *
 * @param pitch The device pitch
 * @param azimuth The device azimuth
 */
public final class OrientationState extends OrientationStateBase {

	public final float pitch;

	public final float azimuth;

	public OrientationState(float pitch, float azimuth) {
		this.pitch = pitch;
		this.azimuth = azimuth;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof OrientationState)) {
			return false;
		}
		OrientationState orientationState = (OrientationState) o;
		// Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==. So
		// two states both holding NaN are equal.
		return Float.compare(this.pitch, orientationState.pitch) == 0 && Float.compare(this.azimuth, orientationState.azimuth) == 0;
	}

	@Override
	public final int hashCode() {
		// Float.hashCode uses the same bit pattern that Float.compare distinguishes, so the hash
		// agrees with equals. Pitch is weighted by 31 so that swapped values, such as (1, 2) and
		// (2, 1), usually hash differently.
		return Float.hashCode(this.azimuth) + (Float.hashCode(this.pitch) * 31);
	}

	@Override
	public final String toString() {
		return "OrientationState(pitch=" + this.pitch + ", azimuth=" + this.azimuth + ')';
	}
}
