/*
 * Declares four lifecycle hooks: create, resume, pause and destroy.
 */
package lifecycle;

public interface LifecycleCallbacks {
    void onCreate();
    void onResume();
    void onPause();
    void onDestroy();
}
