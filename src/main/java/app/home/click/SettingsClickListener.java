/*
 * Shows the settings screen as a fragment placed over the activity's content view. The fragment is
 * created by class name through the fragment manager's factory and added under the tag
 * SettingFragment.
 */
package app.home.click;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import de.telnevio.installer.features.home.view.HomeActivity;

public final class SettingsClickListener implements View.OnClickListener {

  public final HomeActivity activity;

  public SettingsClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
    transaction.add(android.R.id.content, supportFragmentManager.getFragmentFactory().instantiate(activity.getClassLoader(), "de.telnevio.installer.features.setting.view.SettingFragment"), "SettingFragment");
    // The back stack entry lets the back button pop the fragment and bring back the home content.
    // Without it, pressing back would leave the activity.
    transaction.addToBackStack(null);
    // commit() only schedules the transaction, so the fragment is not yet attached when onClick
    // returns.
    transaction.commit();
  }
}
