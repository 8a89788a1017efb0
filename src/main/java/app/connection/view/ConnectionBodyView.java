/*
 * Contract for the connection screen body: showing and hiding progress, errors and state,
 * switching to login or overview, and callbacks for connecting and host edits.
 */
package app.connection.view;

import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState;

public interface ConnectionBodyView {
    void showProgress();
    void hideProgress();
    void showError(String error);
    void showState(ConnectionBodyState state);
    void updateState(ConnectionBodyState state);
    void onConnect();
    void onHostChanged(String host);
    void showLogin(boolean showPassword, ConnectionBodyState.Login state);
    void showOverview(ConnectionBodyState state);
}
