/*
 * Toggles the expandable config section of the home menu and then restyles its menu item to match.
 * The new expansion state is passed to HomeActivity.updateMenuItem together with the item's icon
 * and title, the section's extra view and the gradient given at construction.
 */
package app.home.click;

import android.graphics.LinearGradient;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.view.binding.HomeMenuState;
import de.telnevio.installer.features.home.view.HomeActivity;
import de.telnevio.installer.features.home.view.HomeMenuView;

public final class ConfigGradientClickListener implements View.OnClickListener {

  public final HomeMenuState menuState;

  public final LinearGradient gradient;

  public ConfigGradientClickListener(HomeMenuState menuState, HomeActivity activityLike, LinearGradient gradient) {
    this.menuState = menuState;
    this.gradient = gradient;
  }

  @Override
  public final void onClick(View view) {
    menuState.configExpandable.toggle();
    // The state is read after toggle(), so it reflects the new value. A state of 1 counts as
    // expanded; any other value counts as collapsed.
    boolean expanded = menuState.configExpandable.state == 1;
    HomeMenuView itemView = menuState.configItemView;
    ImageView icon = itemView.getBinding().icon;
    TextView title = itemView.getBinding().title;
    HomeActivity.updateMenuItem(expanded, icon, menuState.configExtraView, title, gradient);
  }
}
