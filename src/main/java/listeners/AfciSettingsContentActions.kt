package listeners

import de.telnevio.apps.android.digitaltwin.entity.afci.AfciRestartType

/** What the AFCI settings screen's content reports: its bar buttons, the choice, save and retry. */
interface AfciSettingsContentActions {
    fun onBackClick()
    fun onCloseClick()
    fun onContinueClick()
    fun onRetryClick()
    fun onHideSheetClick()
    fun onRestartTypeSelected(afciRestartType: AfciRestartType)
}
