/*
 * Gson model for the system status response, whose optional boot status defaults to null.
 */
package systemstatus

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.universe.network.endpoint.systemstatus.v1.model.ApiBootStatusV1

data class ApiSystemStatusV1(
    @SerializedName("bootStatus") val bootStatus: ApiBootStatusV1? = null
)
