/*
 * Models the feed-in limit content. It is either a percent or a kilowatt entry, each of which can
 * be loading, loaded or failed, or it is one of two modes that carry no value.
 */
package app.ui.activepower

internal sealed interface FeedInLimitState {
    sealed interface PercentState : FeedInLimitState {
        data object Loading : PercentState

        /**
         * The entered value is held as text, next to the plant's maximum power in kW.
         */
        data class Data(
            val percent: String,
            val maxPlantPowerKW: Double,
            val hasValidationErrors: Boolean,
        ) : PercentState

        data object Error : PercentState
    }

    sealed interface KiloWattState : FeedInLimitState {
        data object Loading : KiloWattState

        data class Data(
            val kiloWatt: String,
            val maxPlantPowerKW: Double,
            val hasValidationErrors: Boolean
        ) : KiloWattState

        data object Error : KiloWattState
    }

    /**
     * Off and ZeroExport carry no value, so they have no loading or error variants.
     */
    data object Off : FeedInLimitState

    data object ZeroExport : FeedInLimitState
}
