/*
 * Callbacks for the dashboard's reset, start and stop actions.
 */
package callback.contract;

public interface DashboardActionListener {

    void onReset();

    void onStart();

    void onStop();
}
