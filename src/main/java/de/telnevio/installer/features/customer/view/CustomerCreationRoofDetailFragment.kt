/*
 * Collects the roof details step of customer creation: the plant address, the angle, direction,
 * space and comments for up to two roofs, and roof photos. Each input listener pushes its edit
 * into the fragment-scoped roof-detail view model, and that view model's events fill the fields,
 * the gallery and the loading state back in. The activity-shared view model carries the data
 * status, settings, clear requests, the confirmed address and navigation across the whole flow.
 * onCreate must build the adapter, picker and loading view before onActivityCreated wires
 * listeners and observers and finally calls initData, so the first emissions already find their
 * observers.
 */
package de.telnevio.installer.features.customer.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.esafirm.imagepicker.model.Image
import customer.data.CustomerImage
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.ImagePickerFragment
import de.telnevio.installer.base.presentation.view.extension.afterTextChanged
import de.telnevio.installer.base.presentation.view.ui.CompassDirection
import de.telnevio.installer.base.presentation.view.ui.CompassDirectionPicker
import de.telnevio.installer.base.presentation.view.ui.LoadingView
import de.telnevio.installer.features.customer.uimodel.CustomerRooftopUI
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationRoofDetailViewModel
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationSharedViewModel
import de.telnevio.installer.features.plant_registration.contacts.uimodel.LocationUI
import de.telnevio.installer.features.plant_registration.view.FindLocationActivity
import de.telnevio.installer.utils.AlertDialogHelper
import de.telnevio.installer.utils.getAngle
import de.telnevio.installer.utils.getCompassDirection
import de.telnevio.installer.utils.getText
import kotlinx.android.synthetic.main.fragment_customer_creation_roof_detail.view.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomerCreationRoofDetailFragment : ImagePickerFragment(), CompassDirectionPicker.OnPickListener {

    /**
     * Scoped to this fragment by Koin, while sharedViewModel below is scoped to the host activity,
     * so it outlives this step and links it to the other steps of the flow.
     */
    private val viewModel: CustomerCreationRoofDetailViewModel by viewModel()
    private val sharedViewModel: CustomerCreationSharedViewModel by sharedViewModel()

    /**
     * Created in onCreate rather than per view, so these objects survive view recreation;
     * observers bound to them in onActivityCreated are re-registered against each new
     * viewLifecycleOwner.
     */
    private lateinit var imageGalleryAdapter: CustomerImageGalleryAdapter
    private lateinit var compassDirectionPicker: CompassDirectionPicker
    private lateinit var loadingView: LoadingView

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_customer_creation_roof_detail, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageGalleryAdapter = CustomerImageGalleryAdapter()
        loadingView = LoadingView()
        compassDirectionPicker = CompassDirectionPicker()
    }

    /**
     * Runs once the view exists, which is why every helper called here can use requireView().
     * viewModel.initData() comes last so its emissions reach observers that are already
     * registered.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initInputListener()
        initRoofNames()
        initRoofSwitcher()
        initImageGallery()
        observeClearDataEvent()
        observerRoofDetailDataEvent()
        observePlantLocationDataEvent()
        observeRooftopDataEvent()
        observeAddressConfirmationEvent()
        observeImagesDataEvent()

        // Settings arrive through the shared view model and are handed on to the roof view model.
        // The next two observers are the two outcomes it can report: navigate the shared flow to
        // consumption, or show the no-consumption-data alert.
        sharedViewModel.settingsData.observe(viewLifecycleOwner, Observer { viewModel.setSettingsData(it) })
        viewModel.showConsumptionFragmentEvent.observe(viewLifecycleOwner, Observer {
            sharedViewModel.onNavigationChanged(CustomerCreationSharedViewModel.Navigation.NavigateConsumption)
        })
        viewModel.showSettingsAlertDialogEvent.observe(viewLifecycleOwner, Observer {
            AlertDialogHelper.showNoConsumptionDataAlertDialog(requireContext())
        })
        viewModel.initData()
    }

    /**
     * Makes the two toggle buttons act as a radio pair. Roof 2 starts unclickable and only unlocks
     * when the data status becomes FILLED. Unchecking the other button fires its listener with
     * false, which does nothing, so the listeners cannot loop. Roof 1 reports index 0 and roof 2
     * reports index 1.
     */
    private fun initRoofSwitcher() {
        requireView().btnRoof2.isClickable = false
        requireView().btnRoof1.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                requireView().btnRoof1.background = ResourcesCompat.getDrawable(resources, R.drawable.toggle_button_consumption_left_checked, null)
                requireView().btnRoof1.setTextColor(ResourcesCompat.getColor(resources, R.color.SMA_white, null))
                requireView().btnRoof2.isChecked = false
                requireView().btnRoof2.background = ResourcesCompat.getDrawable(resources, R.drawable.toggle_button_consumption_right, null)
                requireView().btnRoof2.setTextColor(ResourcesCompat.getColor(resources, R.color.sma_violet, null))
                viewModel.onRoofSwitched(0)
            }
        }
        requireView().btnRoof2.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                requireView().btnRoof2.background = ResourcesCompat.getDrawable(resources, R.drawable.toggle_button_consumption_right_checked, null)
                requireView().btnRoof2.setTextColor(ResourcesCompat.getColor(resources, R.color.SMA_white, null))
                requireView().btnRoof1.isChecked = false
                requireView().btnRoof1.background = ResourcesCompat.getDrawable(resources, R.drawable.toggle_button_consumption_left, null)
                requireView().btnRoof1.setTextColor(ResourcesCompat.getColor(resources, R.color.sma_violet, null))
                viewModel.onRoofSwitched(1)
            }
        }
    }

    private fun initRoofNames() {
        // The same format string gives both labels, and textOn and textOff get the same value so
        // the label does not change when the toggle state flips.
        val roofName1 = String.format(requireContext().getString(R.string.sales_and_support_pv_plant_roof_number), 1)
        requireView().btnRoof1.text = roofName1
        requireView().btnRoof1.textOn = roofName1
        requireView().btnRoof1.textOff = roofName1
        val roofName2 = String.format(requireContext().getString(R.string.sales_and_support_pv_plant_roof_number), 2)
        requireView().btnRoof2.text = roofName2
        requireView().btnRoof2.textOn = roofName2
        requireView().btnRoof2.textOff = roofName2
    }

    /**
     * Handles only a successful return from the map screen started by navigateToMap. Any missing
     * extra, or a missing bundle, becomes an empty string, and latitude and longitude stay
     * strings. The location is stored first and then shown in a confirmation dialog, whose answer
     * comes back through observeAddressConfirmationEvent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PLANT_ADDRESS_REQUEST_CODE) {
                val bundle = data?.extras
                val street = bundle?.getString("street") ?: ""
                val streetNumber = bundle?.getString("streetNumber") ?: ""
                val zip = bundle?.getString("zip") ?: ""
                val city = bundle?.getString("city") ?: ""
                val state = bundle?.getString("state") ?: ""
                val country = bundle?.getString("country") ?: ""
                val countryCode = bundle?.getString("countryCode") ?: ""
                val latitude = bundle?.getString("latitude") ?: ""
                val longitude = bundle?.getString("longitude") ?: ""
                viewModel.updatePlantLocationData(street, streetNumber, zip, city, state, country, countryCode, latitude, longitude, isForced = true)
                val addressConfirmationFragment = AddressConfirmationFragment.newInstance(PLANT_ADDRESS_REQUEST_CODE, viewModel.plantLocationData)
                addressConfirmationFragment.show(childFragmentManager, TAG_ADDRESS_CONFIRMATION_DIALOG)
            }
        }
    }

    override fun onImagesPicked(images: List<Image>?) {
        // A null list maps to null. The 100 ms delay gives the gallery time to lay out the new
        // items before the scroll view jumps to the bottom.
        viewModel.updateImagesData(images?.map { CustomerImage(it.name, it.path) }, isForced = true)
        Handler(Looper.getMainLooper()).postDelayed({
            requireView().scrView.fullScroll(View.FOCUS_DOWN)
        }, 100)
    }

    /**
     * The direction is stored as the numeric angle from getAngle in string form, while the field
     * shows the picker's text. bindRooftopDataUI turns that number back into display text.
     */
    override fun onCompassDirectionPicked(direction: CompassDirection, text: String) {
        requireView().edtRoofDirection.setText(text)
        viewModel.updateRooftopData(
            isRoofDetailDataForFirstRoof = requireView().btnRoof2.isChecked,
            direction = getAngle(direction).toString()
        )
    }

    /**
     * Public entry point that shows the loading view and asks the view model for the device
     * orientation. The loader is hidden again when rooftopDataEvent next emits.
     */
    fun onSensorActivated() {
        setLoadingViewEnabled(true)
        // The isRoofDetailDataForFirstRoof flag passed here and in every rooftop update below is
        // whatever btnRoof2.isChecked currently is.
        viewModel.getDeviceOrientation(isRoofDetailDataForFirstRoof = requireView().btnRoof2.isChecked)
    }

    private fun initInputListener() {
        // A checked box hides the manual address block and marks the location as taken from the
        // owner's data.
        requireView().cbCorrespondingAddress.setOnCheckedChangeListener { _, isChecked ->
            requireView().layoutAddress.visibility = if (isChecked) View.GONE else View.VISIBLE
            viewModel.updatePlantLocationData(asOwnerInfo = isChecked, isForced = true)
        }
        requireView().btnSetAddress.setOnClickListener { navigateToMap() }
        requireView().btnUseSensor.setOnClickListener { showRoofPitchMeasurementDialog() }
        requireView().btnTakeImages.setOnClickListener { requestImagePick() }
        requireView().btnConsumption.setOnClickListener { viewModel.onConsumptionBtnClick() }
        // The listener is attached again on every click, after the picker is shown.
        requireView().edtRoofDirection.setOnClickListener {
            compassDirectionPicker.show(childFragmentManager, TAG_COMPASS_DIRECTION_PICKER_DIALOG)
            compassDirectionPicker.setOnPickListener(this)
        }
        // Only angles from 0 to 90 are kept. For example, "45" is stored, while "120" clears the
        // field. Clearing re-fires this listener with blank text, which stores an empty angle.
        requireView().edtRoofAngle.afterTextChanged { text ->
            if (text.isNotBlank()) {
                val angle = text.toInt()
                if (angle in 0..90) {
                    viewModel.updateRooftopData(isRoofDetailDataForFirstRoof = requireView().btnRoof2.isChecked, angle = text)
                } else {
                    requireView().edtRoofAngle.setText("")
                }
            } else {
                viewModel.updateRooftopData(isRoofDetailDataForFirstRoof = requireView().btnRoof2.isChecked, angle = "")
            }
        }
        // Space and comments are forwarded unvalidated as raw text, including empty strings.
        requireView().edtRoofSpace.afterTextChanged { text ->
            viewModel.updateRooftopData(isRoofDetailDataForFirstRoof = requireView().btnRoof2.isChecked, space = text)
        }
        requireView().edtRoofComments.afterTextChanged { text ->
            viewModel.updateRooftopData(isRoofDetailDataForFirstRoof = requireView().btnRoof2.isChecked, comments = text)
        }
    }

    private fun initImageGallery() {
        // Tapping a gallery image opens its detail dialog, and deleting from that dialog goes
        // through viewModel.deleteImage.
        imageGalleryAdapter.onImageClickEvent.observe(viewLifecycleOwner, Observer { image ->
            showImageDetailDialog(image)
        })
        requireView().rclImages.adapter = imageGalleryAdapter
    }

    private fun observeClearDataEvent() {
        // On a flow-wide reset, the view model data is cleared and the address checkbox returns to
        // its default. That change fires its listener, which hides the address block and stores
        // the owner flag again.
        sharedViewModel.clearRoofDetailDataEvent.observe(viewLifecycleOwner, Observer {
            viewModel.clearData()
            requireView().cbCorrespondingAddress.isChecked = PLANT_LOCATION_CORRESPONDING_ADDRESS_DEFAULT
        })
    }

    private fun observerRoofDetailDataEvent() {
        viewModel.roofDetailDataStatus.observe(viewLifecycleOwner, Observer {
            it?.let {
                sharedViewModel.onRoofDetailDataStatusChanged(it)
                // Both gates follow the same status: the consumption button is enabled and the
                // second roof becomes selectable only while the status is FILLED, and any other
                // status locks them again.
                requireView().btnConsumption.isEnabled = (it == CustomerCreationSharedViewModel.DataStatus.FILLED)
                requireView().btnRoof2.isClickable = (it == CustomerCreationSharedViewModel.DataStatus.FILLED)
            }
        })
    }

    private fun observePlantLocationDataEvent() {
        viewModel.plantLocationDataEvent.observe(viewLifecycleOwner, Observer {
            it?.let { bindPlantLocationDataUI(it) }
        })
    }

    private fun observeRooftopDataEvent() {
        viewModel.rooftopDataEvent.observe(viewLifecycleOwner, Observer {
            // Hides the loader even when the emitted value is null, so a sensor request always
            // ends its loading state on the next emission.
            setLoadingViewEnabled(false)
            it?.let { bindRooftopDataUI(it) }
        })
    }

    private fun observeAddressConfirmationEvent() {
        sharedViewModel.plantLocationAddressConfirmationEvent.observe(viewLifecycleOwner, Observer {
            // The user's confirmed or edited address, received through the shared view model,
            // overwrites the stored plant location.
            viewModel.updatePlantLocationData(it.streetName, it.streetNumber, it.zip, it.town, it.state, it.country, it.countryCode, it.latitude, it.longitude, isForced = true)
        })
    }

    private fun observeImagesDataEvent() {
        viewModel.galleryImagesDataEvent.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Clearing before the insert makes each emission replace the whole gallery instead
                // of adding to it.
                imageGalleryAdapter.clear()
                imageGalleryAdapter.addMoreItemsFirst(it.toMutableList())
            }
        })
    }

    private fun bindPlantLocationDataUI(plantLocationDataUI: LocationUI) {
        requireView().edtStreetName.setText(plantLocationDataUI.streetName)
        requireView().edtStreetNumber.setText(plantLocationDataUI.streetNumber)
        requireView().edtZip.setText(plantLocationDataUI.zip)
        requireView().edtTown.setText(plantLocationDataUI.town)
        requireView().edtState.setText(plantLocationDataUI.state)
        requireView().edtCountry.setText(plantLocationDataUI.country)
        // Setting the checkbox here also triggers its listener, which pushes the owner flag back
        // into the view model.
        requireView().cbCorrespondingAddress.isChecked = plantLocationDataUI.asOwnerInfo
    }

    private fun bindRooftopDataUI(rooftopDataUI: CustomerRooftopUI) {
        requireView().edtRoofAngle.setText(rooftopDataUI.angle)
        // The direction is kept as an angle string and shown as a compass label. An empty value
        // shows nothing, and an unparsable value is treated as 0 degrees.
        requireView().edtRoofDirection.setText(if (rooftopDataUI.direction.isNotEmpty()) getCompassDirection(rooftopDataUI.direction.toFloatOrNull() ?: 0f).getText(requireContext()) else "")
        requireView().edtRoofSpace.setText(rooftopDataUI.space)
        requireView().edtRoofComments.setText(rooftopDataUI.comments)
    }

    private fun navigateToMap() {
        // Uses the legacy result API. The result is delivered to onActivityResult under
        // PLANT_ADDRESS_REQUEST_CODE.
        startActivityForResult(Intent(requireContext(), FindLocationActivity::class.java), PLANT_ADDRESS_REQUEST_CODE)
    }

    private fun showRoofPitchMeasurementDialog() {
        val dialog = RoofPitchMeasurementDialog()
        dialog.show(childFragmentManager, TAG_ROOF_PITCH_MEASUREMENT_DIALOG)
    }

    private fun showImageDetailDialog(image: CustomerImage) {
        val dialog = ImageDetailDialog(image.uri, View.OnClickListener { viewModel.deleteImage(image) })
        dialog.show(childFragmentManager, TAG_IMAGE_DETAIL_DIALOG)
    }

    /**
     * Dismisses only while the loader is visible, so a hide request with no loader showing does
     * nothing.
     */
    private fun setLoadingViewEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            loadingView.show(childFragmentManager, TAG_LOADING_VIEW)
        } else if (loadingView.isVisible) {
            loadingView.dismiss()
        }
    }

    companion object {
        const val TAG = "roof_fragment"
        /**
         * Public because it is also passed to AddressConfirmationFragment.newInstance along with
         * the location.
         */
        const val PLANT_ADDRESS_REQUEST_CODE = 101
        /**
         * True, so the address block starts hidden and the owner's address is used until the box
         * is unchecked.
         */
        private const val PLANT_LOCATION_CORRESPONDING_ADDRESS_DEFAULT = true
        private const val TAG_LOADING_VIEW = "loading.view"
        private const val TAG_ADDRESS_CONFIRMATION_DIALOG = "address.confirmation.dialog"
        private const val TAG_COMPASS_DIRECTION_PICKER_DIALOG = "compass.direction.picker.dialog"
        private const val TAG_ROOF_PITCH_MEASUREMENT_DIALOG = "roof.pitch.measurement.dialog"
        private const val TAG_IMAGE_DETAIL_DIALOG = "image.detail.dialog"
    }
}
