/*
 * A single function class that dispatches on variant, which is fixed by the constructor that ran:
 * the no-argument constructor gives the dependency callback and the Int constructor gives the
 * composable one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package installer.afci

import androidx.compose.runtime.Composer
import de.telnevio.apps.android.universe.Universe
import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsHeader
import org.koin.core.parameter.ParametersHolder
import androidx.compose.runtime.updateChangedFlags
import org.koin.core.scope.Scope as KoinScope

/**
 * Serves two callbacks: variant 0 renders the AFCI settings header,
 * variant 1 provides the network settings source for the dependency module.
 */
class InstallationModuleLambda : Function2<Any?, Any?, Any?> {
    val variant: Int

    constructor() {
        variant = 1
    }

    constructor(unused: Int) {
        variant = 0
    }

    /**
     * Arguments are cast to the expected types first, so a caller passing the wrong types fails
     * with ClassCastException; variant 0 returns Unit and the other variant returns
     * Universe.networkSettingsSource.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = first as Composer
                second as Int
                AfciSettingsHeader(updateChangedFlags(1), composer)
                return Unit
            }
            else -> {
                first as KoinScope
                second as ParametersHolder
                return Universe.networkSettingsSource
            }
        }
    }
}
