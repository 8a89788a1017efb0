/*
 * Callback set for a step's prepare, start, pause, resume and finish events.
 */
package app.clustering;

public interface StepListener {
    void onPrepare();

    void onStart();

    void onPause();

    void onResume();

    void onFinish();
}
