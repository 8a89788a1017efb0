package de.telnevio.installer.features.customer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import customer.data.CustomerImage
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.logging.extensions.withContextResult
import de.telnevio.domain.login.GetUserIdUseCase
import de.telnevio.installer.base.view.model.LocationUI
import de.telnevio.installer.features.customer.viewstates.DataStatus
import images.ImageLoaderProvider
import images.ImageUploaderProvider
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import app.model.SettingsEntity
import orientation.OrientationSensor
import app.presentation.base.KoinViewModel
import de.telnevio.apps.android.core.Success
import app.ui.model.CustomerRooftopUI
import app.user.usecase.GalleryDataStore
import app.user.usecase.GalleryImageDeleter
import app.user.usecase.GalleryImageStore
import app.user.usecase.GalleryRepository
import app.user.usecase.PlantLocationDataStore
import app.user.usecase.PlantLocationDeleter
import usecase.PlantLocationRepository
import app.user.usecase.PlantLocationUpdater
import app.user.usecase.RooftopDataStore
import app.user.usecase.RooftopRepository

class CustomerCreationRoofDetailViewModel(
    private val plantLocationRepository: PlantLocationRepository,
    private val rooftopRepository: RooftopRepository,
    private val galleryRepository: GalleryRepository,
    private val plantLocationDataStore: PlantLocationDataStore,
    private val rooftopDataStore: RooftopDataStore,
    private val galleryDataStore: GalleryDataStore,
    private val plantLocationUpdater: PlantLocationUpdater,
    private val galleryImageDeleter: GalleryImageDeleter,
    private val plantLocationDeleter: PlantLocationDeleter,
    private val galleryImageStore: GalleryImageStore,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val orientationSensor: OrientationSensor,
    private val imageUploader: ImageUploaderProvider,
    private val imageLoader: ImageLoaderProvider,
) : KoinViewModel() {

    val dataStatus = SingleLiveEvent<DataStatus>()

    val plantLocationLiveData = SingleLiveEvent<LocationUI>()
    val rooftopLiveData = SingleLiveEvent<CustomerRooftopUI>()
    val galleryImagesLiveData = SingleLiveEvent<List<CustomerImage>>()

    val plantLocationEvents = SingleLiveEvent<Any>()
    val rooftopEvents = SingleLiveEvent<Any>()

    val plantLocationState = MutableLiveData<SettingsEntity>()

    private var plantLocation = LocationUI()
    private var rooftops = arrayListOf(CustomerRooftopUI(), CustomerRooftopUI())
    private var galleryImages = arrayListOf<CustomerImage>()
    var currentRooftopIndex = 0

    fun updateImagesData(imageUris: List<String>) {
        viewModelScope.launch {
            galleryDataStore.store(imageUris)
        }
    }

    fun initData() {
        viewModelScope.launch {
            val locationResult = withContextResult(dispatcherProvider.io) {
                plantLocationRepository.loadLocation()
            }
            when (locationResult) {
                is Success -> {
                    with(locationResult.value) {
                        LocationUI(
                            userId,
                            streetName,
                            streetNumber,
                            zip,
                            town,
                            state,
                            countryName,
                            countryCode,
                            latitude,
                            longitude,
                            asOwnerInfo
                        )
                    }.apply {
                        // cId is set after the LocationUI is built because the constructor call
                        // does not take it.
                        cId = getUserIdUseCase()
                        plantLocation = this
                        plantLocationLiveData.postValue(plantLocation)
                    }
                }
                is Error -> Unit
            }

            val rooftopResult = withContextResult(dispatcherProvider.io) {
                rooftopRepository.loadRooftop()
            }
            // An empty loaded list keeps the current two rooftops and only refreshes their cId.
            val rooftopList = when (rooftopResult) {
                is Success -> rooftopResult.value
                is Error -> return@launch
            }
            val cId = getUserIdUseCase()
            if (rooftopList.isNotEmpty()) {
                // Reset both slots first so a slot not covered by the loaded list is blank, not
                // left from an earlier load.
                rooftops = arrayListOf(CustomerRooftopUI(), CustomerRooftopUI())
                // each stored rooftop goes to the slot of its position in the loaded list
                rooftopList.forEach { rooftop ->
                    rooftops[rooftopList.indexOf(rooftop)] =
                        CustomerRooftopUI(rooftop.id, rooftop.plannedAreaSqm, rooftop.slopeAngle, rooftop.azimuthValues, rooftop.filePath)
                }
            }
            rooftops.forEach { rooftop ->
                rooftop.cId = cId
            }
            // Only the rooftop at currentRooftopIndex is posted; the index must stay 0 or 1
            // because the list always holds exactly two slots.
            rooftopLiveData.postValue(rooftops[currentRooftopIndex])
        }
        // Runs in its own coroutine, so the gallery load does not wait for the location and
        // rooftop loads and may post before them.
        updateGalleryData()
    }

    private fun updateGalleryData() {
        viewModelScope.launch {
            galleryImages = ArrayList(galleryRepository.loadImages())
            galleryImagesLiveData.postValue(galleryImages)
        }
    }

    fun storePlantLocationData(
        streetName: String? = null,
        streetNumber: String? = null,
        zip: String? = null,
        town: String? = null,
        state: String? = null,
        countryName: String? = null,
        countryCode: String? = null,
        latitude: String? = null,
        longitude: String? = null,
        asOwnerInfo: Boolean? = null,
        updateUI: Boolean? = true
    ) {
        // A null argument leaves that field as it is, so callers pass only the fields that
        // changed; a field cannot be cleared to null this way.
        streetName?.let { plantLocation.streetName = it }
        streetNumber?.let { plantLocation.streetNumber = it }
        zip?.let { plantLocation.zip = it }
        town?.let { plantLocation.town = it }
        state?.let { plantLocation.state = it }
        countryName?.let { plantLocation.countryName = it }
        countryCode?.let { plantLocation.countryCode = it }
        latitude?.let { plantLocation.latitude = it }
        longitude?.let { plantLocation.longitude = it }
        asOwnerInfo?.let { plantLocation.asOwnerInfo = it }

        // The reference is captured before launching, but it is the same mutable object, so later
        // field changes before the store runs are also stored.
        val location = plantLocation
        viewModelScope.launch {
            plantLocationDataStore.store(location)
        }
        updateDataStatus()
        // updateUI defaults to true here but to null in storeRooftopData, where null means no
        // post.
        if (updateUI == true) plantLocationLiveData.postValue(plantLocation)
    }

    fun storeRooftopData(
        secondRooftop: Boolean = false,
        plannedArePerRooftopSqm: String? = null,
        slopeAnglePerRooftop: String? = null,
        azimuthValuePerRooftop: String? = null,
        filePath: String? = null,
        updateUI: Boolean? = null
    ) {
        // Slot 0 is the first rooftop and slot 1 the second; only slot 0 counts toward FILLED.
        val rooftopIndex = if (secondRooftop) 1 else 0
        plannedArePerRooftopSqm?.let { rooftops[rooftopIndex].plannedAreaSqm = it }
        slopeAnglePerRooftop?.let { rooftops[rooftopIndex].slopeAngle = it }
        azimuthValuePerRooftop?.let { rooftops[rooftopIndex].azimuthValues = it }
        filePath?.let { rooftops[rooftopIndex].filePath = it }

        val rooftopList = rooftops
        viewModelScope.launch {
            rooftopDataStore.store(rooftopList)
        }
        updateDataStatus()
        if (updateUI == true) rooftopLiveData.postValue(rooftops[currentRooftopIndex])
    }

    private fun updateDataStatus() {
        // FILLED needs either asOwnerInfo or all six address fields non-empty, and in both cases
        // area, slope and azimuth of the first rooftop non-empty. For example, asOwnerInfo true
        // with an empty street still gives FILLED once rooftop 0 is complete.
        dataStatus.postValue(
            if (((plantLocation.asOwnerInfo) || (plantLocation.streetName.isNotEmpty() &&
                        plantLocation.streetNumber.isNotEmpty() && plantLocation.zip.isNotEmpty() &&
                        plantLocation.town.isNotEmpty() && plantLocation.state.isNotEmpty() &&
                        plantLocation.countryName.isNotEmpty()))
                && rooftops[0].plannedAreaSqm.isNotEmpty() &&
                rooftops[0].slopeAngle.isNotEmpty() && rooftops[0].azimuthValues.isNotEmpty()
            ) {
                DataStatus.FILLED
            } else {
                DataStatus.UNFILLED
            }
        )
    }

    fun clearAllData() {
        // Storage deletes run in their own coroutines while the in-memory state and LiveData are
        // reset right away, so the UI shows empty data before storage is cleared.
        viewModelScope.launch { plantLocationRepository.deletePlantLocationData() }
        plantLocation = LocationUI()
        plantLocationLiveData.postValue(plantLocation)
        viewModelScope.launch { rooftopRepository.deleteRooftopData() }
        // Keep two blank slots so rooftops[currentRooftopIndex] and the slot writes stay in range.
        rooftops = arrayListOf(CustomerRooftopUI(), CustomerRooftopUI())
        rooftopLiveData.postValue(rooftops[currentRooftopIndex])
        viewModelScope.launch {
            withContextResult(dispatcherProvider.io) {
                galleryImageStore.repository.deleteGalleryImages()
            }
        }
        galleryImages = arrayListOf()
        galleryImagesLiveData.postValue(galleryImages)
    }

    fun deleteImage(image: CustomerImage) {
        viewModelScope.launch {
            val deleteResult = withContextResult(dispatcherProvider.io) {
                galleryRepository.deleteImage(image)
            }
            when (deleteResult) {
                is Success -> updateGalleryData()
                is Error -> Unit
            }
        }
    }

    fun getDeviceOrientation(updateRotation: Boolean) {
        viewModelScope.launch {
            // Every call starts another collector that runs until the ViewModel scope ends. With
            // updateRotation false the collector still runs but does nothing.
            orientationSensor.state.collect { deviceOrientation ->
                if (updateRotation) {
                    // Sets the same rotation on every loaded image, then posts the same list
                    // object again.
                    galleryImages.forEach { it.rotation = deviceOrientation }
                    galleryImagesLiveData.postValue(galleryImages)
                }
            }
        }
    }

    override fun onCleared() {
        // The sensor is stopped here so it does not keep running after the ViewModel is gone.
        orientationSensor.stop()
        super.onCleared()
    }

}
