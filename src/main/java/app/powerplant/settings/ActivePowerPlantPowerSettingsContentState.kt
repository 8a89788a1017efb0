package app.powerplant.settings

import app.callbacks3.Offset

/**
 * The screen is either in its initial load or showing data. In the data state, bounds may be null.
 */
sealed interface ActivePowerPlantPowerSettingsContentState {
    /**
     * Init loading state
     */
    data object InitLoading : ActivePowerPlantPowerSettingsContentState

    /**
     * Content state
     *
     * @param plantPowerKiloWatt
     *   the currently configured plant power
     * @param bounds
     *   the limitation range for plant power
     * @param isSetLoading
     *   the flag indicates whether the value is currently getting set
     * @param isPlantPowerValidationError
     *   flag indicates when value is set and validation error occurred
     */
    data class Data(
        val isSetLoading: Boolean,
        val plantPowerKiloWatt: String,
        val isPlantPowerValidationError: Boolean,
        val bounds: Offset?
    ) : ActivePowerPlantPowerSettingsContentState

}
