package de.telnevio.installer.features.customer.viewmodel

import androidx.lifecycle.MutableLiveData
import customer.data.CustomerImage
import de.telnevio.domain.customer.entity.CustomerImageEntity
import de.telnevio.domain.customer.entity.CustomerPlantLocationEntity
import de.telnevio.domain.customer.entity.SettingsEntity
import de.telnevio.domain.customer.interactor.DeleteAllImagesUseCase
import de.telnevio.domain.customer.interactor.DeleteAllPlantLocationUseCase
import de.telnevio.domain.customer.interactor.DeleteAllRooftopUseCase
import de.telnevio.domain.customer.interactor.DeleteImageUseCase
import de.telnevio.domain.customer.interactor.GetCustomerImagesUseCase
import de.telnevio.domain.customer.interactor.GetCustomerRooftopUseCase
import de.telnevio.domain.customer.interactor.GetPlantLocationUseCase
import de.telnevio.domain.customer.interactor.StoreCustomerImageUseCase
import de.telnevio.domain.customer.interactor.StoreCustomerRooftopUseCase
import de.telnevio.domain.customer.interactor.StorePlantLocationUseCase
import de.telnevio.domain.savecredential.interactor.GetCachedUsernameUseCase
import de.telnevio.domain.sensor.interactor.GetDeviceOrientationUseCase
import de.telnevio.installer.base.presentation.view.model.SingleLiveEvent
import de.telnevio.installer.base.presentation.viewmodel.BaseViewModel
import de.telnevio.installer.features.customer.uimodel.CustomerRooftopUI
import de.telnevio.installer.features.customer.uimodel.mapper.mapToEntity
import de.telnevio.installer.features.customer.uimodel.mapper.mapToUIModel
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationSharedViewModel.DataStatus
import de.telnevio.installer.features.plant_registration.contacts.uimodel.LocationUI
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.math.roundToInt

/**
 * The PV plant step of the customer creation (as the Koin definition
 * PresentationModuleVmModuleLambda9 builds it): the plant's location (the owner's address or one
 * found on the map), two rooftops (pitch, direction, area, comments; the pitch and direction can be
 * measured with the device's orientation sensor) and the roof photos. Each change is kept in the
 * installer database under the signed-in installer's name; the saves run one after the other on
 * one thread, so the last edit is the one that stays. The step is filled when the location is
 * known and the first rooftop has pitch, direction and area.
 */
