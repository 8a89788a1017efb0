/*
 * Logs a pre-commissioning click and opens UniverseInstallationActivity in the network
 * pre-commissioning mode. The extra key is the same one the commissioning, firmware update and
 * self-test listeners use, so the installation screen tells these flows apart by the mode alone.
 */
package app.home.click;

import android.content.Intent;
import android.view.View;

import analytics.event.AnalyticsEvent;
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity;
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode;
import de.telnevio.installer.features.home.view.HomeActivity;
import de.telnevio.installer.features.home.viewModel.HomeViewModel;

public final class PreCommissioningClickListener implements View.OnClickListener {

  public final HomeActivity activity;

  public PreCommissioningClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    HomeViewModel model = activity.getViewModel();
    model.trackEvent(new AnalyticsEvent.Home.PreCommissioningClicked(0));
    Intent intent = new Intent(activity, UniverseInstallationActivity.class);
    // PreCommissioningNetwork is what selects the pre-commissioning flow here. Passing a different
    // enum constant under the same key would start a different installation flow.
    intent.putExtra("nav.arg.universe.commissioning.mode", UniverseCommissioningMode.PreCommissioningNetwork);
    activity.startActivity(intent);
  }
}
