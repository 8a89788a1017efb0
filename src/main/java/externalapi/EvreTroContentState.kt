package externalapi

/**
 * What the external API access screen shows below its header (the view
 * model's loading, error and data states, the screen's switch and saving indicator).
 */
sealed interface EvreTroContentState {
    data object Loading : EvreTroContentState

    data object Error : EvreTroContentState

    data class EvreTroDataContentState(
        val isSmaCloudEnabled: Boolean,
        val isLoading: Boolean,
    ) : EvreTroContentState
}
