/*
 * Splits the grid phase screen's callbacks into two contracts: the screen's own bar, continue and
 * phase-choice actions, and the actions of its sheets. GridSettingPhaseSettingsClickHandler
 * implements both, so the fragment passes one instance for each parameter.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import app.device2.GarvaVoRequestType.ComponentId
import grid.settings.model.GridSettingPhase

/** The grid phase screen's own actions. */
interface GridSettingPhaseSettingsContentListener {
    fun onBackClick()
    fun onCloseClick()
    fun onContinueClick()
    fun onGridSettingPhaseSelect(componentId: ComponentId, phase: GridSettingPhase)
}

/** The actions of the grid phase screen's sheets. */
interface GridSettingPhaseSettingsListener {
    fun onHideSheetClick()
    fun onRetryGetGridSettingsClick()
    fun onRetrySetGridSettingsClick()
    fun onRetrySetConfirmGridSettingsClick()
    fun onBackToSystemOverviewClick()
    fun onBackWithDataLostClick()
    fun onProceedClick()
}
