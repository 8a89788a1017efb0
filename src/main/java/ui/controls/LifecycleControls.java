/*
 * Lifecycle callback contract: create, resume, destroy and reset, without arguments or results.
 */
package ui.controls;

public interface LifecycleControls {
    void onCreate();

    void onResume();

    void onDestroy();

    void onReset();
}
