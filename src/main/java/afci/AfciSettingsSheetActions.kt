package afci

/**
 * The AFCI screen's sheet buttons. The screen's sheets name them by their use (retry or cancel the
 * failed write, dismiss or hide the sheet); each is one of the three basic actions.
 */
interface AfciSettingsSheetActions {
    fun confirm()
    fun cancel()
    fun retry()

    /** A failed write is retried by writing again. */
    fun onSetAfciConfigurationFailedRetryClick() = confirm()
    fun onSetAfciConfigurationFailedCancelClick() = cancel()
    fun onRetryClick() = retry()
    fun onDismissSheet() = cancel()
    fun onHideSheetClick() = cancel()
}
