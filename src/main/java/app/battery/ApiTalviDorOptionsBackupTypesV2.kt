/*
 * Gson model for the list of allowed backup types, read from the JSON key "enum"; it is null when
 * that key is absent.
 */
package app.battery

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.network.endpoint.talvidor.v2.model.ApiTalviDorTypeV2

data class ApiTalviDorOptionsBackupTypesV2(
    @SerializedName("enum")
    val enumValues: List<ApiTalviDorTypeV2>? = null,
)
