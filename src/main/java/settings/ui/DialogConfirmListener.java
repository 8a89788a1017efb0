/*
 * Dialog button handler that triggers submit on the settings view model's submittable for the
 * given fragment. It neither reads the button index nor dismisses the dialog itself.
 */
package settings.ui;

import android.content.DialogInterface;

import de.telnevio.installer.features.setting.view.SettingFragment;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
   public final SettingFragment fragment;

   public DialogConfirmListener(SettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // getValue resolves the fragment's lazy view model, creating it on first access.
      this.fragment.settingsViewModelLazy.getValue().submittable.submit();
   }
}
