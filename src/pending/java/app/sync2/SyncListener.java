/*
 * Callback for per-device progress and results during sync.
 */
package app.sync2;

public interface SyncListener {
    void notifyProgress(g4.t_2 device, int remainingConnect);
    void notifyResult(g4.t_2 device, int i, boolean whiteList);
}
