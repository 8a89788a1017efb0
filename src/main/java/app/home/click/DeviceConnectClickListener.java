/*
 * Starts a device connection from the home screen. It logs an analytics event, then builds a
 * connection config through the activity's lazily created factory and hands that config to the
 * activity's registered launcher.
 */
package app.home.click;

import android.view.View;

import analytics.event.AnalyticsEvent;
import app.connect.ConnectionConfigFactory;
import de.telnevio.apps.android.connect.model.DeviceConnectionConfig;
import de.telnevio.installer.features.home.view.HomeActivity;
import de.telnevio.installer.features.home.viewModel.HomeViewModel;

import kotlin.Lazy;

public final class DeviceConnectClickListener implements View.OnClickListener {

  public final HomeActivity activity;

  public DeviceConnectClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    HomeViewModel model = activity.getViewModel();
    model.trackEvent(new AnalyticsEvent.Home.DeviceConnectClicked(0));
    // getValue() creates the factory on first access and returns the same one afterwards. create()
    // is called again on every click, so each launch gets a config built at click time.
    DeviceConnectionConfig config =
        ((ConnectionConfigFactory) ((Lazy) activity.connectionConfigFactory).getValue()).create();
    activity.deviceConnectLauncher.launch(config);
  }
}
