package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import app.navigation2.UniverseNavigationRoute

internal class HandleAutoNavigationForSystemTimeCheck(private val factory: ConnectionSystemTimeValidCheckStateFactory) :
    suspend (ConnectionSystemTimeValidCheckState) -> Unit {

    // Whether this check's invalid time has opened the screen: the check's last result is replayed
    // to the overview shown again (continue on the system time screen), which must not reopen it.
    private var opened = false

    override suspend operator fun invoke(value: ConnectionSystemTimeValidCheckState) {
        if (value is ConnectionSystemTimeValidCheckState.Loading) opened = false
        // Only a successful check that reports an invalid system time opens the system time
        // screen; loading and error states leave navigation unchanged.
        if (value is ConnectionSystemTimeValidCheckState.Success && !value.isSystemTimeValid && !opened) {
            opened = true
            factory.systemTimeRepository.showScreen(UniverseNavigationRoute.DeviceInitializationRoute.SystemTimeScreen)
        }
    }
}
