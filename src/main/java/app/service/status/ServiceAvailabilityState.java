/*
 * Models a small family of states, each holding one ServiceAvailability in a final field that
 * getAvailability returns. The concrete variants sit under two abstract groups, so callers can
 * branch on the group or on the exact class: ActiveState holds Live, Forecast and DataProcessing,
 * and SessionState holds Registration and Login. Every variant's equality rests on its own class
 * plus the identity of the wrapped availability, so the same availability in two different
 * variants never compares equal. toString names the variant and the availability.
 */
package app.service.status;

import de.telnevio.apps.android.api.entity.status.announcement.ServiceAvailability;

public abstract class ServiceAvailabilityState {

    /**
     * Each concrete variant returns the value passed to its constructor unchanged, and null is
     * accepted and returned as is.
     */
    public abstract ServiceAvailability getAvailability();

    /**
     * Groups the Live, Forecast and DataProcessing variants; it adds no members, so it serves only
     * as a common type to test against.
     */
    public static abstract class ActiveState extends ServiceAvailabilityState {

        public static final class LiveState extends ActiveState {
            private final ServiceAvailability availability;

            public LiveState(ServiceAvailability availability) {
                this.availability = availability;
            }

            @Override
            public ServiceAvailability getAvailability() {
                return this.availability;
            }

            public String toString() {
                return "Live(availability=" + this.availability + ")";
            }

            /**
             * Hashes only the availability, so a Live and a Forecast wrapping the same value share
             * a hash while staying unequal; a null availability makes this throw
             * NullPointerException, though toString and equals accept it.
             */
            public int hashCode() {
                return this.availability.hashCode();
            }

            /**
             * Returns true for the same instance, or for another LiveState whose availability is
             * the very same reference; a different variant or null yields false.
             */
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof LiveState) {
                        LiveState that = (LiveState)other;
                        // Reference comparison: for distinct objects a and b, LiveState(a) equals
                        // LiveState(b) is false even when a.equals(b) holds, while two null
                        // availabilities compare equal.
                        if (this.availability == that.availability) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Same shape as LiveState, differing only in its class and its toString label, so equals
         * against a LiveState with the same availability returns false.
         */
        public static final class ForecastState extends ActiveState {
            private final ServiceAvailability availability;

            public ForecastState(ServiceAvailability availability) {
                this.availability = availability;
            }

            @Override
            public ServiceAvailability getAvailability() {
                return this.availability;
            }

            public String toString() {
                return "Forecast(availability=" + this.availability + ")";
            }

            public int hashCode() {
                return this.availability.hashCode();
            }

            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof ForecastState) {
                        ForecastState that = (ForecastState)other;
                        if (this.availability == that.availability) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * A third ActiveState variant with the same wrapping, hashing and reference-based
         * equality; its toString uses the DataProcessing label.
         */
        public static final class DataProcessingState extends ActiveState {
            private final ServiceAvailability availability;

            public DataProcessingState(ServiceAvailability availability) {
                this.availability = availability;
            }

            @Override
            public ServiceAvailability getAvailability() {
                return this.availability;
            }

            public String toString() {
                return "DataProcessing(availability=" + this.availability + ")";
            }

            public int hashCode() {
                return this.availability.hashCode();
            }

            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof DataProcessingState) {
                        DataProcessingState that = (DataProcessingState)other;
                        if (this.availability == that.availability) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }
    }


    /**
     * Groups the Registration and Login variants; like ActiveState it declares nothing itself, so
     * an instanceof SessionState test covers both of them.
     */
    public abstract static class SessionState extends ServiceAvailabilityState {

        public static final class RegistrationState extends SessionState {
            private final ServiceAvailability availability;

            public RegistrationState(ServiceAvailability availability) {
                this.availability = availability;
            }

            @Override
            public ServiceAvailability getAvailability() {
                return this.availability;
            }

            public String toString() {
                return "Registration(availability=" + this.availability + ")";
            }

            public int hashCode() {
                return this.availability.hashCode();
            }

            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof RegistrationState) {
                        RegistrationState that = (RegistrationState)other;
                        if (this.availability == that.availability) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        public static final class LoginState extends SessionState {
            private final ServiceAvailability availability;

            public LoginState(ServiceAvailability availability) {
                this.availability = availability;
            }

            @Override
            public ServiceAvailability getAvailability() {
                return this.availability;
            }

            public String toString() {
                return "Login(availability=" + this.availability + ")";
            }

            public int hashCode() {
                return this.availability.hashCode();
            }

            /**
             * A LoginState never equals a RegistrationState, even over one shared availability,
             * because the instanceof test names LoginState alone.
             */
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof LoginState) {
                        LoginState that = (LoginState)other;
                        if (this.availability == that.availability) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }
    }
}
