package de.telnevio.apps.android.connect.webui;

/**
 * States of the web UI: loading, ready, or failed with its retry counts.
 */
public interface WebUiState {

    /**
     * Carries separate retry counts for HTTP and HTTPS, and both take part in equality.
     */
    final class Error implements WebUiState {
        public final int httpRetryCounter;
        public final int httpsRetryCounter;

        public Error(int httpRetryCounter, int httpsRetryCounter) {
            this.httpRetryCounter = httpRetryCounter;
            this.httpsRetryCounter = httpsRetryCounter;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            Error error = (Error) obj;
            return this.httpRetryCounter == error.httpRetryCounter && this.httpsRetryCounter == error.httpsRetryCounter;
        }

        public final int hashCode() {
            // Hash is https + 31 * http; for example http 2 and https 1 give 63.
            return Integer.hashCode(this.httpsRetryCounter) + (Integer.hashCode(this.httpRetryCounter) * 31);
        }

        public final String toString() {
            return "Error(httpRetryCounter=" + this.httpRetryCounter + ", httpsRetryCounter=" + this.httpsRetryCounter + ")";
        }
    }

    /**
     * Has no fields, so every Loading is equal and the shared INSTANCE can be reused.
     */
    final class Loading implements WebUiState {
        public static final Loading INSTANCE = new Loading();

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Loading;
        }

        public final int hashCode() {
            // Constant hash, in line with equals treating all instances as the same.
            return 45040671;
        }

        public final String toString() {
            return "Loading";
        }
    }

    /**
     * Has no fields, so every Ready is equal, just as with Loading.
     */
    final class Ready implements WebUiState {
        public static final Ready INSTANCE = new Ready();

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Ready;
        }

        public final int hashCode() {
            return -1710909114;
        }

        public final String toString() {
            return "Ready";
        }
    }
}
