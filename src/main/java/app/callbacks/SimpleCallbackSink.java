/*
 * Declares a listener with just two events, start and stop.
 */
package app.callbacks;

public interface SimpleCallbackSink {
    void onStart();

    void onStop();
}
