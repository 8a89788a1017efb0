/*
 * Emits Unit into refreshRequests so that whatever collects it can react to a retry.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

internal suspend fun PrisaTixRuleSettingsViewModel.onRetryRefreshGridSettingsClick() {
    refreshRequests.emit(Unit)
}
