package app.norleto

import app.device.upgrade.UiDeviceNorleToClassConfig
import app.device2.GarvaVoRequestType.ComponentId

/**
 * toString overrides give short names, with no class prefix, for logging.
 */
internal sealed interface NorleToClassContentState {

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
}
