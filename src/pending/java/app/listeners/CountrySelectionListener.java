/*
 * Callback contract that receives a chosen country and a signal when selection finishes.
 */
package app.listeners;

public interface CountrySelectionListener {
    void setCallback(Country country);

    void onFinish();
}
