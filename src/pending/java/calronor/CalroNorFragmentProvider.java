/*
 * Supplies the fragment's parameters as a Function0: it reads batteryCapacity from the fragment's
 * lazily held navigation arguments, converts the value with NullableIntConverter and wraps the
 * result with ParameterFactory.
 */
package calronor;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveFragment;

import kotlin.jvm.functions.Function0;

import converter.NullableIntConverter;

import params.ParameterFactory;

public final class CalroNorFragmentProvider implements Function0 {
    public final CalroNorReserveFragment fragment;

    public CalroNorFragmentProvider(CalroNorReserveFragment calroNorReserveFragment) {
        this.fragment = calroNorReserveFragment;
    }

    @Override
    public final Object invoke() {
        // navArgsLazy must hold a CalroNorReserveFragmentArgs, or the cast throws
        // ClassCastException.
        return ParameterFactory.create(NullableIntConverter.convert(((CalroNorReserveFragmentArgs) fragment.navArgsLazy.getValue()).batteryCapacity));
    }
}
