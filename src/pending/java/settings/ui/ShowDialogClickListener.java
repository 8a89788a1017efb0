package settings.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

import de.telnevio.installer.features.setting.view.SettingFragment;

/**
 * Opens a confirmation dialog whose positive button submits the settings view model and whose
 * second button just closes it.
 */
public final class ShowDialogClickListener implements View.OnClickListener {
   public final SettingFragment fragment;

   public ShowDialogClickListener(SettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      SettingFragment fragment = this.fragment;
      androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(fragment.requireContext());
      AlertController.b_2 params = builder.a;
      params.d = params.a.getText(2132017817);
      params.f = params.a.getText(2132017400);
      builder.b(2132017360, new DialogConfirmListener(fragment));
      // the second button only dismisses the dialog
      DialogInterface.OnClickListener dismissListener = new DismissDialogListener();
      params.i = params.a.getText(2132017339);
      params.j = dismissListener;
      androidx.appcompat.app.b_2 dialog = builder.a();
      dialog.show();
      // Kept on the fragment so the fragment holds the currently shown dialog.
      fragment.progressDialog = dialog;
   }
}
