package twin

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiDigitalTwinState

/** The `_twinState` block of a digital-twin property set: whether the device confirmed the values. */
data class TwinState(
    @SerializedName("state") val state: ApiDigitalTwinState? = null,
)
