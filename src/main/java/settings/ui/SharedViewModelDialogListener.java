/*
 * Dialog button handler that asks the fragment's shared view model to upload logs and then
 * dismisses the dialog.
 */
package settings.ui;

import android.content.DialogInterface;

import de.telnevio.installer.features.setting.view.SettingFragment;

public final class SharedViewModelDialogListener implements DialogInterface.OnClickListener {
   public final SettingFragment fragment;

   public SharedViewModelDialogListener(SettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The upload is requested before dismissing, so the request is made even though the dialog
      // closes right after.
      this.fragment.sharedViewModelLazy.getValue().uploadLogs();
      dialog.dismiss();
   }
}
