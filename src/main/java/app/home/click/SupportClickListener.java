/*
 * Opens the support link from the view model's support link source through IntentManager. An
 * analytics event is logged first.
 */
package app.home.click;

import android.view.View;

import analytics.event.AnalyticsEvent;
import app.intent.IntentManager;
import de.telnevio.installer.features.home.view.HomeActivity;
import de.telnevio.installer.features.home.viewModel.HomeViewModel;

public final class SupportClickListener implements View.OnClickListener {

  public final HomeActivity activity;

  public SupportClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    String link = activity.getViewModel().supportLinks.source.getSupportLink();
    // When no link is available, the click does nothing: no event is tracked and nothing is
    // opened.
    if (link != null) {
      HomeViewModel model = activity.getViewModel();
      model.trackEvent(new AnalyticsEvent.Home.SupportClicked(0));
      IntentManager.open(activity, link);
    }
  }
}
