/*
 * Holds what the AFCI settings screen draws: the current configuration and the sheet state. Both
 * variants carry the same two fields; SendingData makes AfciSettingsScreen show its progress
 * indicator, while Data does not.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.afci

import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

sealed class AfciSettingsUiState {
    abstract val config: AfciConfiguration
    abstract val sheetState: SheetState.SheetStateBase
    data class Data(
        override val config: AfciConfiguration,
        override val sheetState: SheetState.SheetStateBase,
    ) : AfciSettingsUiState()
    data class SendingData(
        override val config: AfciConfiguration,
        override val sheetState: SheetState.SheetStateBase,
    ) : AfciSettingsUiState()
}
