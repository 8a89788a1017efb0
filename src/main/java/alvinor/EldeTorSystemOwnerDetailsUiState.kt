/*
 * Wraps a ValidData state, so this UI state always carries a configuration.
 */
package alvinor

data class EldeTorSystemOwnerDetailsUiState(
    val contentState: PortalContentState.ValidData,
)
