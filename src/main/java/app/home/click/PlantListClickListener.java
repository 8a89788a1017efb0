/*
 * Logs a plant list click through the home view model and then opens PlantListActivity with an
 * explicit intent.
 */
package app.home.click;

import android.content.Intent;
import android.view.View;

import analytics.event.AnalyticsEvent;
import de.telnevio.installer.features.home.view.HomeActivity;
import de.telnevio.installer.features.home.viewModel.HomeViewModel;
import de.telnevio.installer.features.plantlist.view.PlantListActivity;

public final class PlantListClickListener implements View.OnClickListener {

  public final HomeActivity activity;

  public PlantListClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    HomeViewModel model = activity.getViewModel();
    // The event is built with 0, the same argument that every AnalyticsEvent.Home event built in
    // these listeners receives.
    model.trackEvent(new AnalyticsEvent.Home.PlantListClicked(0));
    activity.startActivity(new Intent(activity, PlantListActivity.class));
  }
}
