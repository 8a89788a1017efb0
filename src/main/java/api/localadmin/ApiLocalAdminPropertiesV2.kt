/*
 * Gson-mapped twin properties holding one local admin user; twinState is also read from the
 * alternate key "_dt".
 */
package api.localadmin

import com.google.gson.annotations.SerializedName
import twin.TwinBase
import twin.TwinState

data class ApiLocalAdminPropertiesV2(
    @SerializedName(alternate = ["_dt"], value = "_twinState")
    override val twinState: TwinState? = null,
    @SerializedName("user")
    val user: ApiLocalAdminUserV2? = null,
) : TwinBase()
