/*
 * Shows a plant's devices in two lists and lets the installer add a device by serial number and
 * product name, with the serial coming from typing or a QR scan. Devices from the shared
 * registration view model are passed to PlantDevicesViewModel, whose devices and additionalDevices
 * lists refill the two adapters, and edits in either list go back through storeDevice. The view
 * model's adding state restyles the add button and form, and its data state is copied to the
 * shared view model. That shared model's activation state enables the confirmation button. QR
 * results come back through onActivityResult and are routed by request code.
 */
package de.telnevio.installer.features.plant_registration.devices.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import de.telnevio.installer.R
import de.telnevio.installer.features.plant_registration.devices.viewmodel.PlantDevicesViewModel
import de.telnevio.installer.features.plant_registration.devices.viewmodel.PlantDevicesViewModel.DeviceAddingState
import de.telnevio.installer.features.plant_registration.register_new_plant.view.InformationBottomSheetDialog
import de.telnevio.installer.features.plant_registration.register_new_plant.viewmodel.PlantRegistrationSharedViewModel
import de.telnevio.installer.features.qrcode_scanner.uimodel.QrEntityModel
import de.telnevio.installer.features.qrcode_scanner.view.QRCodeScannerActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlantRegistrationDevicesFragment : Fragment() {

    private val viewModel: PlantDevicesViewModel by viewModel()
    /**
     * Two separate adapter instances: this one is refilled from viewModel.devices, the other from
     * viewModel.additionalDevices, so each list can be cleared without touching the other.
     */
    private val devicesAdapter = PlantRegistrationDevicesAdapter()
    private val additionalDevicesAdapter = PlantRegistrationDevicesAdapter()
    private val sharedViewModel: PlantRegistrationSharedViewModel by sharedViewModel()
    /**
     * Rebuilt from the latest device list each time viewModel.devices emits.
     */
    private var picker: DeviceNamesPicker? = null

    companion object {
        /**
         * The request codes tell the two scan flows apart in onActivityResult: 1 means a scan
         * started from a device row, 2 means a scan for the new-device serial field.
         */
        const val QR_REQUEST_CODE = 1
        const val NEW_DEVICE_QR_REQUEST_CODE = 2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_plant_registration_devices, container, false)
    }

    /**
     * Every helper below calls requireView(), which throws until onCreateView has returned a view,
     * so setup runs here. The adapters are attached before the observers start filling them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupDevicesRecyclerView()
        setupAdditionalDevicesRecyclerView()
        initConfirmationButton()
        initAddDevicesButton()
        initScanNewDeviceButton()
        observeSharedViewModel()
        observePlantAdditionalDevices()
        observeDevicesAdapterEditTextChanges()
        observeDeviceAddingState()
        observeConfirmationState()
        initDeviceNameAutoCompleteView()
        observeDevicesAdapterClickEvents()
        observeProductsList()
    }

    private fun observeProductsList() {
        // Null emissions are ignored, and each non-null list replaces the suggestion adapter of
        // the device-name field.
        viewModel.products.observe(viewLifecycleOwner) { list ->
            list?.let {
                requireView().findViewById<AutoCompleteTextView>(R.id.edtDeviceName)
                    .setAdapter(ArrayAdapter(requireContext(), R.layout.item_failure_diagnosis_autocompletion, it))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the devices observer is attached again each time the fragment
        // returns to the foreground.
        observePlantRegistrationSharedViewModel()
    }

    private fun initScanNewDeviceButton() {
        // The result comes back with request code 2 and only fills the serial number field; it
        // does not add a device.
        requireView().findViewById<ImageButton>(R.id.btnScanNewDeviceQRCode).setOnClickListener {
            startActivityForResult(
                Intent(requireContext(), QRCodeScannerActivity::class.java),
                NEW_DEVICE_QR_REQUEST_CODE
            )
        }
    }

    private fun observeDevicesAdapterClickEvents() {
        // The scanner is started before the clicked device is recorded, but its result arrives
        // later. So the view model already holds the selection when updateDevicesData is called
        // for request code 1.
        devicesAdapter.clickEvent.observe(viewLifecycleOwner) { plantProductDevice ->
            startActivityForResult(
                Intent(requireContext(), QRCodeScannerActivity::class.java),
                QR_REQUEST_CODE
            )
            viewModel.setCurrentSelectedDevice(plantProductDevice)
        }
    }

    private fun setupDevicesRecyclerView() {
        val manager = LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.rclPlantRegistrationDevices).apply {
            this.adapter = devicesAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.rclPlantRegistrationDevices).apply {
            this.layoutManager = manager
        }
    }

    private fun initAddDevicesButton() {
        requireView().findViewById<Button>(R.id.btnAddDevices).setOnClickListener {
            // Both fields are read as raw text when the button is clicked, and empty strings are
            // passed on unchanged. The outcome comes back through addingDeviceState and is handled
            // in changeAddNewDeviceState.
            viewModel.addNewDevice(
                deviceSerialNumber = requireView().findViewById<TextInputEditText>(R.id.edtPlantDeviceSerialNumber).text.toString(),
                deviceName = requireView().findViewById<AutoCompleteTextView>(R.id.edtDeviceName).text.toString()
            )
        }
    }

    private fun initDeviceNameAutoCompleteView() {
        requireView().findViewById<AutoCompleteTextView>(R.id.edtDeviceName).apply {
            this.setOnItemClickListener { parent, _, position, _ ->
                parent?.adapter?.getItem(position)
            }
        }
    }

    private fun initConfirmationButton() {
        requireView().findViewById<Button>(R.id.btnConfirmation).setOnClickListener {
            // Navigation is only requested by setting the shared view model's value; the
            // transition itself happens wherever that value is observed.
            sharedViewModel.navigation.value =
                PlantRegistrationSharedViewModel.Navigation.NavigateConfirmation()
        }
    }

    private fun observeSharedViewModel() {
        sharedViewModel.devices.observe(viewLifecycleOwner) {
            it?.let { devices -> viewModel.setDevices(devices) }
        }
        // Only ActivateConfirmation enables the button. Every other activation value, including
        // null, disables it.
        sharedViewModel.activation.observe(viewLifecycleOwner) {
            when (it) {
                is PlantRegistrationSharedViewModel.Activation.ActivateConfirmation -> {
                    requireView().findViewById<Button>(R.id.btnConfirmation).isEnabled = true
                }
                else -> {
                    requireView().findViewById<Button>(R.id.btnConfirmation).isEnabled = false
                }
            }
        }
    }

    private fun observeDeviceAddingState() {
        viewModel.addingDeviceState.observe(viewLifecycleOwner) {
            // Null states are skipped, so the button and form keep their last look.
            if (it != null) {
                changeAddNewDeviceState(it)
            }
        }
    }

    private fun observeConfirmationState() {
        viewModel.devicesDataState.observe(viewLifecycleOwner) {
            // Every emission, null included, is forwarded as is, so the shared view model always
            // mirrors this screen's data state.
            sharedViewModel.devicesDataStatus.value = it
        }
    }

    private fun observeDevicesAdapterEditTextChanges() {
        devicesAdapter.observeEditTextChangeEvent().observe(viewLifecycleOwner) {
            // Edits from both lists go to the same storeDevice call, with nothing passed to say
            // which list they came from.
            viewModel.storeDevice(it)
        }
        additionalDevicesAdapter.observeEditTextChangeEvent().observe(viewLifecycleOwner) {
            viewModel.storeDevice(it)
        }
    }


    private fun observePlantRegistrationSharedViewModel() {
        // Registered from onResume with the fragment as owner, not the view lifecycle; the
        // previous observer is removed first so only one clears and refills the devices adapter
        // and replaces the picker.
        viewModel.devices.removeObservers(this)
        viewModel.devices.observe(this) { list ->
            devicesAdapter.items.clear()
            // Notifying right after the clear keeps the RecyclerView's item count in line with the
            // emptied list before the new items are inserted at the front.
            devicesAdapter.notifyDataSetChanged()
            devicesAdapter.addMoreItemsFirst(list.toMutableList())
            picker = DeviceNamesPicker(list)
        }
    }

    private fun observePlantAdditionalDevices() {
        viewModel.additionalDevices.observe(viewLifecycleOwner) { list ->
            additionalDevicesAdapter.items.clear()
            additionalDevicesAdapter.notifyDataSetChanged()
            additionalDevicesAdapter.addMoreItemsFirst(list.toMutableList())
            // An empty list hides the section. ADDING or EDITING in changeAddNewDeviceState makes
            // it visible again even while the list is empty.
            if (list.isEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.layoutAdditionalDevices).visibility =
                    View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.layoutAdditionalDevices).visibility =
                    View.VISIBLE
            }
        }
    }


    private fun setupAdditionalDevicesRecyclerView() {
        // VERTICAL is already LinearLayoutManager's default orientation, so this only restates it.
        val manager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        requireView().findViewById<RecyclerView>(R.id.rclAdditionalDevices).apply {
            this.adapter = additionalDevicesAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.rclAdditionalDevices).apply {
            this.layoutManager = manager
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results other than RESULT_OK, such as a cancelled scan, are ignored for both request
        // codes.
        when {
            (resultCode == Activity.RESULT_OK) -> {
                // The scanned entity is read from the "qr_entity" extra and is null if the extra
                // or the extras bundle is missing.
                val serialNumber = data?.extras?.getParcelable<QrEntityModel>("qr_entity")
                // Request code 1 sends the scanned serial to the selected device, falling back to
                // "" if nothing was scanned. Any other code, 2 included, puts the serial into the
                // new-device field, and a null serial leaves that field empty.
                when {
                    ((requestCode == QR_REQUEST_CODE)) -> viewModel.updateDevicesData(
                        mSerialNumber = serialNumber?.serialNumber ?: ""
                    )
                    else -> requireView().findViewById<TextInputEditText>(R.id.edtPlantDeviceSerialNumber).setText(
                        serialNumber?.serialNumber
                    )
                }
            }
        }
    }

    private fun changeAddNewDeviceState(state: PlantDevicesViewModel.DeviceAddingState) {
        when (state) {
            // DEFAULT restores the outlined "add device" button, clears both inputs and hides the
            // new-device form, so a saved entry does not linger in the fields.
            DeviceAddingState.DEFAULT -> {

                requireView().findViewById<Button>(R.id.btnAddDevices)
                    .setBackgroundResource(R.drawable.white_rounded_register_btn_bg)
                requireView().findViewById<Button>(R.id.btnAddDevices)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.sma_violet))
                requireView().findViewById<Button>(R.id.btnAddDevices)
                    .setText(getString(R.string.registration_device_add_device))
                requireView().findViewById<TextInputEditText>(R.id.edtPlantDeviceSerialNumber)
                    .setText("")
                requireView().findViewById<AutoCompleteTextView>(R.id.edtDeviceName).setText("")
                requireView().findViewById<LinearLayout>(R.id.layoutAddNewDevice).visibility =
                    View.GONE
            }
            // ADDING and EDITING look the same: a filled "save device" button and both sections
            // shown. The inputs keep their text so the entry can be finished.
            DeviceAddingState.ADDING, DeviceAddingState.EDITING -> {
                requireView().findViewById<Button>(R.id.btnAddDevices)
                    .setBackgroundResource(R.drawable.primary_button_background)
                requireView().findViewById<Button>(R.id.btnAddDevices).setTextColor(Color.WHITE)
                requireView().findViewById<Button>(R.id.btnAddDevices)
                    .setText(getString(R.string.registration_device_save_device))
                requireView().findViewById<LinearLayout>(R.id.layoutAdditionalDevices).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.layoutAddNewDevice).visibility =
                    View.VISIBLE
            }
            else -> {
                // Any state that is not DEFAULT, ADDING or EDITING lands here. Only ERROR_PRODUCT
                // gets the empty-product message, and every other state gets the empty-serial
                // message.
                val message: String = if (state == DeviceAddingState.ERROR_PRODUCT) {
                    getString(R.string.registration_device_product_is_empty)
                } else {
                    getString(R.string.registration_device_serial_is_empty)
                }
                // Each error opens a new bottom sheet under the tag "error" in the child fragment
                // manager. The form state is left unchanged, so the user can correct the input and
                // try again.
                InformationBottomSheetDialog(
                    title = getString(R.string.general_hint),
                    message = message,
                    state = InformationBottomSheetDialog.States.ERROR
                ).show(childFragmentManager, "error")
            }
        }
    }

}
