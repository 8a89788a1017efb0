/*
 * Retries a device connection from the home screen. It logs the retry analytics event, then takes
 * the same steps as the first connect attempt: it builds a config from the activity's lazy factory
 * and passes it to the same launcher.
 */
package app.home.click;

import android.view.View;

import analytics.event.AnalyticsEvent;
import app.connect.ConnectionConfigFactory;
import de.telnevio.apps.android.connect.model.DeviceConnectionConfig;
import de.telnevio.installer.features.home.view.HomeActivity;
import de.telnevio.installer.features.home.viewModel.HomeViewModel;

import kotlin.Lazy;

public final class DeviceConnectRetryClickListener implements View.OnClickListener {

  public final HomeActivity activity;

  public DeviceConnectRetryClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    HomeViewModel model = activity.getViewModel();
    model.trackEvent(new AnalyticsEvent.Home.DeviceConnectRetryClicked(0));
    // The factory is built only once, but a new config is requested on every click. Because of
    // this, a retry never reuses the config object from the earlier attempt.
    DeviceConnectionConfig config =
        ((ConnectionConfigFactory) ((Lazy) activity.connectionConfigFactory).getValue()).create();
    activity.deviceConnectLauncher.launch(config);
  }
}
