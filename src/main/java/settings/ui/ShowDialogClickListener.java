/*
 * Click handler that asks the user to confirm logging out. Yes goes to DialogConfirmListener,
 * which submits the settings view model's submittable. No uses DismissDialogListener and only
 * closes the dialog. The dialog is created, shown and then stored in the fragment's progressDialog
 * field.
 */
package settings.ui;

import android.content.DialogInterface;
import android.view.View;


import de.telnevio.installer.R;
import de.telnevio.installer.features.setting.view.SettingFragment;

public final class ShowDialogClickListener implements View.OnClickListener {
   public final SettingFragment fragment;

   public ShowDialogClickListener(SettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      SettingFragment fragment = this.fragment;
      // requireContext throws IllegalStateException when the fragment is detached.
      androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext());
      builder.setTitle(R.string.settings_logout_title);
      builder.setMessage(R.string.settings_logout_question);
      builder.setPositiveButton(R.string.settings_logout_yes, new DialogConfirmListener(fragment));
      // the second button only dismisses the dialog
      DialogInterface.OnClickListener dismissListener = new DismissDialogListener();
      builder.setNegativeButton(R.string.settings_logout_no, dismissListener);
      androidx.appcompat.app.AlertDialog dialog = builder.create();
      dialog.show();
      fragment.progressDialog = dialog;
   }
}
