package de.telnevio.installer.features.service.repair.view

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import binding.RepairScreenBinding
import connection.DeviceConnectionProvider
import de.telnevio.apps.android.qrscanner.model.QrCodeData
import de.telnevio.apps.android.qrscanner.model.QrCodeScannerConfig
import de.telnevio.installer.R
import de.telnevio.installer.features.service.repair.viewmodel.RepairViewModel
import ui.loading.LoadingActivity
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import qrscanner.QrCodeResultHandler
import repair.ProductAdapter
import app.repair.ui.ProductItemClickListener
import app.repair.ui.RepairActivityHolder
import app.repair.ui.RepairAndCustomerErrorHandler
import app.repair.ui.RepairAndCustomerResultHandler
import app.repair.ui.RepairAndCustomerStateObserver
import repair.RepairDataHandler
import app.repair.ui.RepairErrorDialogFactory
import app.repair.ui.ScanButtonAndTabHandler
import app.scanner.QrCodeScannerContract
import app.scanner.ScanListener
import app.ui.ContentViewBinder
import app.ui.PasswordToggleTouchListener

class RepairActivity : LoadingActivity() {

	private var binding: RepairScreenBinding? = null
	private val analytics by lazy { get<DeviceConnectionProvider>() }
	private val viewModel by viewModel<RepairViewModel>()
	/**
	 * Starting with an empty list lets the adapter report zero items before the first repair data
	 * arrives.
	 */
	private val adapter = ProductAdapter().apply { items = listOf() }

	/**
	 * The error dialog is built only on first use, after the activity exists.
	 */
	private val errorDialog = lazy(RepairErrorDialogFactory(this))

	// Scanned QR codes are handed to the view model
	private val qrCodeScanner: ActivityResultLauncher<QrCodeScannerConfig> = registerForActivityResult(
		QrCodeScannerContract(),
		QrCodeResultHandler(object : ScanListener {
			// A cancelled scan leaves the current state unchanged.
			override fun onCancelled() {}

			override fun onQrCodeScanned(qrCode: QrCodeData) {
				viewModel.onQrCodeScanned(qrCode)
			}
		})
	)

	override val enabled = true

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		ContentViewBinder.bind(RepairScreenBinding.inflate(layoutInflater).also { binding = it })
		setContentView(binding?.root)
		binding?.run {
			setSupportActionBar(toolbar)
			supportActionBar?.apply {
				o()
				m(true)
				n(true)
			}
		}

		// The touch listener on the search field also drives the scan button and tab handling.
		binding?.searchField?.let { searchField ->
			searchField.setOnTouchListener(PasswordToggleTouchListener(searchField, ScanButtonAndTabHandler(this, 0)))
		}

		binding?.searchField?.onItemClickListener = ProductItemClickListener(this)

		binding?.recyclerView?.adapter = adapter
		adapter.holder = RepairActivityHolder(this)

		binding?.recyclerView?.run {
			layoutManager = LinearLayoutManager(this@RepairActivity, LinearLayoutManager.VERTICAL, false)
			// A vertical divider goes between rows; if the drawable cannot be loaded, the default
			// divider stays.
			addItemDecoration(DividerItemDecoration(this@RepairActivity, DividerItemDecoration.VERTICAL).apply {
				this@RepairActivity.getDrawable(R.drawable.divider)?.let { setDrawable(it) }
			})
		}

		// The four observers split UI state, errors, list data and results into separate streams,
		// all bound to this activity's lifecycle.
		viewModel.uiState.observe(this, Observer(RepairAndCustomerStateObserver(this, 0)))

		viewModel.errorEvents.observe(this, Observer(RepairAndCustomerErrorHandler(this, 0)))

		viewModel.repairItems.observe(this, Observer(RepairDataHandler(this, 0)))

		viewModel.resultEvents.observe(this, Observer(RepairAndCustomerResultHandler(this, 0)))


	}

	override fun onDestroy() {
		binding = null
		super.onDestroy()
	}

	override fun onSupportNavigateUp(): Boolean {
		onBackPressed()
		return true
	}

}
