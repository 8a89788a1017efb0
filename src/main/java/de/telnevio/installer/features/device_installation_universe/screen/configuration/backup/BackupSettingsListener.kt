/*
 * Implements TalviDorView by forwarding each callback to the hosting fragment's view model.
 * showNone navigates back, showPartial expands the bottom sheet, showFull submits and
 * setBackupType passes on the selection. The view model is looked up on each call, not stored.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup

import app.talvidor.TalviDorView
import de.telnevio.apps.android.digitaltwin.entity.talvidor.TalviDorType
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * Callbacks for backup settings view.
 *
 * @param fragment Fragment which shows the backup view.
 */
public class BackupSettingsListener(
    private val fragment: BackupSettingsFragment,
) : TalviDorView {

    override fun showNone(): Unit = fragment.viewModel.navigator.navigateBack()

    /**
     * An expanded bottom sheet is how the partial case is presented.
     */
    override fun showPartial(): Unit = fragment.viewModel.bottomSheetStateHandler.showSheet(SheetState.SheetStateKind.Expanded)

    override fun showFull(): Unit = fragment.viewModel.submittable.submit()

    override fun setBackupType(backupType: TalviDorType): Unit = fragment.viewModel.setBackupType(backupType)

}
