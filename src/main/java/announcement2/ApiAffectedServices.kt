/*
 * Gson model of one affected service: its name and availability, both nullable.
 */
package announcement2

import com.google.gson.annotations.SerializedName

data class ApiAffectedServices(
    @SerializedName("serviceName") val name: String? = null,
    @SerializedName("availability") val availability: String? = null
)
