/*
 * Static helper that wraps a destination id in NavDestinationArgs and hands it, with the
 * controller, to ScreenNavigator.navigateIfDestinationExists.
 */
package app.navigation2;

import androidx.navigation.NavController;

import navargs.NavDestinationArgs;

public final class NavigationHelper {
    public static void navigateTo(int i,NavController navigationController) {
        ScreenNavigator.navigateIfDestinationExists(navigationController, new NavDestinationArgs(i));
    }
}
