/*
 * Supplies injection parameters for the fragment: when invoked it reads the fragment's navigation
 * arguments and wraps the automatic-update flag in a Koin parameters holder.
 */
package app.portal.screen;

import org.koin.core.parameter.ParametersHolderKt;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorSystemNameLocationFragment;

import kotlin.jvm.functions.Function0;

public final class SystemNameLocationFragmentAction implements Function0 {
    public final EldeTorSystemNameLocationFragment fragment;

    public SystemNameLocationFragmentAction(EldeTorSystemNameLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The lazy navArgs value is resolved on each call and cast to
        // EldeTorSystemNameLocationFragmentArgs; only its boolean flag is passed on.
        return ParametersHolderKt.parametersOf(((EldeTorSystemNameLocationFragmentArgs)this.fragment.navArgs.getValue()).isAutomaticUpdateAvailable);
    }
}
