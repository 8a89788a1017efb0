/*
 * Supplies Koin parameters for the fragment. On each call it reads the fragment's navigation
 * arguments and packs the connection config and the commissioning mode, in that order, into a
 * ParametersHolder.
 */
package app.connection;

import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.UniverseBrareDexFragment;

import kotlin.jvm.functions.Function0;

public final class BrareDexPairSupplier implements Function0 {
    public final UniverseBrareDexFragment fragment;

    public BrareDexPairSupplier(UniverseBrareDexFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        UniverseBrareDexFragment universeBrareDexFragment = this.fragment;
        // navArgs is read at call time, so this must run once the fragment has its arguments; a
        // consumer reading by index sees the config first and the mode second.
        return new org.koin.core.parameter.ParametersHolder(kotlin.collections.ArraysKt.toMutableList(new Object[]{((UniverseBrareDexFragmentArgs) universeBrareDexFragment.navArgs.getValue()).connectionConfig, ((UniverseBrareDexFragmentArgs) universeBrareDexFragment.navArgs.getValue()).universeCommissioningMode}), null);
    }
}
