/*
 * Sends the user to the next screen once a device connection config and its entry point are known.
 * For an in-app entry point, it opens the connection detail screen, or the configuration guide
 * when the class is built for an entry point test. For the external web view entry point, it may
 * record an analytics event and then opens the commissioning web UI. Every navigation goes through
 * the view model's connection assistant store, and the commissioning mode is read from the view
 * model at call time.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import analytics.event.AnalyticsEvent
import commissioning.DeviceConnectionConfigWithEntryPoint
import commissioning.DeviceConnectionEntryPoint
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import app.navigation2.ConnectionRoute

class HandleEntryPointNavigation(
    private val viewModel: DebugConnectionAssistanceViewModel,
    private val isEntryPointTest: Boolean
) {

    suspend operator fun invoke(deviceConfig: DeviceConnectionConfigWithEntryPoint) {
        val config = deviceConfig.connectionConfig
        when (deviceConfig.entryPoint) {
            DeviceConnectionEntryPoint.IN_APP -> {
                // When isEntryPointTest is true, the config is not passed on, because the guide
                // route takes no arguments.
                val isGoToIP = isEntryPointTest.not()
                val nextScreenRoute = if (isGoToIP) {
                    ConnectionRoute.DeviceConnectionDetailScreen(
                        deviceConnectionConfig = config,
                        commissioningMode = viewModel.commissioningMode
                    )
                } else {
                    ConnectionRoute.UniverseConfigurationGuideScreen
                }

                viewModel.connectionAssistantStore.navigate(nextScreenRoute)
            }

            DeviceConnectionEntryPoint.EXTERNAL_WEBVIEW -> {
                // Only the first commissioning mode is tracked before opening the web UI
                when (viewModel.commissioningMode) {
                    UniverseCommissioningMode.Commissioning -> viewModel.trackingInteractor.track(
                        AnalyticsEvent.CommissioningEvent.CommissioningWebViewOpen(0)
                    )
                    // These modes open the web UI without any tracking event.
                    UniverseCommissioningMode.PreCommissioningNetwork,
                    UniverseCommissioningMode.Selftest,
                    UniverseCommissioningMode.FirmwareUpdate -> Unit
                }

                // Tracking runs before this route is built, and the route carries the same
                // commissioning mode that picked the event.
                val nextScreenRoute = ConnectionRoute.CommissioningWebUiScreen(
                    deviceConfig = config,
                    commissioningMode = viewModel.commissioningMode
                )

                viewModel.connectionAssistantStore.navigate(nextScreenRoute)
            }
        }
    }
}
