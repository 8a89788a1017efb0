/*
 * Ignores the submission result and sends the navigator to the overview screen.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback

internal class HandleNavigationWithResultAction(private val model: GarvaVoSettingsViewModel) {
    suspend operator fun invoke(result: Any?) = model.navigator.showOverviewScreen()
}
