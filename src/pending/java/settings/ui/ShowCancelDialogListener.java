package settings.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

import de.telnevio.installer.features.setting.view.SettingFragment;

/**
 * Opens a dialog whose positive button uploads logs through the shared view model and whose cancel
 * button closes it.
 */
public final class ShowCancelDialogListener implements View.OnClickListener {
   public final SettingFragment fragment;

   public ShowCancelDialogListener(SettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      SettingFragment fragment = this.fragment;
      androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(fragment.requireContext());
      AlertController.b_2 params = builder.a;
      params.d = params.a.getText(2132017814);
      params.f = params.a.getText(2132017813);
      builder.b(2132017348, new SharedViewModelDialogListener(fragment));
      // the cancel button only dismisses the dialog
      DialogInterface.OnClickListener cancelListener = new CancelDialogListener();
      // 17039360 is android.R.string.cancel, the platform's own cancel label.
      params.i = params.a.getText(17039360);
      params.j = cancelListener;
      androidx.appcompat.app.b_2 dialog = builder.a();
      dialog.show();
      // Stored on the fragment as the dialog currently shown.
      fragment.progressDialog = dialog;
   }
}
