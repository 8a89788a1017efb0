/*
 * Callback contract that reports whether a location selection completed or was cancelled.
 */
package app.listeners;

public interface LocationSelectionListener {
    void onComplete();

    void onCancel();
}
