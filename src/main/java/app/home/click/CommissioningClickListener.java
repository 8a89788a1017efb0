/*
 * Handles a tap on the commissioning entry of the home screen. It first notifies the activity's
 * view model, then opens UniverseInstallationActivity in commissioning mode. Unlike the other
 * navigation listeners here, it builds no AnalyticsEvent itself.
 */
package app.home.click;

import android.content.Intent;
import android.view.View;

import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity;
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode;
import de.telnevio.installer.features.home.view.HomeActivity;

public final class CommissioningClickListener implements View.OnClickListener {

  public final HomeActivity activity;

  public CommissioningClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.getViewModel().onCommissioningClicked();
    Intent intent = new Intent(activity, UniverseInstallationActivity.class);
    // The mode is stored under this string key, so the receiving screen must read the same key to
    // learn which flow to run.
    intent.putExtra("nav.arg.universe.commissioning.mode", UniverseCommissioningMode.Commissioning);
    activity.startActivity(intent);
  }
}
