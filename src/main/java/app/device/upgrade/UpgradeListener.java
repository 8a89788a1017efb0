/*
 * Receives upgrade progress as three events: begin, error and completion.
 */
package app.device.upgrade;

public interface UpgradeListener {
    void onBegin();

    void onError();

    void onComplete();
}
