/*
 * Defines three ApiError kinds for connection failures: device not ready, local admin error and
 * supported-features error. Each is a stateless final class with a single INSTANCE, equality by
 * type, a fixed hash code and a fixed display name, so callers can compare with equals or
 * identity.
 */
package app.connection.state;

import app.apierror.ApiError;

public interface ConnectionFailure extends ApiError {

	final class DeviceNotReadyError implements ConnectionFailure {
		/**
		 * The implicit constructor is public, so other instances can exist; equals therefore
		 * checks the type rather than relying on identity.
		 */
		public static final DeviceNotReadyError INSTANCE = new DeviceNotReadyError();

		@Override
		public final boolean equals(Object other) {
			// Identity is a shortcut; because the class has no fields, any other instance of it is
			// also equal.
			if (other == this) {
				return true;
			} else if (!(other instanceof DeviceNotReadyError)) {
				return false;
			} else {
				return true;
			}
		}

		@Override
		public final int hashCode() {
			// A constant hash keeps hashCode consistent with type-based equals, since all
			// instances count as equal.
			return -773394578;
		}

		@Override
		public final String toString() {
			// The display name drops the Error suffix used by the other two kinds, so logs show
			// DeviceNotReady.
			return "DeviceNotReady";
		}
	}

	final class LocalAdminError implements ConnectionFailure {
		public static final LocalAdminError INSTANCE = new LocalAdminError();

		@Override
		public final boolean equals(Object other) {
			if (other == this) {
				return true;
			} else if (!(other instanceof LocalAdminError)) {
				return false;
			} else {
				return true;
			}
		}

		@Override
		public final int hashCode() {
			return -751616420;
		}

		@Override
		public final String toString() {
			return "LocalAdminError";
		}
	}

	final class SupportedFeaturesError implements ConnectionFailure {
		public static final SupportedFeaturesError INSTANCE = new SupportedFeaturesError();

		@Override
		public final boolean equals(Object other) {
			if (other == this) {
				return true;
			} else if (!(other instanceof SupportedFeaturesError)) {
				return false;
			} else {
				return true;
			}
		}

		@Override
		public final int hashCode() {
			return -610455003;
		}

		@Override
		public final String toString() {
			return "SupportedFeaturesError";
		}
	}
}
