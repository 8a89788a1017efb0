/*
 * Supplies Koin with constructor parameters for the web UI connection screen, taken from the
 * fragment's navigation arguments. Each call of invoke builds a new holder, so the values reflect
 * whatever navArgsLazy yields at that moment.
 */
package app.connection.webui;

import de.telnevio.installer.features.device_installation_universe.screen.connection.webui.ConnectionWebUiFragment;

import kotlin.jvm.functions.Function0;

public final class WebUiStateProvider implements Function0<org.koin.core.parameter.ParametersHolder> {
    public final ConnectionWebUiFragment fragment;

    public WebUiStateProvider(ConnectionWebUiFragment connectionWebUiFragment) {
        this.fragment = connectionWebUiFragment;
    }

    @Override
    public final org.koin.core.parameter.ParametersHolder invoke() {
        // The list keeps a fixed order: connection config first, universe commissioning mode
        // second. Consumers that read parameters by position depend on that order. navArgsLazy is
        // read once for each value.
        return new org.koin.core.parameter.ParametersHolder(kotlin.collections.ArraysKt.toMutableList(new Object[]{((ConnectionWebUiFragmentArgs) this.fragment.navArgsLazy.getValue()).getConnectionConfig(), ((ConnectionWebUiFragmentArgs) this.fragment.navArgsLazy.getValue()).getUniverseCommissioningMode()}), null);
    }
}
