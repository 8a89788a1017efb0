/*
 * A screen for picking a device and listing its documents. The device comes from an auto-complete
 * input or a QR scan, and the list below follows the shared view model. onCreateView inflates the
 * layout and checks its required children, onViewCreated wires listeners, the adapter and
 * observers, and onDestroyView drops the binding. The view model is scoped to the activity, so
 * other screens of that activity share its state. Its LiveData are observed with the view
 * lifecycle, so the observers stop when the view is destroyed. Callbacks and observers are small
 * handler objects that each hold this fragment.
 */
package app.documentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.telnevio.apps.android.qrscanner.model.QrCodeData
import de.telnevio.apps.android.qrscanner.model.QrCodeScannerConfig
import de.telnevio.installer.features.service.document.viewmodel.DocumentationViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.loading.LoadingFragment
import app.scanner.ScanListener
import app.support.ViewFinder
import app.ui.PasswordToggleTouchListener
import de.telnevio.installer.R
import app.connect.ConnectionConfigFactory
import qrscanner.QrScannerLauncher
import app.view.binding.DocumentSearchBinding
import app.documentation.ui.QrScanConfigLambda
import app.documentation.ui.ProductClickListener as DeviceSuggestionClickListener
import app.documentation.ui.DocumentOpenLambda
import app.documentation.ui.DocumentSaveLambda
import app.documentation.ui.ContentStateLambda
import app.documentation.ui.ErrorStateLambda
import app.documentation.ui.ItemChangedHandler

class DocumentSearchFragment : LoadingFragment() {
    /**
     * Koin's activityViewModel gives the instance owned by the host activity, so its state
     * survives this fragment's view being recreated.
     */
    val viewModel: DocumentationViewModel by activityViewModel()
    /**
     * Belongs to the fragment rather than its view, so the list it holds outlives view recreation.
     * onViewCreated attaches it to each new RecyclerView.
     */
    @JvmField val adapter = DocumentListAdapter().apply { documents = emptyList() }
    /**
     * Built on first use, because requireActivity throws if the fragment is not yet attached.
     */
    val scannerConfig by lazy { ConnectionConfigFactory(requireActivity()).create().qrCodeScannerConfig }
    /** The error sheet a failed scan shows, built once. */
    val scanLazy = lazy(ErrorInformationDialogLambda(this))

    /** The loading indicator, as the state observers switch it. */
    fun setLoading(show: Boolean) = showLoading(show)

    val qrScanLauncher: ActivityResultLauncher<QrCodeScannerConfig> =
        with(QrScannerLauncher) { registerQrScanner(object : ScanListener {
            // A scanned code goes straight to the view model, and cancelling does nothing.
            override fun onScanned(qrCode: QrCodeData) {
                viewModel.selectDeviceFromQrCode(qrCode)
            }

            override fun onCancel() {}
        }) }

    /**
     * Registered during construction, because registerForActivityResult must be called before the
     * fragment is created. The result is ignored.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }

    /**
     * Non-null only between onCreateView and onDestroyView, so views must not be reached through
     * it outside that window.
     */
    @JvmField var binding: DocumentSearchBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.frag_select_device, container, false)

        // Every required view must be present; the id of the first missing one is reported.
        var missingId = R.id.sid_input
        val sidInput = ViewFinder.findChildViewById(view, R.id.sid_input) as AutoCompleteTextView?
        if (sidInput != null) {
            missingId = R.id.frag_select_device_recyclerview
            val deviceRecycler = ViewFinder.findChildViewById(view, R.id.frag_select_device_recyclerview) as RecyclerView?
            if (deviceRecycler != null) {
                missingId = R.id.deviceName
                // The device name view only has to exist; it is not kept in the binding.
                if ((ViewFinder.findChildViewById(view, R.id.deviceName) as TextView?) != null) {
                    missingId = R.id.device_serial_number
                    val deviceSerialNumber = ViewFinder.findChildViewById(view, R.id.device_serial_number) as TextView?
                    if (deviceSerialNumber != null) {
                        missingId = R.id.frag_select_device_device_info_card
                        val deviceInfo = ViewFinder.findChildViewById(view, R.id.frag_select_device_device_info_card) as View?
                        if (deviceInfo != null) {
                            // The root is cast to LinearLayout, so a layout with a different root
                            // type throws a ClassCastException.
                            val root = view as LinearLayout
                            binding = DocumentSearchBinding(root, sidInput, deviceRecycler, deviceSerialNumber, deviceInfo)
                            return root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // The fragment outlives its view, so the binding is cleared and no destroyed views stay
        // reachable.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local copy allows a smart cast. If it is null, only the adapter callbacks and
        // observers below are set up.
        val binding = binding
        if (binding != null) {
            val searchInput = binding.selectDeviceButton
            searchInput.setOnTouchListener(PasswordToggleTouchListener(searchInput, QrScanConfigLambda(this)))
            searchInput.setOnItemClickListener(DeviceSuggestionClickListener(this))

            binding.deviceRecycler.apply {
                layoutManager = LinearLayoutManager(requireContext())
                addItemDecoration(
                    DividerItemDecoration(
                        requireContext(),
                        LinearLayoutManager.VERTICAL
                    ).apply {
                        // If the divider drawable cannot be loaded, setDrawable is skipped and the
                        // decoration keeps its default divider.
                        this@DocumentSearchFragment.requireContext().getDrawable(R.drawable.ic_divider)
                            ?.let {
                                setDrawable(it)
                            }
                    }
                )
                // The qualifier is needed because, inside apply, a bare adapter would name the
                // RecyclerView's own property.
                adapter = this@DocumentSearchFragment.adapter
            }
        }

        // Both callbacks are assigned again on each view creation, which replaces the handlers
        // from the earlier view.
        adapter.onItemClick = DocumentOpenLambda(this)

        adapter.onItemAction = DocumentSaveLambda(this)

        viewModel.documentsState.observe(viewLifecycleOwner, ContentStateLambda(this))

        // Null selections are skipped. Only a non-null device reaches the handler.
        viewModel.selectedDevice.observe(viewLifecycleOwner) { it?.let(ErrorStateLambda(this)) }

        viewModel.uiState.observe(viewLifecycleOwner, StateObserver(this))

        viewModel.changedIndex.observe(viewLifecycleOwner, ItemChangedHandler(this))
    }
}
