/*
 * Calls deviceStore.run(), then has resultHandler navigate back to the previous destination.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

internal suspend fun PrisaTixRuleSettingsViewModel.onBackWithDataLostClick() {
    deviceStore.run()
    resultHandler.navigateBack()
}
