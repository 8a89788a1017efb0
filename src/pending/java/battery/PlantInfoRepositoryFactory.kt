/*
 * A single Function2 that does one of two jobs, chosen by kind. Built with no arguments, it takes
 * a Koin Scope as the first argument and returns a PlantInfoRepositoryImpl backed by the scope's
 * SettingsRepository. Built with an Int, it takes a Composer, composes BatteryInfoNotification and
 * returns Unit. If the first argument's type does not match the chosen job, the cast throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package battery

import androidx.compose.runtime.Composer
import de.telnevio.data.device_installation_universe.repository.PlantInfoRepositoryImpl
import de.telnevio.installer.features.device_installation_universe.screen.configuration.battery.BatteryInfoNotification
import repository.settings.SettingsRepository

class PlantInfoRepositoryFactory : Function2<Any?, Any?, Any> {
    private val kind: Int

    constructor() {
        kind = 1
    }

    // Any argument selects the composable body instead of the repository definition.
    constructor(variant: Int) {
        kind = 0
    }

    override fun invoke(first: Any?, second: Any?): Any {
        return when (kind) {
            0 -> {
                val composer = first as Composer
                // The Composer is passed on with updated change flags, and the function's result
                // is Unit.
                BatteryInfoNotification(androidx.compose.runtime.updateChangedFlags(1), composer)
                Unit
            }
            else -> {
                val scope = first as org.koin.core.scope.Scope
                // SettingsRepository is resolved with no qualifier; the second argument is not
                // used on either path.
                PlantInfoRepositoryImpl(scope.get(SettingsRepository::class, null) as SettingsRepository)
            }
        }
    }
}
