package de.telnevio.installer.features.plantenergybalance.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import de.telnevio.domain.base.exception.InstallerAppException
import de.telnevio.domain.liveenergy.entity.LiveEnergyEntity
import de.telnevio.domain.liveenergy.interactor.GetLiveEnergyDataUseCase
import de.telnevio.domain.liveenergy.interactor.IsPlantLiveUseCase
import de.telnevio.domain.plants.entities.PlantEntity
import de.telnevio.domain.plants.interactors.GetPlantByIdUseCase
import de.telnevio.installer.base.presentation.view.model.ObservableResource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The energy balance screen's shared view model in the form its two tabs call it
 * (LiveEnergyDashboardFragment, HistoryEnergyDashboardFragment, and the activity, as
 * `SharedViewModel`): the plant (name, address, power), its energy balance, loaded again while the
 * screen is open (live plants every [LIVE_INTERVAL_MS], others every [POLL_INTERVAL_MS]), and the
 * current-power gauge's values.
 */
class EnergyBalanceViewModel(
    private val getPlantByIdUseCase: GetPlantByIdUseCase,
    private val getLiveEnergyDataUseCase: GetLiveEnergyDataUseCase,
    private val isPlantLiveUseCase: IsPlantLiveUseCase,
) : ViewModel() {

    /** The plant, once loaded. */
    val plantObservableResource: ObservableResource<PlantEntity> = ObservableResource()

    /** The plant's energy balance, with its loading state and errors. */
    val liveEnergyDashboard: ObservableResource<LiveEnergyEntity> = ObservableResource()

    /** The last energy balance loaded. */
    val liveEnergyEntity: LiveData<LiveEnergyEntity> get() = liveEnergyDashboard

    /** The current-power gauge: (the plant's peak power, its current PV generation), in W. */
    val pieChartValues: MutableLiveData<Pair<Double, Double>> = MutableLiveData()

    /** Whether a load the screen waits for is running (the activity's loading indicator). */
    val dashboardRequests: MutableLiveData<Boolean> = MutableLiveData(false)

    /** The plant whose profile the profile button asks to open. */
    val openProfile: SingleLiveEvent<PlantEntity> = SingleLiveEvent()

    private var plantId: String? = null
    private var isLive = false
    private var updates: Job? = null

    fun loadPlant(plantId: String) {
        this.plantId = plantId
        viewModelScope.launch {
            dashboardRequests.value = true
            plantObservableResource.loading.value = true
            try {
                val plant = withContext(Dispatchers.IO) { getPlantByIdUseCase.getPlantById(plantId, false).blockingGet() }
                plantObservableResource.value = plant
                emitGauge()
            } catch (e: RuntimeException) {
                plantObservableResource.error.value = e.toInstallerAppException()
            } finally {
                plantObservableResource.loading.value = false
                dashboardRequests.value = false
            }
        }
    }

    /**
     * Asks whether the plant sends live data (an error counts as not live), then loads its energy
     * balance now and again at the plant's interval until the screen is left. A second call
     * replaces the first one's updates.
     */
    fun startLiveUpdates(plantId: String) {
        this.plantId = plantId
        updates?.cancel()
        updates = viewModelScope.launch {
            isLive = try {
                withContext(Dispatchers.IO) { isPlantLiveUseCase.isPlantLive(plantId).blockingGet() }
            } catch (e: RuntimeException) {
                false
            }
            while (isActive) {
                loadEnergyBalance(plantId)
                delay(if (isLive) LIVE_INTERVAL_MS else POLL_INTERVAL_MS)
            }
        }
    }

    /** Pull to refresh: loads the energy balance once more. */
    fun onRefresh() {
        plantId?.let { viewModelScope.launch { loadEnergyBalance(it) } }
    }

    fun onProfileButtonCLicked() {
        plantObservableResource.value?.let { openProfile.setValue(it) }
    }

    private suspend fun loadEnergyBalance(plantId: String) {
        liveEnergyDashboard.loading.value = true
        try {
            liveEnergyDashboard.value =
                withContext(Dispatchers.IO) { getLiveEnergyDataUseCase.getLiveEnergy(plantId, isLive).blockingGet() }
            emitGauge()
        } catch (e: CancellationException) {
            throw e
        } catch (e: RuntimeException) {
            liveEnergyDashboard.error.value = e.toInstallerAppException()
        } finally {
            if (currentCoroutineContext().isActive) liveEnergyDashboard.loading.value = false
        }
    }

    /** The gauge needs both the plant's peak power and a current PV generation. */
    private fun emitGauge() {
        val peakPower = plantObservableResource.value?.installation?.peakPower?.toDouble() ?: return
        val generation = liveEnergyDashboard.value?.pvGeneration ?: return
        if (!peakPower.isNaN() && !generation.isNaN()) pieChartValues.value = Pair(peakPower, generation)
    }

    /** A Single's error: the use cases' InstallerAppException (blockingGet wraps it, a checked exception), or an unexpected one. */
    private fun RuntimeException.toInstallerAppException(): InstallerAppException =
        cause as? InstallerAppException ?: InstallerAppException(InstallerAppException.Kind.UNEXPECTED, message, this)

    companion object {
        const val LIVE_INTERVAL_MS = 5_000L
        const val POLL_INTERVAL_MS = 60_000L
    }
}
