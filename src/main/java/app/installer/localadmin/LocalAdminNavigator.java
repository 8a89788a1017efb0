/*
 * Navigation requests from the local-admin flow: go back, cancel, or move on.
 */
package app.installer.localadmin;

public interface LocalAdminNavigator {

  void onBackPressed();

  void onCancel();

  void onNext();
}
