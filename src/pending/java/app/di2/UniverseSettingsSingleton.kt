/*
 * Supplies the ActivePowerMode held by Universe.activePowerModeLazy rather than constructing one;
 * once initialized, that Lazy value does not change.
 */
package app.di2

import de.telnevio.apps.android.universe.Universe
import activepower.ActivePowerMode
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class UniverseSettingsSingleton : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val dependency = Universe.activePowerModeLazy.value
        return dependency as ActivePowerMode
    }
}
