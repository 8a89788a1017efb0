/*
 * Declares start and stop hooks, plus callbacks for error messages and payloads.
 */
package lifecycle;

public interface MessageLifecycleCallbacks {
    void onStart();
    void onStop();
    void onError(String message);
    void onMessage(String payload);
}
