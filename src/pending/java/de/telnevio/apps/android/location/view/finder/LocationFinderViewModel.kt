/*
 * Turns several kinds of location input into one UI state stream for a finder screen. Device
 * location requests, address text and map coordinates each set a state flow that is switched to a
 * provider call, while places picked elsewhere arrive as ready successes. All results become
 * UiState values held in uiState, which starts collecting when the view model is built.
 */
package de.telnevio.apps.android.location.view.finder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.apierror.ApiError
import app.apierror.Resource
import com.google.android.gms.maps.model.LatLng
import de.telnevio.apps.android.location.model.LocationData
import de.telnevio.apps.android.location.provider.LocationProviderImpl
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import location.finder.LocationFinderViewModelInitializer

@OptIn(ExperimentalCoroutinesApi::class)
class LocationFinderViewModel(val locationProvider: LocationProviderImpl) : ViewModel() {

    /**
     * Starts null so each input stream first yields Loading. Because a state flow ignores equal
     * values, only the first requestLocation call starts the location stream.
     */
    private val requestTrigger = MutableStateFlow<Unit?>(null)
    private val addressQuery = MutableStateFlow<String?>(null)
    private val addressLocation = MutableStateFlow<LatLng?>(null)

    // Must exist before uiState, which merges it into the location stream
    private val selectedPlace = MutableSharedFlow<Resource<LocationData>>()

    fun setAddressLocation(location: LatLng) {
        viewModelScope.launch {
            addressLocation.emit(location)
        }
    }

    /**
     * Eager sharing starts collecting at construction in viewModelScope, so inputs sent before any
     * observer subscribes still update the value.
     */
    val uiState = run {
        val mapZoomedFlow = MutableStateFlow(false)
        val locationFlow = requestTrigger.flatMapLatest {
            if (it != null) locationProvider.locationFlow() else flowOf(Resource.Loading(null))
        }
        // flatMapLatest cancels the geocoding of an earlier address when a new one arrives, so a
        // slow older result never overwrites a newer one.
        val addressFlow = addressQuery.flatMapLatest {
            if (it != null) locationProvider.geocodeName(it) else flowOf(Resource.Loading(null))
        }
        val locationFromMapFlow = addressLocation.flatMapLatest {
            if (it != null) locationProvider.geocodeLatLng(it) else flowOf(Resource.Loading(null))
        }
        // Whichever source emits last decides the state. At startup the three null-seeded flows
        // each emit Loading, which maps to IdleState.
        merge(locationFlow, addressFlow, locationFromMapFlow, selectedPlace).combine(mapZoomedFlow) { location, mapZoomed ->
            when (location) {
                is Resource.Empty -> UiState.SetupErrorState
                is Resource.Error -> when {
                    // A Generic API error is treated as a setup problem. Any other error shows the
                    // throwable's message, or Unknown Error when there is none.
                    location.reason == ApiError.Generic -> UiState.SetupErrorState
                    else -> UiState.ErrorState(message = location.throwable?.message ?: "Unknown Error")
                }

                is Resource.Loading -> UiState.IdleState
                is Resource.Success -> UiState.DataState(location.value, mapZoomed)
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, UiState.IdleState)
    }

    fun requestLocation() {
        viewModelScope.launch {
            requestTrigger.emit(Unit)
        }
    }

    fun setAddress(address: String) {
        viewModelScope.launch {
            addressQuery.emit(address)
        }
    }

    /**
     * Skips geocoding: the given place is wrapped as a success and emitted to the collector that
     * uiState keeps running.
     */
    fun setAddressFromPlaces(source: LocationData) {
        viewModelScope.launch {
            selectedPlace.emit(Resource.Success(source))
        }
    }

    companion object {
        // Factory that builds this view model through its registered initializer
        @JvmField
        val Factory: ViewModelProvider.Factory = InitializerViewModelFactoryBuilder().run {
            addInitializer(LocationFinderViewModel::class, LocationFinderViewModelInitializer())
            build()
        }
    }
}
