/*
 * Logs a firmware update click and opens UniverseInstallationActivity in firmware update mode. The
 * commissioning, pre-commissioning and self-test listeners open the same screen with the same
 * extra key; they differ only in the mode value.
 */
package app.home.click;

import android.content.Intent;
import android.view.View;

import analytics.event.AnalyticsEvent;
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity;
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode;
import de.telnevio.installer.features.home.view.HomeActivity;
import de.telnevio.installer.features.home.viewModel.HomeViewModel;

public final class FirmwareUpdateClickListener implements View.OnClickListener {

  public final HomeActivity activity;

  public FirmwareUpdateClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    HomeViewModel model = activity.getViewModel();
    model.trackEvent(new AnalyticsEvent.Home.FirmwareUpdateClicked(0));
    Intent intent = new Intent(activity, UniverseInstallationActivity.class);
    // This mode value is the only thing that tells a firmware update launch apart from the other
    // flows that open the same activity.
    intent.putExtra("nav.arg.universe.commissioning.mode", UniverseCommissioningMode.FirmwareUpdate);
    activity.startActivity(intent);
  }
}
