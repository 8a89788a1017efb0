/*
 * Defines a closed set of API failure kinds as stateless marker classes under the common ApiError
 * interface. Each kind is a singleton exposed through INSTANCE, compares equal to any object of
 * its own class, returns a fixed hash constant and prints as an upper-case code string. Callers
 * can tell kinds apart with instanceof or equals and show or log them through toString. Because
 * equality is by class rather than identity, an instance made through the implicit public
 * constructor still matches INSTANCE.
 */
package app.apierror;

public interface ApiError {
    /**
     * Error kind whose code string is API_BAD_GATEWAY; like every sibling it has no fields, so all
     * of its instances are interchangeable.
     */
    final class BadGateway implements ApiError {
        /**
         * Shared instance for callers; since equals works by class, a separately constructed
         * BadGateway still compares equal to it.
         */
        public static final ApiError.BadGateway INSTANCE = new ApiError.BadGateway();

        @Override
        public final boolean equals(Object other) {
            // Identity shortcut for the usual comparison against INSTANCE, skipping the type test.
            if (this == other) {
                return true;
            }
            // The instanceof test also rejects null, so equals(null) returns false without a
            // separate null check.
            if (!(other instanceof ApiError.BadGateway)) {
                return false;
            }
            // Any two BadGateway objects are equal because there is no state to compare.
            return true;
        }

        @Override
        public final int hashCode() {
            // Fixed constant keeps hashCode consistent with class-based equality: every instance
            // returns the same value.
            return -1620073829;
        }

        @Override
        public final String toString() {
            // Code string this error prints as; note the API_ prefix that the class name lacks.
            return "API_BAD_GATEWAY";
        }
    }

    /**
     * Catch-all API failure printed as API_ERROR; it follows the same singleton and class-equality
     * pattern as BadGateway.
     */
    final class ApiErrorGeneric implements ApiError {
        public static final ApiError.ApiErrorGeneric INSTANCE = new ApiError.ApiErrorGeneric();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The test is per class, so an ApiErrorGeneric never equals another ApiError kind even
            // though they share the interface.
            if (!(other instanceof ApiError.ApiErrorGeneric)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Each of the 18 error classes returns a different constant here, so two distinct
            // kinds never share a hash code.
            return 1711499641;
        }

        @Override
        public final String toString() {
            return "API_ERROR";
        }
    }

