package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

private suspend fun PrisaTixRuleSettingsViewModel.onBackWithDataLostClick() {
    // The reload happens before the result is discarded.
    deviceStore.load()
    resultHandler.discard()
}
