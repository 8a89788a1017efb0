package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import app.navigation2.UniverseNavigationRoute

internal class HandleAutoNavigationForSystemTimeCheck(private val factory: ConnectionSystemTimeValidCheckStateFactory) :
    suspend (ConnectionSystemTimeValidCheckState) -> Unit {

    override suspend operator fun invoke(value: ConnectionSystemTimeValidCheckState) {
        // Only a successful check that reports an invalid system time opens the system time
        // screen; loading and error states leave navigation unchanged.
        if (value is ConnectionSystemTimeValidCheckState.Success && !value.isSystemTimeValid) {
            factory.systemTimeRepository.showScreen(UniverseNavigationRoute.DeviceInitializationRoute.SystemTimeScreen)
        }
    }
}
