/*
 * Click handler that asks the user to confirm sharing logs in an AlertDialog. Send hands off to
 * SharedViewModelDialogListener, which requests the upload and dismisses the dialog. Cancel uses
 * CancelDialogListener, which only dismisses. After it is shown, the dialog is stored in the
 * fragment's progressDialog field, replacing any earlier reference.
 */
package settings.ui;

import android.content.DialogInterface;
import android.view.View;


import de.telnevio.installer.R;
import de.telnevio.installer.features.setting.view.SettingFragment;

public final class ShowCancelDialogListener implements View.OnClickListener {
   public final SettingFragment fragment;

   public ShowCancelDialogListener(SettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      SettingFragment fragment = this.fragment;
      // requireContext throws IllegalStateException if the fragment is not attached, so no dialog
      // is built then.
      androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext());
      builder.setTitle(R.string.settings_share_logs_title);
      builder.setMessage(R.string.settings_share_logs_message);
      builder.setPositiveButton(R.string.settings_share_logs_send, new SharedViewModelDialogListener(fragment));
      // the cancel button only dismisses the dialog
      DialogInterface.OnClickListener cancelListener = new CancelDialogListener();
      builder.setNegativeButton(android.R.string.cancel, cancelListener);
      androidx.appcompat.app.AlertDialog dialog = builder.create();
      dialog.show();
      fragment.progressDialog = dialog;
   }
}
