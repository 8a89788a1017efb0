/*
 * Callback contract with no-argument hooks for a connection opening, closing or failing.
 */
package app.listeners3;

public interface ConnectionListener {
  void onClose();

  void onOpen();

  void onError();
}
