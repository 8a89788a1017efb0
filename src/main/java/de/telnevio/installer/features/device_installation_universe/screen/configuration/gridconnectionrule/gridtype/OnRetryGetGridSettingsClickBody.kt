/*
 * Requests a retry solely by emitting true into gridSettingsApiFlow; no other state changes.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

internal suspend fun GridSettingTypeSettingsViewModel.onRetryGetGridSettingsClickBody() {
    gridSettingsApiFlow.emit(true)
}
