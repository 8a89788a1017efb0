/*
 * Single no-argument callback run when an action fires.
 */
package app.common.callbacks;

public interface ActionCallback {
    void onAction();
}
