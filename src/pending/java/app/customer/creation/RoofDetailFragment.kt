/*
 * Fragment for the roof-detail step of customer creation: it binds fields for tilt, pitch and
 * azimuth, two rooftop-count toggles, a checkbox, an image gallery, location lookup and a
 * compass-direction picker. Each user edit is written into CustomerCreationRoofDetailViewModel,
 * usually followed by checkForm. View-model live data flows back to refill the fields and the
 * gallery. The shared activity view model's submit event either submits or pushes the data back,
 * and a GONE dataStatus navigates to review. The binding exists only between onCreateView and
 * onDestroyView, and all observers use viewLifecycleOwner.
 */
package app.customer.creation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.installer.ui.FormActionHandler
import app.locationfinder.LocationListener
import app.locationfinder.registerLocationFinder
import app.picker.CompassDirectionSheet
import app.ui.afterTextChanged
import app.view.binding.RoofDetailBinding
import de.telnevio.apps.android.location.model.LocationData
import de.telnevio.apps.android.location.model.LocationFinderConfig
import de.telnevio.installer.base.view.ui.picker.CompassDirection
import de.telnevio.installer.features.customer.view.LocationEditFragment
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationRoofDetailViewModel
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationSharedViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.loading.LoadingFragment

class RoofDetailFragment : LoadingFragment(), CompassDirectionSheet.CompassDirectionListener,
    LocationListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that run later reach it with
     * ?. and do nothing once the view is gone.
     */
    private var roofDetailBinding: RoofDetailBinding? = null
    /**
     * Adapter and picker are created in onCreate, so they outlive view recreation and keep their
     * state.
     */
    private lateinit var imageGalleryAdapter: ImageGalleryAdapter
    private lateinit var pickerSheet: CompassDirectionSheet
    /**
     * The shared view model is scoped to the activity and shared across creation steps, while the
     * roof-detail view model belongs to this fragment only.
     */
    private val sharedCreationViewModel: CustomerCreationSharedViewModel by activityViewModel()
    private val rooftopDetailsViewModel: CustomerCreationRoofDetailViewModel by viewModel()

    private val registration = registerLocationFinder(this, this)

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created. If the user cancels, the contract returns an empty list, and
     * that list is still passed on.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
            rooftopDetailsViewModel.updateImagesData(uris.map { it.toString() })

            // The scroll to the bottom runs 100 ms later on the main thread, and the binding is
            // read again then, so nothing happens if the view was destroyed meanwhile.
            Handler(Looper.getMainLooper()).postDelayed({
                roofDetailBinding?.nestedScrollView?.fullScroll(View.FOCUS_DOWN)
            }, 100L)
        }

    /**
     * Stores the found address, with latitude and longitude as strings, and then opens
     * LocationEditFragment with the view model's plantLocation so the address can be confirmed.
     */
    override fun onLocation(location: LocationData) {
        rooftopDetailsViewModel.storePlantLocationData(
            location.street,
            location.streetNumber,
            location.zip,
            location.city,
            location.state,
            location.country,
            location.countryCode,
            location.latitude.toString(),
            location.longitude.toString()
        )

        val addressModel = rooftopDetailsViewModel.plantLocation
        LocationEditFragment().apply {
            arguments = Bundle().apply {
                putInt("request.code", 101)
                // putSerializable requires plantLocation to be Serializable.
                putSerializable("location", addressModel)
            }
        }.show(childFragmentManager, "address.confirmation.dialog")
    }

    override fun onDirectionSelected(
        direction: CompassDirection,
        directionText: String
    ) {
        roofDetailBinding?.let {
            // The chosen direction's label goes into text3, and its azimuth is stored along with
            // the current checked state of toggle2.
            it.text3.setText(directionText)
            rooftopDetailsViewModel.storeRooftopData(
                it.toggle2.isChecked,
                // Azimuth in degrees for the selected compass direction
                rooftopAzimuth = when (direction) {
                    // The when has no else, so it must cover every CompassDirection, and a new
                    // constant would stop compilation. North is 0, east is positive and west is
                    // negative: SOUTH_WEST gives -135, which is stored as the string "-135".
                    CompassDirection.SOUTH -> 180
                    CompassDirection.SOUTH_WEST -> -135
                    CompassDirection.WEST -> -90
                    CompassDirection.NORTH_WEST -> -45
                    CompassDirection.NORTH -> 0
                    CompassDirection.NORTH_EAST -> 45
                    CompassDirection.EAST -> 90
                    CompassDirection.SOUTH_EAST -> 135
                }.toString()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageGalleryAdapter = ImageGalleryAdapter()
        pickerSheet = CompassDirectionSheet()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = RoofDetailBinding.inflate(inflater, container, false)
        roofDetailBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        roofDetailBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        roofDetailBinding?.let {
            with(it) {
                // When checked, the tilt, direction and azimuth fields are hidden. rooftopLiveData
                // also sets this checkbox from isShadow.
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    text1.isVisible = !isChecked
                    text3.isVisible = !isChecked
                    text2.isVisible = !isChecked
                }
                addRooftop.setOnClickListener {
                    findNavController().navigate(
                        CustomerCreationRoofDetailFragmentDirections.actionCustomerRoofTopDetailFragmentToCustomerNewRoofDetailFragment()
                    )
                }
                addImage.setOnClickListener {
                    imagePickerLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                }

                toggle4.setOnClickListener {
                    sharedCreationViewModel.onSettingsDataRequired()
                }

                locationButton.setOnClickListener {
                    // The finder runs with its default config, and its result comes back through
                    // onLocation.
                    registration.launch(LocationFinderConfig())
                }

                text3.setOnClickListener {
                    // The picker always opens preset to NORTH, and the choice returns through
                    // onDirectionSelected.
                    pickerSheet.apply {
                        arguments = Bundle().apply {
                            putSerializable(
                                com.sma.ennexosinstaller.Constants.BundleKeys.PARCELABLE_COMPASS_DIRECTION,
                                CompassDirection.NORTH
                            )
                        }
                    }.show(
                        childFragmentManager,
                        com.sma.ennexosinstaller.Constants.TAGS.TAG_COMPASS_DIRECTION_BOTTOM_SHEET
                    )
                }
                // Tilt, pitch and azimuth share one rule: empty text or the dash placeholder is
                // not stored. Typing "25" stores "25", but clearing the field keeps the last
                // stored value.
                text1.afterTextChanged { newText ->
                    val text = newText?.toString() ?: ""
                    if (text.isNotEmpty() && text != CustomerConst.DASH) {
                        rooftopDetailsViewModel.storeRooftopData(
                            toggle2.isChecked,
                            rooftopTilt = text
                        )
                        rooftopDetailsViewModel.checkForm()
                    }
                }
                text4.afterTextChanged { newText ->
                    val text = newText?.toString() ?: ""
                    if (text.isNotEmpty() && text != CustomerConst.DASH) {
                        rooftopDetailsViewModel.storeRooftopData(
                            toggle2.isChecked,
                            rooftopPitch = text
                        )
                        rooftopDetailsViewModel.checkForm()
                    }
                }
                text2.afterTextChanged { newText ->
                    val text = newText?.toString() ?: ""
                    if (text.isNotEmpty() && text != CustomerConst.DASH) {
                        rooftopDetailsViewModel.storeRooftopData(
                            toggle2.isChecked,
                            rooftopAzimuth = text
                        )
                        rooftopDetailsViewModel.checkForm()
                    }
                }
            }
        }
        // One rooftop_count title is used for text, textOn and textOff, so the label stays the
        // same whether the toggle is on or off.
        val rooftopTemplate = getString(R.string.rooftop_count)
        roofDetailBinding?.apply {
            with(toggle1) {
                val title = rooftopTemplate.format(1)
                text = title
                textOn = title
                textOff = title
            }
            with(toggle2) {
                val title = rooftopTemplate.format(2)
                text = title
                textOn = title
                textOff = title
            }
        }
        roofDetailBinding?.apply {
            val colorValue = ResourcesCompat.getColor(resources, R.color.popup_header_text_color, null)
            val colorBlue = ResourcesCompat.getColor(resources, R.color.dark_blue, null)

            // toggle2 starts unclickable only when already checked; afterwards its own listener
            // changes that.
            with(toggle2) {
                isClickable = !isChecked
            }

            // The toggles act as an exclusive pair, and their order matters. Checking toggle1
            // first unchecks toggle2, whose listener sets the count to 0 at once, and only then
            // sets the count to 1, so the result is 1. Checking toggle2 sets 2 first, and
            // unchecking toggle1 leaves the count alone.
            toggle1.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    toggle1.isClickable = false
                    toggle1.setTextColor(colorValue)
                    toggle2.isChecked = false
                    rooftopDetailsViewModel.updateRooftopCount(1)
                } else {
                    // A checked toggle cannot be clicked. It becomes clickable and blue again only
                    // when the other toggle unchecks it.
                    toggle1.isClickable = true
                    toggle1.setTextColor(colorBlue)
                }
            }

            toggle2.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    rooftopDetailsViewModel.updateRooftopCount(2)
                    toggle2.isClickable = false
                    toggle2.text = getString(R.string.rooftop_count).format(2)
                    toggle2.setTextColor(colorValue)
                    toggle1.isChecked = false
                } else {
                    toggle2.isClickable = true
                    toggle2.setTextColor(colorBlue)
                    // Only toggle2 resets the count to 0 when unchecked, and toggle1 has no such
                    // branch.
                    rooftopDetailsViewModel.updateRooftopCount(0)
                }
            }
        }

        // Tapping a gallery image opens ImagePreviewFragment, with the image passed as a
        // serializable argument.
        imageGalleryAdapter.clickEvent.observe(viewLifecycleOwner) { item ->
            ImagePreviewFragment().apply {
                arguments = Bundle().apply {
                    this.putSerializable(
                        com.sma.ennexosinstaller.Constants.BundleKeys.PARCELABLE_FILE,
                        item
                    )
                }
            }.show(
                childFragmentManager,
                com.sma.ennexosinstaller.Constants.TAGS.TAG_IMAGE_PRE_DIALOG
            )
        }
        roofDetailBinding?.recyclerView?.adapter = imageGalleryAdapter
        // true submits the form. false marks the action as NEXT and pushes the form data, which is
        // also what any settings emission at the end of this method does.
        sharedCreationViewModel.submitEvent.observe(viewLifecycleOwner) { event ->
            if (event) {
                rooftopDetailsViewModel.onSubmitSelected()
            } else {
                sharedCreationViewModel.setActionType(FormActionHandler.Action.NEXT)
                rooftopDetailsViewModel.updateDataToViewModel()
            }
        }
        // Status values other than VISIBLE and GONE are ignored. GONE both hides progress and
        // moves on to the review screen.
        rooftopDetailsViewModel.dataStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                View.VISIBLE -> {
                    activityViewModel.showProgressBar()
                }

                View.GONE -> {
                    activityViewModel.dismissProgressBar()
                    findNavController().navigate(
                        CustomerCreationRoofDetailFragmentDirections.actionCustomerRoofTopDetailFragmentToCustomerReviewDetailFragment()
                    )
                }
            }
        }
        rooftopDetailsViewModel.plantLocationLiveData.observe(viewLifecycleOwner) { newLocation ->
            roofDetailBinding?.apply {
                // Both text3 and text2 receive the azimuth, and tilt always overwrites text1.
                // Pitch fills text4 only when it is empty, so a typed pitch survives.
                text3.setText(newLocation.azimuth)
                text2.setText(newLocation.azimuth)
                text1.setText(newLocation.rooftopTilt)
                if (text4.length() == 0) {
                    text4.setText(newLocation.rooftopPitch)
                }
            }
        }
        rooftopDetailsViewModel.rooftopLiveData.observe(viewLifecycleOwner) { data ->
            roofDetailBinding?.apply {
                if (data != null) {
                    // Only a rooftop with no id and a pitch of "30" sets pitch and checkbox here.
                    // A null isShadow counts as unchecked.
                    if (data.id == null && data.rooftopPitch == "30") {
                        text4.setText(data.rooftopPitch)
                        checkBox.isChecked = data.isShadow == true
                    }
                    // Tilt and azimuth fill only empty fields, so values already typed are not
                    // overwritten.
                    if (text1.length() == 0) {
                        text1.setText(data.rooftopTilt)
                    }
                    if (text2.length() == 0) {
                        text2.setText(data.rooftopAzimuth)
                    }
                    if (data.isContinuous == true) {
                        val index = data.rooftopCount ?: 0
                        // Counts outside 1..2, including a null count read as 0, leave the toggles
                        // alone. With 2, toggle1 becomes false and toggle2 true, and the listeners
                        // above then store the count and set clickability.
                        if (index in 1..2) {
                            toggle1.isChecked = index == 1
                            toggle2.isChecked = index == 2
                        }
                    }
                }
            }
        }
        // An address chosen elsewhere in the flow is forwarded to this step's view model.
        sharedCreationViewModel.pendingLocation.observe(viewLifecycleOwner) { location ->
            rooftopDetailsViewModel.updateAddressData(location)
        }
        rooftopDetailsViewModel.galleryImagesLiveData.observe(viewLifecycleOwner) { images ->
            imageGalleryAdapter.items = images
        }
        sharedCreationViewModel.settings.observe(viewLifecycleOwner) {
            sharedCreationViewModel.setActionType(FormActionHandler.Action.NEXT)
            rooftopDetailsViewModel.updateDataToViewModel()
        }
        rooftopDetailsViewModel.errorEvents.observe(viewLifecycleOwner) { message ->
            sharedCreationViewModel.showErrDialog(message)
        }
        // Two error streams reach the same dialog, but this one skips empty messages.
        rooftopDetailsViewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            if (event.message.isNotEmpty()) {
                sharedCreationViewModel.showErrDialog(event.message)
            }
        }
        // Runs after every observer is attached, so data that initData publishes reaches them.
        rooftopDetailsViewModel.initData()
    }
}
