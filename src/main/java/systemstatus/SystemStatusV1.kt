package systemstatus

import com.google.gson.annotations.SerializedName as b_2
import de.telnevio.apps.android.universe.network.endpoint.systemstatus.v1.model.ApiBootStatusV1

/**
 * Boot status defaults to null, so a payload without that field still builds an instance.
 */
data class ApiSystemStatusV1(
    @b_2("bootStatus") val bootStatus: ApiBootStatusV1? = null
)
