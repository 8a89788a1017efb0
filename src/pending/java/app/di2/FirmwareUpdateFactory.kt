package app.di2

import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory.FirmwareUpdateStatusReducer

/**
 * Factory for creating FirmwareUpdateStatusReducer instances
 * Dependencies: none
 */
class FirmwareUpdateFactory : Function2<xn.a_2, un.a_2, FirmwareUpdateStatusReducer> {
    override fun invoke(scope: xn.a_2, params: un.a_2): FirmwareUpdateStatusReducer {
        // Nothing is resolved from the scope, and every call constructs a new reducer.
        return FirmwareUpdateStatusReducer()
    }
}
