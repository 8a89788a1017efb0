/*
 * Gson-mapped list of firmware version strings, which may be absent.
 */
package firmware

import com.google.gson.annotations.SerializedName

public data class ApiGeneralBlockList(
    @SerializedName("versions") val versions: List<String>? = null
)
