/*
 * Supplies Koin injection parameters for a ClusterTypeFragment. When invoked, it reads the
 * fragment's navigation arguments and wraps the shouldLoadCurrentClusterType flag with
 * parametersOf.
 */
package app.clustertype;

import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeFragment;

import org.koin.core.parameter.ParametersHolderKt;

import kotlin.jvm.functions.Function0;

public final class ClusterTypeFragmentLambda implements Function0 {
    public final ClusterTypeFragment fragment;

    public ClusterTypeFragmentLambda(ClusterTypeFragment clusterTypeFragment) {
        this.fragment = clusterTypeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The flag is read from the fragment on each invoke, not when this object is constructed.
        return ParametersHolderKt.parametersOf(((ClusterTypeFragmentArgs) this.fragment.navArgs.getValue()).shouldLoadCurrentClusterType);
    }
}
