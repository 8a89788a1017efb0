/*
 * Delegates to resetGridSettingStorage on the view model and does nothing else.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

internal suspend fun GridSettingPhaseSettingsViewModel.resetGridSettingStorageOnSuccess() =
    resetGridSettingStorage()
