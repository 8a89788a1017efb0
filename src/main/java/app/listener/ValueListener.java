/*
 * Single-method callback that is handed a changed value as a double.
 */
package app.listener;

public interface ValueListener {
    void onValueChanged(double value);
}
