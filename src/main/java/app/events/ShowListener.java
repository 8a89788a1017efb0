/*
 * Callback contract notified on show, dismiss and cancel.
 */
package app.events;

public interface ShowListener {

    void onShow();

    void onDismiss();

    void onCancel();
}
