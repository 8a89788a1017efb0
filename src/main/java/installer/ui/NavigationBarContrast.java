/*
 * Stops the system from enforcing contrast behind the given window's navigation bar.
 */
package installer.ui;

import android.view.Window;

public final class NavigationBarContrast {
    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
