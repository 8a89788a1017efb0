/*
 * Callbacks from the local-admin form: back, three field edits with their new text, and submit.
 */
package app.installer.localadmin;

public interface LocalAdminListener {

  void onBack();

  void onEmailChanged(String email);

  void onNameChanged(String name);

  void onPasswordChanged(String password);

  void onSubmit();
}
