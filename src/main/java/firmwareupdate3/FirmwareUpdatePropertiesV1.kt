/*
 * Gson model for a firmware update properties payload, filled from the JSON keys maxSize, state
 * and susyId. Equality, hash code and string form are written by hand over all three fields.
 */
package firmwareupdate3

import com.google.gson.annotations.SerializedName

import de.telnevio.apps.android.universe.network.endpoint.firmwareupdate.v1.model.ApiFirmwareUpdateStateV1

class FirmwareUpdatePropertiesV1 {
    /**
     * Private, so it is read only inside equals, hashCode and toString.
     */
    @SerializedName("maxSize")
    private var maxSize: Int? = null

    @SerializedName("state")
    var state: ApiFirmwareUpdateStateV1? = null

    /**
     * The JSON key is singular but holds a list of strings.
     */
    @SerializedName("susyId")
    var susyIds: List<String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirmwareUpdatePropertiesV1) return false

        if (maxSize != other.maxSize) return false
        if (state != other.state) return false
        if (susyIds != other.susyIds) return false

        return true
    }

    /**
     * Null fields hash as 0, which matches equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = maxSize?.hashCode() ?: 0
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (susyIds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FirmwareUpdatePropertiesV1(maxSize=$maxSize, state=$state, susyIds=$susyIds)"
    }
}
