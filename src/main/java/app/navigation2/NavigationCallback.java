/*
 * Single-method callback that is handed a UniverseNavigationRoute through onNavigate.
 */
package app.navigation2;

public interface NavigationCallback {
    void onNavigate(UniverseNavigationRoute universeNavigationRoute);
}
