/*
 * Reacts to a tap by making the home menu's progress view visible and then asking the activity's
 * view model to reload.
 */
package app.home.click;

import android.view.View;

import app.view.binding.HomeMenuState;
import de.telnevio.installer.features.home.view.HomeActivity;

public final class ProgressClickListener implements View.OnClickListener {

  public final HomeMenuState menuState;

  public final HomeActivity activity;

  /**
   * The menu state supplies the progress view and the activity supplies the view model; both are
   * used on every click.
   */
  public ProgressClickListener(HomeMenuState menuState, HomeActivity activity) {
    this.menuState = menuState;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The spinner is shown before the reload starts.
    menuState.progressView.setVisibility(View.VISIBLE);
    activity.getViewModel().reload();
  }
}
