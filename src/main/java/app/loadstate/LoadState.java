/*
 * Four loading states for a screen: loading, empty, a general error and an error for missing
 * connectivity. Each is a stateless singleton whose equals matches any instance of its class, with
 * a fixed hashCode and a short name from toString, so states compare by kind rather than by
 * identity.
 */
package app.loadstate;

public interface LoadState {

    final class EmptyState implements LoadState {
        public static final EmptyState INSTANCE = new EmptyState();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // instanceof rather than identity, so a second instance created by reflection or
            // deserialization still equals INSTANCE.
            return obj instanceof EmptyState;
        }

        @Override
        public final int hashCode() {
            // A constant hash keeps to the equals rule above: all instances are equal, so all must
            // share one hash.
            return -95367922;
        }

        @Override
        public final String toString() {
            return "Empty";
        }
    }

    final class ErrorState implements LoadState {
        public static final ErrorState INSTANCE = new ErrorState();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof ErrorState;
        }

        @Override
        public final int hashCode() {
            return -95217207;
        }

        @Override
        public final String toString() {
            // toString returns the bare state name without a class qualifier.
            return "Error";
        }
    }

    final class LoadingState implements LoadState {
        public static final LoadingState INSTANCE = new LoadingState();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof LoadingState;
        }

        @Override
        public final int hashCode() {
            return 506215613;
        }

        @Override
        public final String toString() {
            return "Loading";
        }
    }

    final class NoInternetErrorState implements LoadState {
        public static final NoInternetErrorState INSTANCE = new NoInternetErrorState();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof NoInternetErrorState;
        }

        @Override
        public final int hashCode() {
            return -791737977;
        }

        @Override
        public final String toString() {
            // The name differs from ErrorState's, so the two error kinds stay distinct in printed
            // output.
            return "NoInternetError";
        }
    }
}
