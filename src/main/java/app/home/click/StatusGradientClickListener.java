/*
 * Toggles the expandable status section of the home menu and restyles its menu item to match. It
 * follows the same steps as the config, info and menu listeners but supplies no extra view.
 */
package app.home.click;

import android.graphics.LinearGradient;
import android.view.View;

import app.view.binding.HomeMenuState;
import de.telnevio.installer.features.home.view.HomeActivity;
import de.telnevio.installer.features.home.view.HomeMenuView;

public final class StatusGradientClickListener implements View.OnClickListener {

  public final HomeMenuState menuState;

  public final LinearGradient gradient;

  public StatusGradientClickListener(HomeMenuState menuState, HomeActivity activityLike, LinearGradient gradient) {
    this.menuState = menuState;
    this.gradient = gradient;
  }

  @Override
  public final void onClick(View view) {
    menuState.statusExpandable.toggle();
    // The state is read after toggle(), so it reflects the new value; only state 1 counts as
    // expanded.
    boolean expanded = menuState.statusExpandable.state == 1;
    HomeMenuView itemView = menuState.statusItemView;
    // null takes the place of the extra view here, because the status item has none to pass.
    HomeActivity.updateMenuItem(
        expanded, itemView.getBinding().icon, null, itemView.getBinding().title, gradient);
  }
}
