/*
 * Gson model adding a backup type to TwinBase; the twin state is read from the _twinState key, or
 * from _dt when only that appears.
 */
package battery2

import de.telnevio.apps.android.digitaltwin.network.endpoint.talvidor.v2.model.ApiTalviDorTypeV2
import com.google.gson.annotations.SerializedName
import twin.TwinBase
import twin.TwinState

data class ApiTalviDorPropertiesV2(
    @SerializedName(value = "_twinState", alternate = ["_dt"]) override val twinState: TwinState? = null,
    @SerializedName("backupType") val backupType: ApiTalviDorTypeV2? = null
) : TwinBase()
