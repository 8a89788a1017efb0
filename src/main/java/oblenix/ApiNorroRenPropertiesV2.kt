package oblenix

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.network.endpoint.norroren.v2.model.ApiNorroRenInitiatorV2
import de.telnevio.apps.android.digitaltwin.network.endpoint.norroren.v2.model.ApiNorroRenOperationModeV2
import twin.TwinBase
import twin.TwinState

/**
 * Extends TwinBase and reads the twin state from "_twinState" or the alternate "_dt". Operation
 * mode and initiator use their own keys, and every field defaults to null.
 */
data class ApiNorroRenPropertiesV2(
    @SerializedName(value = "_twinState", alternate = ["_dt"])
    override val twinState: TwinState? = null,
    @SerializedName("operationMode") val operationMode: ApiNorroRenOperationModeV2? = null,
    @SerializedName("initiator") val initiator: ApiNorroRenInitiatorV2? = null
) : TwinBase()
