/*
 * Lets the user find a product to repair, either by typing in a search field or by scanning a QR
 * code, and lists its repair cases vertically with dividers. The QR scanner launcher is registered
 * while the activity is being constructed, as the activity result API requires, and scanned codes
 * go to the view model. onCreate sets up the binding, toolbar, search field listeners and list. It
 * then subscribes four handlers to the view model's LiveData streams. Those handlers react to UI
 * state, the device picked from a QR code, guideline state and product selection.
 */
package de.telnevio.installer.features.service.repair.view

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import binding.RepairScreenBinding
import app.config.DeviceConnectionProvider
import de.telnevio.apps.android.qrscanner.model.QrCodeData
import de.telnevio.apps.android.qrscanner.model.QrCodeScannerConfig
import de.telnevio.installer.R
import de.telnevio.installer.features.service.repair.viewmodel.RepairViewModel
import ui.loading.LoadingActivity
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import qrscanner.QrCodeResultHandler
import app.repair.ui.RepairCaseAdapter as ProductAdapter
import app.repair.ui.ProductItemClickListener
import app.repair.ui.RepairActivityHolder
import app.repair.ui.RepairQrProductHandler
import app.repair.ui.RepairCaseResultHandler
import app.repair.ui.RepairProductsStateObserver
import repair.RepairDataHandler
import app.repair.ui.RepairErrorDialogFactory
import app.repair.ui.RepairScanLauncher
import app.scanner.QrCodeScannerContract
import app.scanner.ScanListener
import setup.setUpViewBinding
import app.ui.PasswordToggleTouchListener

class RepairActivity : LoadingActivity() {

	var binding: RepairScreenBinding? = null
	/**
	 * The provider is resolved from Koin only on first access to value, not when the activity is
	 * created.
	 */
	val analyticsLazy = lazy { get<DeviceConnectionProvider>() }
	val viewModel by viewModel<RepairViewModel>()
	/**
	 * Starts with an empty list, so nothing is shown until a state update fills it.
	 */
	internal val adapter = ProductAdapter().apply { repairCases = listOf() }

	/**
	 * The factory is passed as the lazy initializer, so it runs once, on first access, and the
	 * result is reused afterwards.
	 */
	internal val errorDialog = lazy(RepairErrorDialogFactory(this))

	// Scanned QR codes are handed to the view model
	val qrScannerLauncher: ActivityResultLauncher<QrCodeScannerConfig> = registerForActivityResult(
		QrCodeScannerContract(),
		QrCodeResultHandler(object : ScanListener {
			// A cancelled scan is ignored and leaves the current selection unchanged.
			override fun onCancel() {}

			override fun onScanned(qrCode: QrCodeData) {
				viewModel.selectDeviceFromQrCode(qrCode)
			}
		})
	)

	override fun usesFixedFontScale() = true

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setUpViewBinding(RepairScreenBinding.inflate(layoutInflater).also { binding = it })
		setContentView(binding?.root)
		binding?.run {
			setSupportActionBar(toolbar)
			supportActionBar?.apply {
				setDisplayShowTitleEnabled(false)
				setDisplayHomeAsUpEnabled(true)
				setDisplayShowHomeEnabled(true)
			}
		}

		// The touch listener gets both the field and a scan launcher built from this activity.
		binding?.searchField?.let { searchField ->
			searchField.setOnTouchListener(PasswordToggleTouchListener(searchField, RepairScanLauncher(this)))
		}

		binding?.searchField?.onItemClickListener = ProductItemClickListener(this)

		binding?.recyclerView?.adapter = adapter
		adapter.clickListener = RepairActivityHolder(this)

		binding?.recyclerView?.run {
			layoutManager = LinearLayoutManager(this@RepairActivity, LinearLayoutManager.VERTICAL, false)
			addItemDecoration(DividerItemDecoration(this@RepairActivity, DividerItemDecoration.VERTICAL).apply {
				// If the drawable cannot be loaded, the decoration keeps its default divider.
				this@RepairActivity.getDrawable(R.drawable.divider)?.let { setDrawable(it) }
			})
		}

		// Each observer is bound to this activity's lifecycle and receives updates only while it
		// is active.
		viewModel.uiState.observe(this, Observer(RepairProductsStateObserver(this)))

		viewModel.selectedDevice.observe(this, Observer(RepairQrProductHandler(this)))

		viewModel.guidelinesState.observe(this, Observer(RepairDataHandler(this, 0)))

		viewModel.productSelected.observe(this, Observer(RepairCaseResultHandler(this)))


	}

	override fun onDestroy() {
		// Dropping the binding reference keeps the destroyed view hierarchy from being held by
		// this activity.
		binding = null
		super.onDestroy()
	}

	override fun onSupportNavigateUp(): Boolean {
		// The toolbar's up arrow acts exactly like the back button.
		onBackPressed()
		return true
	}

}
