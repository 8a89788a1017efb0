/*
 * Listener contract for a connection coming up, going down, or failing with a message.
 */
package app.callbacks3;

public interface ConnectionListener {
    void onConnected();

    void onDisconnected();

    void onError(String message);
}
