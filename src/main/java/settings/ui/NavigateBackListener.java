/*
 * View click handler that hands back navigation to the hosting activity, as if the user pressed
 * Back.
 */
package settings.ui;

import android.view.View;

import de.telnevio.installer.features.setting.view.SettingFragment;

public final class NavigateBackListener implements View.OnClickListener {
   public final SettingFragment fragment;

   public NavigateBackListener(SettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // requireActivity throws IllegalStateException if the fragment is detached.
      this.fragment.requireActivity().onBackPressed();
   }
}
