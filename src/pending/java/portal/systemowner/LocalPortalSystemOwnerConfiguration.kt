package portal.systemowner

import com.google.gson.annotations.SerializedName
import de.telnevio.data.device_installation_universe.datasource.portal.registration.systemowner.model.LocalCreatorRole
import de.telnevio.data.device_installation_universe.datasource.portal.registration.systemowner.model.LocalPlantOwnerRole

/**
 * Configuration of the system owner
 *
 * @param inviteUser invite the user to the portal
 */
data class LocalPortalSystemOwnerConfiguration(
    @SerializedName("creatorRole")
    val creatorRole: LocalCreatorRole?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("inviteUser")
    val inviteUser: Boolean?,
    @SerializedName("plantOwnerRole")
    val plantOwnerRole: LocalPlantOwnerRole?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("creatorUserCulture")
    val creatorUserCulture: String?,
)
