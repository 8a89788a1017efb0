/*
 * Runs the screen that connects to a device over Wi-Fi. On view creation it gets the
 * activity-scoped DeviceConnectionViewModel, fills its texts from the view model's config, starts
 * observing connectionState, and then requests the Wi-Fi and location permissions. The permission
 * result and the return from the Wi-Fi panel write request states into connectionState. The
 * observer reacts to each state by opening the Wi-Fi panel, showing a toast, showing a
 * WifiConnectDialogFragment tagged "wifi", or dismissing that dialog and adding WebUiFragment once
 * the connection succeeds. QR scan results and cancellations pass to the view model through
 * ScanListener, so viewModel must be set before any callback runs.
 */
package connect2

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.scanner.ScanListener
import de.telnevio.installer.R
import de.telnevio.apps.android.connect.webui.WebUiFragment
import de.telnevio.apps.android.qrscanner.model.QrCodeData
import device.connect.DeviceConnectionViewModel
import device.connect.NavigateBackEvent
import device.connect.DeviceWifiConnect as WifiConnectState
import device.connect.DeviceWifiConnectionError as WifiConnectionErrorState
import device.connect.DeviceWifiConnectionSuccess as WifiConnectionSuccessState
import device.connect.WifiEnableRequest
import device.connect.WifiPanelRequest
import device.connect.WifiSettingsRequest
import qrscanner.QrScannerLauncher
import de.telnevio.apps.android.connect.databinding.FragmentConnectBinding

class ConnectFragment : Fragment(), ScanListener {

    /**
     * Set only between onCreateView and onDestroyView and null at other times, so every access
     * uses a safe call.
     */
    private var binding: FragmentConnectBinding? = null
    /**
     * Assigned in onViewCreated; the launcher callbacks and ScanListener methods read it, so
     * calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: DeviceConnectionViewModel

    companion object {
        /**
         * listOfNotNull drops the null entry, so below API 33 (TIRAMISU) the array holds four
         * permissions, and from 33 on it holds five, adding NEARBY_WIFI_DEVICES.
         */
        @Suppress("ktlint:standard:chain-method-continuation")
        private val REQUIRED_PERMISSIONS = listOfNotNull(
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.NEARBY_WIFI_DEVICES else null,
        ).toTypedArray()
    }

    /**
     * Registered while the fragment is being constructed, as Activity Result registration
     * requires; the scan button later launches it with the config's scanner settings.
     */
    private val qrScanLauncher = with(QrScannerLauncher) { registerQrScanner(this@ConnectFragment) }

    /**
     * Only the two Wi-Fi state permissions decide the branch; the location and nearby-devices
     * results are not checked.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { isGranted ->
            val wifiPermissionsGranted =
                isGranted[Manifest.permission.ACCESS_WIFI_STATE] == true
                        && isGranted[Manifest.permission.CHANGE_WIFI_STATE] == true

            val liveData = viewModel.connectionState
            if (wifiPermissionsGranted) {
                val manager = viewModel.wifiManager
                if (manager == null || !manager.isWifiEnabled) {
                    // Below Android 10 (Q) the code turns Wi-Fi on directly; when manager is null
                    // the safe call does nothing and no state is posted.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        manager?.isWifiEnabled = true
                    } else {
                        // to let the user a chance to toggle Wifi settings
                        liveData.value = WifiPanelRequest
                    }
                }
            } else {
                // LiveData.value must be set on the main thread, which is where result callbacks
                // are delivered.
                liveData.value = WifiEnableRequest
            }
        }

    // handles the return from the Wi-Fi settings panel
    private val wifiSettingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            val manager = viewModel.wifiManager
            // The result code is ignored; WifiSettingsRequest is posted only when Wi-Fi is still
            // off, or there is no manager, after the panel closes.
            if (manager == null || !manager.isWifiEnabled) {
                val liveData = viewModel.connectionState
                liveData.value = WifiSettingsRequest
            }
        }

    override fun onCancel() {
        viewModel.onCancel()
    }

    override fun onScanned(qrCode: QrCodeData) {
        viewModel.onScanned(qrCode)
    }

    /**
     * Finds the dialog by the "wifi" tag used when it is shown; an IllegalStateException from
     * dismiss is swallowed.
     */
    fun dismissWifiDialog() {
        try {
            val wifiDialog = childFragmentManager.findFragmentByTag("wifi")
            if (wifiDialog != null && wifiDialog is WifiConnectDialogFragment) {
                wifiDialog.dismiss()
            }
        } catch (ex: IllegalStateException) {
            // ignored
        }
    }

    fun showToast() {
        // Every error-like state shows this same config message rather than data from the state
        // object; the message may be null.
        val errorMsg = viewModel.deviceConnectionConfig?.connectionError
        Toast.makeText(requireActivity(), errorMsg, Toast.LENGTH_SHORT)
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentConnectBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Republishes the config title into viewModel.ssid each time the fragment resumes.
        viewModel.ssid.value = viewModel.deviceConnectionConfig?.explanationTitle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so fragments of that activity share this view model and its
        // connection state.
        viewModel = requireActivity().run {
            ViewModelProvider(this.viewModelStore, this.defaultViewModelProviderFactory, this.defaultViewModelCreationExtras).get(
                DeviceConnectionViewModel::class.java
            )
        }

        binding?.connectExplanationText?.text = viewModel.deviceConnectionConfig?.explanationText
        binding?.connectScanButton?.text = viewModel.deviceConnectionConfig?.explanationButtonText
        binding?.connectScanButton?.setOnClickListener {
            viewModel.deviceConnectionConfig?.qrCodeScannerConfig?.let { conf ->
                qrScanLauncher.launch(conf)
            }
        }

        val liveData = viewModel.connectionState
        // Bound to viewLifecycleOwner, so observation stops when the view and its binding are
        // destroyed.
        liveData.observe(viewLifecycleOwner) { state ->

            if (state is WifiPanelRequest) {
                // Settings.Panel exists only from API 29; on older devices this state does
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val intent = Intent(Settings.Panel.ACTION_WIFI)
                    wifiSettingsLauncher.launch(intent)
                }
            } else if (state is NavigateBackEvent) {
                showToast()
            } else if (state is WifiEnableRequest) {
                showToast()
            } else if (state is WifiSettingsRequest) {
                showToast()
            } else if (state is WifiConnectState) {
                // For example, the title "Device" and the ssid "AP1" give "Device - AP1"; a null
                // config makes the text start with "null".
                val ssidText = "${viewModel.deviceConnectionConfig?.explanationTitle} - ${state.ssid}"
                val wifiDialog = WifiConnectDialogFragment().apply {
                    // This local `state` shadows the observed state inside apply;
                    // WifiConnectDialogFragment reads the "ssid" key.
                    val state = Bundle()
                    state.putString("ssid", ssidText)
                    arguments = state
                }
                wifiDialog.show(childFragmentManager, "wifi")

            } else if (state is WifiConnectionErrorState) {
                dismissWifiDialog()
                showToast()
            } else if (state is WifiConnectionSuccessState) {
                dismissWifiDialog()
                // Adds WebUiFragment over the current content of R.id.frameLayout with a
                // back-stack entry, so Back returns to this screen.
                parentFragmentManager.beginTransaction().apply {
                    val src = WebUiFragment().apply {
                        arguments = bundleOf("ssid" to state.ssid)
                    }
                    add(R.id.frameLayout, src, "WebUI")
                    addToBackStack(null)
                }.commit()
            }
        }

        // Launched last, after the observer is attached, so the states the permission callback
        // sets reach it.
        permissionLauncher.launch(REQUIRED_PERMISSIONS)
    }
}
