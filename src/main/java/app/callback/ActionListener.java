/*
 * Three callbacks through which an action reports being cancelled, started or stopped.
 */
package app.callback;

public interface ActionListener {

  void onCancel();

  void onStart();

  void onStop();
}
