package app.norleto

import app.device.upgrade.UiDeviceNorleToClassConfig
import app.device2.GarvaVoRequestType.ComponentId
import app.apierror.Resource

/**
 * toString overrides give short names, with no class prefix, for logging.
 */
sealed interface NorleToClassContentState {

    data object InitLoadingState : NorleToClassContentState {
        override fun toString(): String = "InitLoading"
    }

    /**
     * Pairs keep each config tied to its component id while preserving list order.
     */
    data class DataState(val deviceConfigs: List<Pair<ComponentId, UiDeviceNorleToClassConfig>>) : NorleToClassContentState {
        override fun toString(): String = "Data(deviceConfigs=$deviceConfigs)"
    }

    data object ErrorState : NorleToClassContentState {
        override fun toString(): String = "Error"
    }

    /** The content as the screen shows it; validation only opens a sheet, the content stays. */
    fun withValidation(isValid: Boolean): NorleToClassContentState = this

    companion object {
        /**
         * The devices' classes as a state (the view model's): loading while they are
         * read, an error when they could not be, else the devices, the system manager first.
         */
        fun from(
            result: Resource<Map<ComponentId, UiDeviceNorleToClassConfig>>,
            submitStates: Map<ComponentId, Resource<Unit>>,
        ): NorleToClassContentState = when (result) {
            is Resource.Loading -> InitLoadingState
            is Resource.Empty, is Resource.Error -> ErrorState
            is Resource.Success -> DataState(result.value.orEmpty().toList().sortedByDescending { it.second.isSystemManager })
        }
    }
}
