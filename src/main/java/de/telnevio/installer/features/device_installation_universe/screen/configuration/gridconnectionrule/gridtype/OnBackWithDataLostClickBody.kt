/*
 * Runs gridTypeStore before navigating back, rather than to a fixed route like
 * onBackToSystemOverviewClickBody.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

internal suspend fun GridSettingTypeSettingsViewModel.onBackWithDataLostClickBody() {
    gridTypeStore.run()
    gridSettingsRepository.navigateBack()
}
