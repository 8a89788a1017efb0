/*
 * Gson model of a plant, mapping each JSON key to a nullable field of the same name.
 */
package plants

import com.google.gson.annotations.SerializedName

data class ApiPlant(
    @SerializedName("plantId") val plantId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("timezone") private val timezone: String?,
)
