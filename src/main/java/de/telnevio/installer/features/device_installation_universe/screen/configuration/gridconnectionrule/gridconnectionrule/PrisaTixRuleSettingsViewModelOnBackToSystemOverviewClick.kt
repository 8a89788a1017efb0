/*
 * Calls deviceStore.run() first, then has resultHandler navigate to the GridSettingUniverseScreen
 * route; the two steps run in that order.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import app.navigation2.UniverseNavigationRoute

internal suspend fun PrisaTixRuleSettingsViewModel.onBackToSystemOverviewClick() {
    deviceStore.run()
    resultHandler.navigate(UniverseNavigationRoute.GridSettingCodeRoute.GridSettingUniverseScreen)
}
