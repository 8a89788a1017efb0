/*
 * Gson model of a plant's full details: identity, status, installation, location, selling and
 * migration data, and meter IDs, each left null when its key is absent.
 */
package plants

import details.ApiPlantDirectSellingInfo
import api.plant.ApiPlantInstallation
import api.plant.ApiPlantLocation
import details.ApiPlantMigrationInfo
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the private fields too, by reflection, so they count in equals, hashCode and toString
 * though other code cannot read them.
 */
data class ApiPlantInfo(
    @SerializedName("plantId") val plantId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("timezone") private val timezone: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("migrationInfo") private val migrationInfo: ApiPlantMigrationInfo?,
    @SerializedName("installation") val installation: ApiPlantInstallation?,
    @SerializedName("location") val location: ApiPlantLocation?,
    @SerializedName("directSellingInfo") private val directSellingInfo: ApiPlantDirectSellingInfo?,
    @SerializedName("meterIds") private val meterIds: List<Any>?,
)
