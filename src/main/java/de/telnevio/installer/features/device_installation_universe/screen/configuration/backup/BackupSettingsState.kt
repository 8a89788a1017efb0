/*
 * Models the backup settings screen as a closed set of states, each carrying a bottom-sheet state.
 * The holder interfaces let callers read the selected type or the type list without matching every
 * variant.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup

import de.telnevio.apps.android.digitaltwin.entity.talvidor.TalviDorType
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

internal sealed class BackupSettingsState {
    abstract val sheetState: SheetState.SheetStateBase

    /**
     * Loading and Data carry the same fields and differ only in which state they are.
     */
    data class Loading(
        override val backupType: TalviDorType,
        override val backupTypes: List<TalviDorType>,
        override val sheetState: SheetState.SheetStateBase,
    ) : BackupSettingsState(), BackupTypeHolder, BackupTypeListHolder

    /**
     * Error keeps the selected type but has no list of types to offer.
     */
    data class Error(
        override val backupType: TalviDorType,
        override val sheetState: SheetState.SheetStateBase,
    ) : BackupSettingsState(), BackupTypeHolder

    data class Data(
        override val backupType: TalviDorType,
        override val backupTypes: List<TalviDorType>,
        override val sheetState: SheetState.SheetStateBase,
    ) : BackupSettingsState(), BackupTypeHolder, BackupTypeListHolder

    /**
     * When it is built without arguments, the sheet state is SheetState.None.
     */
    data class Empty(override val sheetState: SheetState.SheetStateBase = SheetState.None) : BackupSettingsState()

    /**
     * Only Loading and Data implement this interface.
     */
    sealed interface BackupTypeListHolder {
        val backupTypes: List<TalviDorType>
    }

    /**
     * Every variant except Empty implements this interface.
     */
    sealed interface BackupTypeHolder {
        val backupType: TalviDorType
    }
}
