package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

internal suspend fun PrisaTixRuleSettingsViewModel.onRetryGetPrisaTixRuleClick() {
    // Emits true on dalroMexRequests to ask for the rule again.
    dalroMexRequests.emit(Unit)
}
