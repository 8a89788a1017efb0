/*
 * Receives three upgrade events, begin, error and completion, with the same shape as
 * UpgradeListener.
 */
package app.device.upgrade;

public interface UpgradeObserver {
    void onBegin();

    void onError();

    void onComplete();
}
