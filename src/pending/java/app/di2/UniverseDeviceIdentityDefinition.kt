/*
 * Koin definition that hands out the DeviceIdentitySource held by Universe instead of constructing
 * one; scope and parameters are ignored.
 */
package app.di2

import de.telnevio.apps.android.universe.Universe
import app.device.identity.DeviceIdentitySource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UniverseDeviceIdentityDefinition : Function2<Scope, ParametersHolder, DeviceIdentitySource> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): DeviceIdentitySource {
        // The delegate reads from Universe.deviceIdentitySource when dep is returned below.
        val dep by Universe.deviceIdentitySource
        return dep
    }
}
