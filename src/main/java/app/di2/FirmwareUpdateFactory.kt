/*
 * Koin definition function that creates a FirmwareUpdateStatusReducer without any scope lookups.
 */
package app.di2

import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory.FirmwareUpdateStatusReducer

/**
 * Factory for creating FirmwareUpdateStatusReducer instances
 * Dependencies: none
 */
class FirmwareUpdateFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, FirmwareUpdateStatusReducer> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): FirmwareUpdateStatusReducer {
        // Neither scope nor params is touched, so creation cannot fail on a missing binding, and
        // each call returns a new reducer.
        return FirmwareUpdateStatusReducer()
    }
}
