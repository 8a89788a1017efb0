/*
 * Loads a plant's profile in three steps, run one after another: plant, operator, then device
 * models. Each step runs on the dispatcher from dispatcherProvider, and the result is published
 * through uiState. If a step fails, it posts SolroLioError, substitutes an empty fallback and
 * carries on. The coroutine therefore always ends by posting SolroLioLoaded, even after an Error.
 * Device models are collapsed into count-prefixed strings before the UI entity is built.
 */
package de.telnevio.installer.features.plant_profile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.logging.extensions.withLoggingContext
import de.telnevio.installer.features.plant_profile.uimodel.SolroLioUIEntity
import kotlinx.coroutines.launch
import app.measure.PlantEntity
import app.presentation.base.KoinViewModel
import de.telnevio.apps.android.core.Success
import state.SolroLioError
import state.SolroLioLoaded
import state.SolroLioLoading
import state.SolroLioState
import usecase.DeviceModelsUseCase
import usecase.OperatorUseCase
import usecase.PlantProfileUseCase

class SolroLioViewModel(
    val plantRepository: PlantProfileUseCase,
    val stakeholderRepository: OperatorUseCase,
    val deviceRepository: DeviceModelsUseCase
) : KoinViewModel() {

    val uiState = MutableLiveData<SolroLioState>()

    fun getPlantById(plantId: String?) {
        // A null id leaves uiState untouched and launches nothing.
        plantId?.let { id ->
            uiState.value = SolroLioLoading
            // The value is set synchronously before the launch, so observers see Loading first.
            // Every later assignment happens after withLoggingContext returns, back on
            // viewModelScope's main dispatcher, where setting value is allowed.
            viewModelScope.launch {
                val plant = when (val result = withLoggingContext(dispatcherProvider.dispatcher) {
                    plantRepository.getPlant(id)
                }) {
                    is Success -> result.value
                    is Error -> {
                        uiState.value = SolroLioError
                        // PlantEntity.EMPTY is the fallback, so the field reads further down still
                        // have an object to work on.
                        PlantEntity.EMPTY
                    }
                }

                val stakeholder = when (val result = withLoggingContext(dispatcherProvider.dispatcher) {
                    stakeholderRepository.getStakeholder(id)
                }) {
                    is Success -> result.value
                    is Error -> {
                        uiState.value = SolroLioError
                        ""
                    }
                }

                val devices = when (val result = withLoggingContext(dispatcherProvider.dispatcher) {
                    deviceRepository.getDeviceModels(id)
                }) {
                    is Success -> result.value
                    is Error -> {
                        uiState.value = SolroLioError
                        emptyList<String>()
                    }
                }

                // Identical models are collapsed into "<count> x <model>"
                val groupedDevices = arrayListOf<String>()
                // groupBy keeps the order in which models first appear. Example: [A, B, A] groups
                // to A→[A, A] and B→[B], which gives ["2 x A", "B"].
                devices.groupBy { model -> model }
                    .forEach {
                        if (it.value.size > 1) {
                            groupedDevices.add("${it.value.size} x ${it.key}")
                        } else {
                            groupedDevices.add(it.key)
                        }
                    }

                // Fields are mapped as follows: installation.min feeds dcPowerInputMax,
                // installation.max feeds peakPower, and installation.unit feeds startUpUtc. The
                // location is formatted with newline separators.
                uiState.value = SolroLioLoaded(
                    SolroLioUIEntity(
                        plantId = plant.plantId,
                        plantName = plant.plantName,
                        dcPowerInputMax = plant.installation.min,
                        peakPower = plant.installation.max,
                        startUpUtc = plant.installation.unit,
                        plantOperator = stakeholder,
                        address = plant.location.format("\n"),
                        devices = groupedDevices
                    )
                )
            }
        }
    }
}
