/*
 * Gson-mapped block list pairing tag IDs with firmware versions; both lists are optional.
 */
package firmware

import com.google.gson.annotations.SerializedName

public data class ApiIndividualBlockList(
    @SerializedName("tagIds") val tagIds: List<String>? = null,
    @SerializedName("versions") val versions: List<String>? = null
)
