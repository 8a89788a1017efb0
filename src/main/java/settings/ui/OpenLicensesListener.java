/*
 * Click handler that starts SettingLibrariesActivity with an explicit intent built from the
 * settings fragment's activity.
 */
package settings.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import de.telnevio.installer.features.setting.view.SettingFragment;
import de.telnevio.installer.features.setting.view.SettingLibrariesActivity;

public final class OpenLicensesListener implements View.OnClickListener {
   public final SettingFragment fragment;

   public OpenLicensesListener(SettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      Fragment fragment = this.fragment;
      // requireActivity throws IllegalStateException when the fragment is detached, so the click
      // fails instead of building an intent without a context.
      androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
      fragment.startActivity(new Intent(activity, SettingLibrariesActivity.class));
   }
}