class CustomerCreationRoofDetailViewModel(
    private val storePlantLocationUseCase: StorePlantLocationUseCase,
    private val storeCustomerRooftopUseCase: StoreCustomerRooftopUseCase,
    private val storeCustomerImageUseCase: StoreCustomerImageUseCase,
    private val getPlantLocationUseCase: GetPlantLocationUseCase,
    private val getCustomerRooftopUseCase: GetCustomerRooftopUseCase,
    private val getCustomerImagesUseCase: GetCustomerImagesUseCase,
    private val deleteAllPlantLocationUseCase: DeleteAllPlantLocationUseCase,
    private val deleteAllRooftopUseCase: DeleteAllRooftopUseCase,
    private val deleteImageUseCase: DeleteImageUseCase,
    private val deleteAllImagesUseCase: DeleteAllImagesUseCase,
    private val getDeviceOrientationUseCase: GetDeviceOrientationUseCase,
    private val getCachedUsernameUseCase: GetCachedUsernameUseCase,
) : BaseViewModel() {

    val roofDetailDataStatus = MutableLiveData<DataStatus>()
    val plantLocationDataEvent = SingleLiveEvent<LocationUI>()
    val rooftopDataEvent = SingleLiveEvent<CustomerRooftopUI?>()
    val galleryImagesDataEvent = SingleLiveEvent<List<CustomerImage>>()
    val showConsumptionFragmentEvent = SingleLiveEvent<Any?>()
    val showSettingsAlertDialogEvent = SingleLiveEvent<Any?>()

    var plantLocationData = LocationUI()
        private set
    private var rooftops = arrayListOf(CustomerRooftopUI(), CustomerRooftopUI())
    private var currentRoof = 0
    private var settings: SettingsEntity? = null

    private val userId: String get() = getCachedUsernameUseCase.username ?: ""

    fun setSettingsData(settings: SettingsEntity?) {
        this.settings = settings
    }

    /** Loads the stored location, rooftops and photos of this installer's project. */
    fun initData() {
        addDisposable(
            getPlantLocationUseCase.build(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ location ->
                    plantLocationData = (location ?: CustomerPlantLocationEntity()).mapToUIModel().apply { userId = this@CustomerCreationRoofDetailViewModel.userId }
                    plantLocationDataEvent.value = plantLocationData
                    updateDataStatus()
                }, { updateDataStatus() })
        )
        addDisposable(
            getCustomerRooftopUseCase.build(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ stored ->
                    rooftops = arrayListOf(CustomerRooftopUI(userId), CustomerRooftopUI(userId))
                    // The first two stored rooftops fill the two roofs in their order.
                    stored.take(2).forEachIndexed { index, rooftop -> rooftops[index] = rooftop.mapToUIModel().apply { userId = this@CustomerCreationRoofDetailViewModel.userId } }
                    rooftopDataEvent.value = rooftops[currentRoof]
                    updateDataStatus()
                }, { rooftopDataEvent.value = null })
        )
        loadImages()
    }

    private fun loadImages() {
        addDisposable(
            getCustomerImagesUseCase.build()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ images -> galleryImagesDataEvent.value = images.map { CustomerImage(it.id, it.uri) } }, {})
        )
    }

    /** Shows the other roof's data (0: the first roof, 1: the second). */
    fun onRoofSwitched(index: Int) {
        currentRoof = index
        rooftopDataEvent.value = rooftops[index]
    }

    /**
     * Null leaves a field as it is. [isForced] binds the form again (an address found on the map
     * or confirmed in the address dialog, or the owner's-address box), typing does not.
     */
    fun updatePlantLocationData(
        street: String? = null,
        streetNumber: String? = null,
        zip: String? = null,
        town: String? = null,
        state: String? = null,
        country: String? = null,
        countryCode: String? = null,
        latitude: String? = null,
        longitude: String? = null,
        asOwnerInfo: Boolean? = null,
        isForced: Boolean = false
    ) {
        plantLocationData = plantLocationData.copy(
            userId = userId,
            streetName = street ?: plantLocationData.streetName,
            streetNumber = streetNumber ?: plantLocationData.streetNumber,
            zip = zip ?: plantLocationData.zip,
            town = town ?: plantLocationData.town,
            state = state ?: plantLocationData.state,
            country = country ?: plantLocationData.country,
            countryCode = countryCode ?: plantLocationData.countryCode,
            latitude = latitude ?: plantLocationData.latitude,
            longitude = longitude ?: plantLocationData.longitude,
            // An address given for the plant is its own, not the owner's.
            asOwnerInfo = asOwnerInfo ?: if (street != null) false else plantLocationData.asOwnerInfo
        )
        addDisposable(storePlantLocationUseCase.build(plantLocationData.mapToEntity()).subscribeOn(Schedulers.single()).subscribe({}, {}))
        updateDataStatus()
        if (isForced) plantLocationDataEvent.value = plantLocationData
    }

    /**
     * Updates a rooftop; [isRoofDetailDataForFirstRoof] is the second roof's button state, as the
     * fragment passes it (true: the second roof, false: the first).
     */
    fun updateRooftopData(
        isRoofDetailDataForFirstRoof: Boolean,
        angle: String? = null,
        direction: String? = null,
        space: String? = null,
        comments: String? = null,
        isForced: Boolean = false
    ) {
        val index = if (isRoofDetailDataForFirstRoof) 1 else 0
        val rooftop = rooftops[index]
        rooftop.userId = userId
        angle?.let { rooftop.angle = it }
        direction?.let { rooftop.direction = it }
        space?.let { rooftop.space = it }
        comments?.let { rooftop.comments = it }
        val entities = rooftops.map { it.mapToEntity() }
        addDisposable(storeCustomerRooftopUseCase.build(entities).subscribeOn(Schedulers.single()).subscribe({}, {}))
        updateDataStatus()
        if (isForced && index == currentRoof) rooftopDataEvent.value = rooftop
    }

    /**
     * Measures the roof with the device lying on it: the pitch is the device's tilt (0 to 90
     * degrees, whichever way it is tilted), the direction its compass heading (0 to 360 degrees).
     * Three readings are let pass so the sensors settle. No sensor: the loading ends without a
     * value.
     */
    fun getDeviceOrientation(isRoofDetailDataForFirstRoof: Boolean) {
        addDisposable(
            getDeviceOrientationUseCase.build(DELAY_SAMPLE_COUNT)
                .take(1)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ orientation ->
                    val pitch = orientation[1].roundToInt() % 360
                    val angle = (if (pitch > 180) 360 - pitch else pitch).let { if (it > 90) 180 - it else it }
                    val direction = orientation[0].roundToInt() % 360
                    updateRooftopData(isRoofDetailDataForFirstRoof, angle = angle.toString(), direction = direction.toString(), isForced = true)
                }, { rooftopDataEvent.value = null })
        )
    }

    /** Adds the picked photos to the project's photos. */
    fun updateImagesData(images: List<CustomerImage>?, isForced: Boolean = false) {
        val picked = images.orEmpty()
        if (picked.isEmpty()) return
        addDisposable(
            storeCustomerImageUseCase.build(picked.map { CustomerImageEntity(it.imageId, it.imageUri) })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ if (isForced) loadImages() }, {})
        )
    }

    fun deleteImage(image: CustomerImage) {
        addDisposable(
            deleteImageUseCase.build(image.imageId)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadImages() }, {})
        )
    }

    /** A new project: the stored location, rooftops and photos are deleted and the form emptied. */
    fun clearData() {
        addDisposable(deleteAllPlantLocationUseCase.build().subscribeOn(Schedulers.single()).subscribe({}, {}))
        addDisposable(deleteAllRooftopUseCase.build().subscribeOn(Schedulers.single()).subscribe({}, {}))
        addDisposable(deleteAllImagesUseCase.build().subscribeOn(Schedulers.single()).subscribe({}, {}))
        plantLocationData = LocationUI(userId = userId)
        rooftops = arrayListOf(CustomerRooftopUI(userId), CustomerRooftopUI(userId))
        plantLocationDataEvent.value = plantLocationData
        rooftopDataEvent.value = rooftops[currentRoof]
        galleryImagesDataEvent.value = emptyList()
        updateDataStatus()
    }

    /** The consumption step opens only with planning settings (profiles and tariffs) at hand. */
    fun onConsumptionBtnClick() {
        val current = settings
        if (current != null && current != SettingsEntity.NO_SETTINGS) showConsumptionFragmentEvent.call() else showSettingsAlertDialogEvent.call()
    }

    private fun updateDataStatus() {
        val location = plantLocationData
        val locationKnown = location.asOwnerInfo || listOf(location.streetName, location.streetNumber, location.zip,
            location.town, location.state, location.country).all { it.isNotEmpty() }
        roofDetailDataStatus.value = if (locationKnown && rooftops[0].isFilled()) DataStatus.FILLED else DataStatus.UNFILLED
    }

    companion object {
        private const val DELAY_SAMPLE_COUNT = 3
    }
}
