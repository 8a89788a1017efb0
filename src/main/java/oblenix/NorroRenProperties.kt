package oblenix

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.network.endpoint.norroren.v2.model.ApiNorroRenInitiatorV2
import de.telnevio.apps.android.digitaltwin.network.endpoint.norroren.v2.model.ApiNorroRenOperationModeV2

/**
 * The device's rapid shutdown properties as the digital-twin API answers them
 * (`.../rapid-shutdown/v2/properties`); a write replaces "/operationMode" and "/initiator".
 */
data class NorroRenProperties(
    @SerializedName("operationMode") val operationMode: ApiNorroRenOperationModeV2? = null,
    @SerializedName("initiator") val initiator: ApiNorroRenInitiatorV2? = null,
)
