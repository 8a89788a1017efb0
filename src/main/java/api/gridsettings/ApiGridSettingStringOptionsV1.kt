/*
 * Gson model that reads a JSON "enum" array as a nullable string list.
 */
package api.gridsettings

import com.google.gson.annotations.SerializedName

data class ApiGridSettingStringOptionsV1(
    @SerializedName("enum")
    val values: List<String>? = null,
)
