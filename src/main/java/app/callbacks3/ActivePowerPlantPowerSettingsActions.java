/*
 * Callback contract with three no-argument actions: retry, start and stop.
 */
package app.callbacks3;

public interface ActivePowerPlantPowerSettingsActions {
    void onRetry();

    void onStart();

    void onStop();
}
