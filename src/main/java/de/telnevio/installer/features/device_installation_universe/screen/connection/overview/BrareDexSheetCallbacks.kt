/*
 * Routes each bottom-sheet button of the connection overview to the view model, which is read
 * again on every call. Retry buttons restart a check: the selftest toggle, a factory's
 * refreshable, or the system-time retry. Close buttons return to the main menu. Where a handler
 * both hides the sheet and starts something, it hides the sheet first, so a new sheet set by the
 * started work is not cleared right afterwards.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * The connection overview's sheet callbacks (used by UniverseBrareDexBottomSheet).
 */
class UniverseBrareDexFragmentCallbacks(private val fragment: UniverseBrareDexFragment) {
    /**
     * A getter, so these callbacks need the fragment's view model to exist when they are invoked.
     */
    private val viewModel: UniverseBrareDexViewModel get() = fragment.viewModel

    /**
     * Only hides the sheet and starts nothing else; onNoNetworkConfiguredHideClick does the same.
     */
    fun onHideSheetClick() = viewModel.hideSheet()

    /** Checks the device's requirements again. */
    fun onLocalAdminErrorRetryClick() = viewModel.toggleSelftestRunning()
    fun onLocalAdminErrorCloseClick() = viewModel.goBackToMainMenu()
    /**
     * The local administrator, supported features and device-not-ready retries all call
     * toggleSelftestRunning.
     */
    fun onSupportedFeaturesErrorRetryClick() = viewModel.toggleSelftestRunning()
    fun onSupportedFeaturesErrorCloseClick() = viewModel.goBackToMainMenu()
    fun onDeviceNotReadyRetryClick() = viewModel.toggleSelftestRunning()
    fun onDeviceNotReadyCancelClick() = viewModel.goBackToMainMenu()

    fun onNoNetworkConfiguredHideClick() = viewModel.hideSheet()
    /**
     * Goes to the next device setup without calling hideSheet first.
     */
    fun onNoNetworkConfiguredOnNextDeviceClick() = viewModel.systemTimeStateFactory.onSetupNextDevice()
    fun onNoNetworkConfiguredOnGoBackToMainMenuClick() {
        // The sheet is hidden before the return to the main menu starts.
        viewModel.hideSheet()
        viewModel.systemTimeStateFactory.onInitiateGoBackToMainMenu()
    }

    fun onFirmwareUpdateGoToFirmwareClick() {
        viewModel.hideSheet()
        // The firmware route is written fully qualified because this file does not import
        // UniverseNavigationRoute.
        viewModel.navigator.navigate(app.navigation2.UniverseNavigationRoute.ClusterTypeRoute.FirmwareUpdateScreen)
    }
    fun onFirmwareUpdateCloseClick() = viewModel.goBackToMainMenu()

    fun onSelftestLocalAdminErrorBackToMainMenuClick() = viewModel.goBackToMainMenu()
    fun onSelftestNotSupportedErrorBackToMainMenuClick() = viewModel.goBackToMainMenu()

    fun onSetSystemTimeErrorRetryClick() = viewModel.systemTimeStateFactory.onSystemTimeErrorRetryClick()
    /**
     * Hides the sheet and then refreshes the selftest factory, which runs the time check again.
     */
    fun onCheckSystemTimeErrorRetryClick() {
        viewModel.hideSheet()
        viewModel.selftestStateFactory.refreshable.refresh()
    }
    fun onSystemTimeErrorCloseClick() = viewModel.goBackToMainMenu()

    /** Retries what [sheetState] failed at: the firmware check, the time setting, the time check, else the requirements. */
    fun onGeneralErrorRetryClick(sheetState: SheetState.UniverseBrareDex) {
        viewModel.hideSheet()
        // Any UniverseBrareDex sheet not listed falls to the else branch and toggles the selftest.
        when (sheetState) {
            is SheetState.UniverseBrareDex.Retry -> viewModel.preCommissioningStateFactory.refreshable.refresh()
            is SheetState.UniverseBrareDex.SystemTimeError.SetSystemTime -> viewModel.systemTimeStateFactory.onSystemTimeErrorRetryClick()
            is SheetState.UniverseBrareDex.SystemTimeError.CheckSystemTime -> viewModel.selftestStateFactory.refreshable.refresh()
            else -> viewModel.toggleSelftestRunning()
        }
    }
}
