/*
 * Form state for system name and location. It starts with an empty name, no error, no location and
 * an automatic-update choice still unset.
 */
package valletix

import de.telnevio.apps.android.location.model.LocationData

data class EldeTorSystemNameLocationContentUiState(
    val systemName: String = "",
    val hasSystemNameError: Boolean = false,
    val locationData: LocationData? = null,
    val allowServiceAccess: Boolean = false,
    val allowAutomaticUpdate: Boolean? = null,
)
