/*
 * Gson-serialized flag, printed by toString under the name ApiAutomaticUpdateConfig.
 */
package talvatra

import com.google.gson.annotations.SerializedName

data class AutomaticUpdateConfig(
    @SerializedName("isActive")
    private val isActive: Boolean
) {
    override fun toString(): String = "ApiAutomaticUpdateConfig(isActive=$isActive)"
}
