/*
 * Hosts the self-test screen in a ComposeView and acts as both of its callback listeners. It maps
 * the view model's state to the screen's card states. Start, repeat and the sheet's rerun all
 * submit the same view model submittable, while the sheet's other buttons only hide the sheet. A
 * download tap hands the view model localized report labels and a path under the app's files. Once
 * the state holds a completed result with a file, the fragment opens or shares that file through
 * the file provider and then tells the view model the result is consumed.
 */
package de.telnevio.installer.features.device_installation_universe.screen.selftest

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation2.ScreenNavigator2
import app.selftest.model.SelftestPdfStrings
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.selftest.entity.SelftestPdfIntentType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import selftest.state.SelftestScreenUiState
import selftestui.ScreenState
import selftest.state.SelftestUiState as CardState
import selftestui.SelftestUiState

/**
 * The self-test (DeviceInitializationRoute.SelftestScreen): the device runs its self-test on the
 * start button, the card shows the run and its result, and the result's report can be downloaded.
 */
class SelftestFragment : Fragment(), SelftestScreenCallbacks, SelftestSheetClickListener {

    internal val viewModel by viewModel<SelftestViewModel>()
    private val navigator: ScreenNavigator2 by inject()
    /**
     * The sheet handler is injected on its own, apart from the view model; cancel and hide act on
     * it directly.
     */
    private val sheetStateHandler: SheetStateHandler by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle owner rather than on
            // detach, so it lives as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsStateWithLifecycle stops collecting while the view's lifecycle is below
                // STARTED.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                val file = (uiState.contentState as? SelftestUiState.Result.Completed)?.file
                // The effect is keyed on the file, so recomposing with the same completed file
                // does not open it again. A null file, meaning any state other than Completed,
                // does nothing.
                LaunchedEffect(file) { file?.let(::openReport) }
                SelftestScreen(uiState.toScreenUiState(), this@SelftestFragment, this@SelftestFragment)
            }
        }

    override fun onBackClick() = navigator.navigateBack()
    override fun onCloseClick() = navigator.exit()
    override fun onMainMenuClick() = navigator.exit()
    /**
     * Start, repeat and the sheet's rerun all call the same submit.
     */
    override fun onStartSelftestClick() = viewModel.submittable.submit()
    override fun onRepeatTestClick() = viewModel.submittable.submit()
    override fun onRerunTestClick() = viewModel.submittable.submit()
    override fun onCancelClick() = sheetStateHandler.hide()
    override fun onHideSheetClick() = sheetStateHandler.hide()

    override fun onDownloadPdfClick() {
        // The target is always the same fixed name under filesDir, passed as a plain path rather
        // than a URI.
        viewModel.onDownloadPdfClick(pdfStrings(), java.io.File(requireContext().filesDir, REPORT_FILE).path)
    }

    /**
     * Opens (or shares) the written report with an app that shows PDFs, then lets the result go. Other
     * apps get it through the app's file provider (the app's files: files-path).
     */
    private fun openReport(file: selftestmodel.SelftestPdfFile) {
        // A file: URI is reduced to its path, and any other string, such as the plain path given
        // by onDownloadPdfClick, is used as it is.
        val path = Uri.parse(file.uri).takeIf { it.scheme == "file" }?.path ?: file.uri
        // FileProvider.getUriForFile throws IllegalArgumentException for a file outside the roots
        // configured for this authority.
        val uri = FileProvider.getUriForFile(requireContext(), FILE_PROVIDER, java.io.File(path))
        // OPEN views the PDF directly. SHARE wraps a send intent in a chooser, and the read grant
        // below is added to the chooser intent.
        val intent = when (file.type) {
            SelftestPdfIntentType.OPEN -> Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
            SelftestPdfIntentType.SHARE -> Intent.createChooser(Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri), null)
        }.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            // no app shows PDFs: the report stays in the app's files
        }
        // This runs after a started activity and after the missing-app case alike, so the result
        // is released even when no app showed it.
        viewModel.onPdfResultConsumed()
    }

    /**
     * The report's labels come from string resources, so they follow the phone's language.
     */
    private fun pdfStrings() = SelftestPdfStrings(
        autotestTitle = getString(R.string.selftest_pdf_title),
        serialNumber = getString(R.string.selftest_pdf_serial_number),
        deviceInfo = getString(R.string.selftest_pdf_device_info),
        deviceType = getString(R.string.selftest_pdf_device_type),
        testDate = getString(R.string.selftest_pdf_test_date),
        summary = getString(R.string.selftest_pdf_summary),
        timestamp = getString(R.string.selftest_pdf_timestamp),
        subtestName = getString(R.string.selftest_pdf_subtest),
        measuredValue = getString(R.string.selftest_pdf_measured_value),
        normValue = getString(R.string.selftest_pdf_norm_value),
        disconnectionTimeInSeconds = getString(R.string.selftest_pdf_disconnection_time),
        testOutcomeTagName = getString(R.string.selftest_pdf_outcome),
        testOutcomeGood = getString(R.string.selftest_pdf_outcome_good),
        testOutcomeBad = getString(R.string.selftest_pdf_outcome_bad),
    )

    private companion object {
        const val REPORT_FILE = "selftest-report.pdf"
        // It must equal the authority of the FileProvider declared in the manifest, or
        // getUriForFile throws.
        const val FILE_PROVIDER = "de.telnevio.installer.customer.files"
    }
}

/** The view model's state as the screen draws it: a run without results shows as not run yet. */
internal fun ScreenState.toScreenUiState() = SelftestScreenUiState(
    contentState = when (val content = contentState) {
        // Idle and NoResult both map to the idle card, so a device without a stored result shows
        // the not-yet-run state.
        SelftestUiState.Idle, SelftestUiState.NoResult -> CardState.SelftestUiStateIdle
        // A failed run shows the error card. The result states below keep their time for the card:
        // the Completed, PdfLoading and PdfFailed states map to the card's success, loading and
        // failure results.
        SelftestUiState.Failed -> CardState.SelftestUiStateError
        is SelftestUiState.Running -> CardState.SelftestUiStateRunning(content.progress)
        is SelftestUiState.Result.Completed -> CardState.SelftestUiStateResult.Success(content.time)
        is SelftestUiState.Result.PdfLoading -> CardState.SelftestUiStateResult.Loading(content.time)
        is SelftestUiState.Result.PdfFailed -> CardState.SelftestUiStateResult.Failure(content.time)
    },
    sheetState = sheetState,
)
