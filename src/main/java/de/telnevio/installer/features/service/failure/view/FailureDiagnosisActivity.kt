/*
 * Runs the failure-diagnosis screen. The screen has a device input field that accepts list
 * selections and can start a QR scan through its touch listener, a search field whose text changes
 * go to a filter listener, and a divider-decorated error list. The activity is the shared state
 * for its helpers: each listener, renderer and action is built with the activity itself and can
 * reach its public viewModel, binding and adapter. The view model exposes four LiveData streams,
 * and each is rendered by its own observer. A scanned QR code goes back to the view model through
 * selectDeviceFromQrCode.
 */
package de.telnevio.installer.features.service.failure.view

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.failure.view.ErrorInfoSheetFactory
import app.config.DeviceConnectionProvider
import databinding.FailureDiagnosisBinding
import de.telnevio.apps.android.qrscanner.model.QrCodeData
import de.telnevio.apps.android.qrscanner.model.QrCodeScannerConfig
import de.telnevio.installer.R
import de.telnevio.installer.features.service.failure.viewmodel.FailureDiagnosisViewModel
import failure.ErrorInfoUpdater
import app.failure.view.ErrorsStateRenderer
import app.failure.view.FailureFilterListener
import failure.ItemSelectListener
import app.failure.view.OpenErrorDetailsAction
import app.failure.view.ProductErrorListAdapter
import failure.ProductListRenderer
import app.failure.view.QrScanLauncher
import ui.loading.LoadingActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import qrscanner.QrCodeResultHandler
import app.scanner.QrCodeScannerContract
import app.scanner.ScanListener
import app.ui.PasswordToggleTouchListener
import app.ui.setOnTextChange
import setup.setUpViewBinding as prepareBinding

class FailureDiagnosisActivity : LoadingActivity() {

    /**
     * Public so the helper objects that receive the activity can reach it.
     */
    val viewModel: FailureDiagnosisViewModel by viewModel()
    var binding: FailureDiagnosisBinding? = null
    /**
     * This is a Koin Lazy, so the provider is resolved only when its value is first read.
     */
    val serviceLazy = inject<DeviceConnectionProvider>()
    /**
     * Both lists start as the same empty list, so nothing is visible until new lists are assigned.
     */
    val adapter = ProductErrorListAdapter().apply {
        allErrors = emptyList()
        visibleErrors = allErrors
    }

    /**
     * The factory is only built the first time the Lazy's value is read.
     */
    val infoSheetFactory = lazy {
        ErrorInfoSheetFactory(this@FailureDiagnosisActivity)
    }

    override fun usesFixedFontScale() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = FailureDiagnosisBinding.inflate(layoutInflater).also {
            prepareBinding(it)
        }
        setContentView(binding?.root)

        binding?.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)

            deviceInput.apply {
                onItemClickListener = ItemSelectListener(this@FailureDiagnosisActivity)
            }

            recyclerView.apply {
                // Unlike the detail screen, the layout manager and divider here use the
                // application context.
                layoutManager = LinearLayoutManager(applicationContext)
                val decoration = DividerItemDecoration(
                    applicationContext,
                    DividerItemDecoration.VERTICAL
                )
                getDrawable(R.drawable.divider_vertical_large)?.let {
                    decoration.setDrawable(it)
                }
                addItemDecoration(decoration)
                // The qualified name selects the activity's adapter field rather than
                // RecyclerView's own adapter property inside this apply block.
                adapter = this@FailureDiagnosisActivity.adapter
                this@FailureDiagnosisActivity.adapter.clickListener = ErrorClickHandler(this@FailureDiagnosisActivity)
            }

            searchText.setOnTextChange(
                FailureFilterListener(this@FailureDiagnosisActivity)
            )
        }

        // The touch listener receives the field itself and a launcher bound to this activity.
        binding?.deviceInput?.let { acTextView ->
            acTextView.setOnTouchListener(PasswordToggleTouchListener(acTextView, QrScanLauncher(this)))
        }

        // All four observers are tied to this activity's lifecycle and receive the activity.
        viewModel.uiState.observe(this@FailureDiagnosisActivity, Observer(ProductListRenderer(this@FailureDiagnosisActivity)))
        viewModel.selectedDevice.observe(this, Observer(ErrorInfoUpdater(this)))
        viewModel.infos.observe(this, Observer(ErrorsStateRenderer(this)))
        viewModel.pairEvent.observe(this, Observer(OpenErrorDetailsAction(this)))
    }

    /**
     * The launcher is registered as a property initializer, so registration happens during
     * construction, before the activity is started, as the Activity Result API requires.
     */
    val qrScannerLauncher: ActivityResultLauncher<QrCodeScannerConfig> = registerForActivityResult(
        QrCodeScannerContract(),
        QrCodeResultHandler(object : ScanListener {

            override fun onScanned(qrCode: QrCodeData) = viewModel.selectDeviceFromQrCode(qrCode)
            // A cancelled scan leaves the current device selection unchanged.
            override fun onCancel() = Unit
        })
    )

    override fun onDestroy() {
        // The view binding is released before the superclass tears the activity down.
        binding = null
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts as a back press; returning true marks the event as handled.
        onBackPressed()
        return true
    }

    /** A click on an error row of [adapter]: ProductErrorViewHolder pairs it with the selected product. */
    class ErrorClickHandler(val activity: FailureDiagnosisActivity)
}
