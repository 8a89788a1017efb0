/*
 * A Gson-mapped twin holding a local admin user, with value equality over its twin state and user.
 */
package app.localadmin

import twin.TwinBase
import twin.TwinState
import com.google.gson.annotations.SerializedName

class LocalAdminPropertiesV3
constructor(
    @SerializedName(value = "_twinState", alternate = ["_dt"]) override val twinState: TwinState? = null,
    @SerializedName("user") val user: LocalAdminUserV3? = null
): TwinBase() {


    // Equality needs the same class and equal twinState and user, which keeps it in line with
    // hashCode.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalAdminPropertiesV3) return false
        if (twinState != other.twinState) return false
        if (user != other.user) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 to the hash, so an instance with both fields null hashes to 0.
        var result = twinState?.hashCode() ?: 0
        result = 31 * result + (user?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiLocalAdminPropertiesV3(twinState=$twinState, user=$user)"
    }
}
