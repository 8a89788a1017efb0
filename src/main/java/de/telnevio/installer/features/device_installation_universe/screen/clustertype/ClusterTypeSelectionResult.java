/*
 * Models the outcome of checking a cluster type selection as one of two stateless singleton cases:
 * no selection, or valid. Each case's equals accepts any instance of its own class. Its hashCode
 * is a fixed constant, and toString returns the case name. Callers can therefore compare results
 * by equality or by type and get the same answer.
 */
package de.telnevio.installer.features.device_installation_universe.screen.clustertype;

public interface ClusterTypeSelectionResult {
    final class NoClusterTypeSelectedError implements ClusterTypeSelectionResult {
        public static final NoClusterTypeSelectedError INSTANCE = new NoClusterTypeSelectedError();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any other instance of this class counts as equal, since the class has no fields to
            // compare.
            if (!(obj instanceof NoClusterTypeSelectedError)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A constant is consistent with equals here, because all instances are equal and must
            // share one hash.
            return -1341139826;
        }

        @Override
        public final String toString() {
            return "NoClusterTypeSelectedError";
        }

    }

    final class Valid implements ClusterTypeSelectionResult {
        public static final Valid INSTANCE = new Valid();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Valid)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Fixed like the other case's value, for the same reason; the two constants differ but
            // equality never relies on that.
            return -1862196728;
        }

        @Override
        public final String toString() {
            return "Valid";
        }

    }

}
