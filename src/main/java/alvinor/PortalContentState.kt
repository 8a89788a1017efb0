/*
 * A closed set of portal content states, where ValidData carries the owner configuration.
 */
package alvinor

sealed class PortalContentState {

    data class ValidData(
        val config: EldeTorSystemOwnerDetailsUiConfiguration,
    ) : PortalContentState()
}