    /**
     * Printed as API_MODEL_PARSING; being stateless, it cannot carry the text or cause of the
     * failure it reports.
     */
    final class ModelParsingError implements ApiError {
        public static final ApiError.ModelParsingError INSTANCE = new ApiError.ModelParsingError();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ApiError.ModelParsingError)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Constant value, not derived from any field; it only has to stay the same for every
            // instance of this class to match equals.
            return -1794973205;
        }

        @Override
        public final String toString() {
            return "API_MODEL_PARSING";
        }
    }

    /** Timeout while communicating to the backend. */
    final class BackendTimeout implements ApiError {
        /**
         * Singleton for the timeout case; the class keeps no duration or request detail, so every
         * timeout looks the same to callers.
         */
        public static final ApiError.BackendTimeout INSTANCE = new ApiError.BackendTimeout();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Because BackendTimeout is a final class, no subclass can exist, so this check
            // matches exactly one type.
            if (!(other instanceof ApiError.BackendTimeout)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1874266124;
        }

        @Override
        public final String toString() {
            return "BACKEND_TIMEOUT";
        }
    }

    /**
     * Printed as EXPIRED_TOKEN; it is a separate class from Unauthorized and Forbidden, so each
     * can be matched on its own.
     */
    final class ExpiredToken implements ApiError {
        public static final ApiError.ExpiredToken INSTANCE = new ApiError.ExpiredToken();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ApiError.ExpiredToken)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -27502795;
        }

        @Override
        public final String toString() {
            return "EXPIRED_TOKEN";
        }
    }

    /**
     * Printed as FORBIDDEN; equality and hashing rest only on the class, as in every other kind
     * here.
     */
    final class Forbidden implements ApiError {
        public static final ApiError.Forbidden INSTANCE = new ApiError.Forbidden();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ApiError.Forbidden)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1908032017;
        }

        @Override
        public final String toString() {
            return "FORBIDDEN";
        }
    }

    /**
     * Printed as MAPPING_FAILED; no mapping input or target is kept, only the kind of failure.
     */
    final class MappingFailed implements ApiError {
        public static final ApiError.MappingFailed INSTANCE = new ApiError.MappingFailed();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ApiError.MappingFailed)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1063562392;
        }

        @Override
        public final String toString() {
            return "MAPPING_FAILED";
        }
    }

    /**
     * Printed as NOT_FOUND; holds no resource identifier, so callers needing one must track it
     * separately.
     */
    final class NotFound implements ApiError {
        public static final ApiError.NotFound INSTANCE = new ApiError.NotFound();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ApiError.NotFound)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -879939348;
        }

        @Override
        public final String toString() {
            return "NOT_FOUND";
        }
    }

    /**
     * Printed as NO_CACHE_AVAILABLE; like its siblings, it can serve as a map key or set element
     * because equals and hashCode agree.
     */
    final class NoCacheAvailable implements ApiError {
        public static final ApiError.NoCacheAvailable INSTANCE = new ApiError.NoCacheAvailable();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ApiError.NoCacheAvailable)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1076781512;
        }

        @Override
        public final String toString() {
            return "NO_CACHE_AVAILABLE";
        }
    }

    /**
     * Printed as NO_CHARGING_STATION; stateless singleton compared by class.
     */
    final class NoChargingStation implements ApiError {
        public static final ApiError.NoChargingStation INSTANCE = new ApiError.NoChargingStation();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ApiError.NoChargingStation)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -2092341606;
        }

        @Override
        public final String toString() {
            return "NO_CHARGING_STATION";
        }
    }

    /** No content available. */
    final class NoContent implements ApiError {
        /**
         * Shared NoContent value; reuse it rather than constructing, though a new instance would
         * still be equal.
         */
        public static final ApiError.NoContent INSTANCE = new ApiError.NoContent();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ApiError.NoContent)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1659129989;
        }

        @Override
        public final String toString() {
            return "NO_CONTENT";
        }
    }

    /**
     * Printed as NO_PLANTS; carries no count or filter, only the fact that the case occurred.
     */
    final class NoPlants implements ApiError {
        public static final ApiError.NoPlants INSTANCE = new ApiError.NoPlants();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ApiError.NoPlants)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -131653188;
        }

        @Override
        public final String toString() {
            return "NO_PLANTS";
        }
    }

    /**
     * Printed as PATCH_FAILED; holds no patch payload or server reply.
     */
    final class PatchFailed implements ApiError {
        public static final ApiError.PatchFailed INSTANCE = new ApiError.PatchFailed();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ApiError.PatchFailed)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 986648158;
        }

        @Override
        public final String toString() {
            return "PATCH_FAILED";
        }
    }

    /** An error while trying to communicate to the API server. */
    final class ServerConnection implements ApiError {
        /**
         * Shared instance for connection failures; equals accepts any ServerConnection, so
         * reference comparison with == is not required.
         */
        public static final ApiError.ServerConnection INSTANCE = new ApiError.ServerConnection();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ApiError.ServerConnection)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1456430736;
        }

        @Override
        public final String toString() {
            return "SERVER_CONNECTION";
        }
    }

    /** Too many requests were sent. */
    final class TooManyRequests implements ApiError {
        /**
         * Shared instance; no retry delay or limit is stored, so any wait time has to come from
         * elsewhere.
         */
        public static final ApiError.TooManyRequests INSTANCE = new ApiError.TooManyRequests();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ApiError.TooManyRequests)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -698890769;
        }

        @Override
        public final String toString() {
            return "TOO_MANY_REQUESTS";
        }
    }

    /**
     * Printed as UNAUTHORIZED; distinct from ExpiredToken and Forbidden in both class and hash
     * constant.
     */
    final class Unauthorized implements ApiError {
        public static final ApiError.Unauthorized INSTANCE = new ApiError.Unauthorized();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ApiError.Unauthorized)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1785392926;
        }

        @Override
        public final String toString() {
            return "UNAUTHORIZED";
        }
    }

    /**
     * Printed as UNEXPECTED_API_RESULT; keeps none of the result that triggered it.
     */
    final class UnexpectedApiResult implements ApiError {
        public static final ApiError.UnexpectedApiResult INSTANCE = new ApiError.UnexpectedApiResult();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ApiError.UnexpectedApiResult)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 226009030;
        }

        @Override
        public final String toString() {
            return "UNEXPECTED_API_RESULT";
        }
    }

    /**
     * Printed as UNKNOWN, without the API_ prefix, unlike ApiErrorGeneric, which prints API_ERROR.
     */
    final class Unknown implements ApiError {
        public static final ApiError.Unknown INSTANCE = new ApiError.Unknown();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ApiError.Unknown)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1409931200;
        }

        @Override
        public final String toString() {
            return "UNKNOWN";
        }
    }
}
