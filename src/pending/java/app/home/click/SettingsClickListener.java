package app.home.click;

import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import de.telnevio.installer.features.home.view.HomeActivity;
import de.telnevio.installer.features.setting.view.SettingFragment;

public final class SettingsClickListener implements View.OnClickListener {

  public final HomeActivity activity;

  public SettingsClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
    // Builds the fragment transaction directly on the activity's support fragment manager.
    BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
    // Adds over the whole content area under the tag "SettingFragment", so it can be found by that
    // tag later.
    transaction.doAddOp(android.R.id.content, new SettingFragment(), "SettingFragment", 1);
    // A null back-stack name still lets back navigation pop this fragment.
    transaction.c(null);
    transaction.h();
  }
}
