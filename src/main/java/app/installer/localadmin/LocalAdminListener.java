package app.installer.localadmin;

/**
 * Receives form input and submit or back actions of the local admin form.
 */
public interface LocalAdminListener {

  void onBack();

  void onEmailChanged(String str);

  void onNameChanged(String str);

  void onPasswordChanged(String str);

  void onSubmit();
}
