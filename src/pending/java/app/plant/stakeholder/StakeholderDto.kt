/*
 * Gson model of one plant stakeholder: ids, stakeholder type, company, name, postal address,
 * phone, email and tax id. Every property is a nullable val defaulting to null, so Gson fills them
 * by reflection and absent keys stay null.
 */
package app.plant.stakeholder

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.api.data.network.service.monitoring.plant.model.stakeholder.ApiPlantStakeholderType

class StakeholderDto {

    @SerializedName("stakeholderId")
    val stakeholderId: String? = null

    @SerializedName("type")
    val type: ApiPlantStakeholderType? = null

    /**
     * Private with no accessor in this class, so it is read from JSON but not exposed to other
     * code.
     */
    @SerializedName("userId")
    private val userId: String? = null

    @SerializedName("companyName")
    val companyName: String? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("firstName")
    val firstName: String? = null

    @SerializedName("lastName")
    val lastName: String? = null

    @SerializedName("country")
    val country: String? = null

    @SerializedName("state")
    val state: String? = null

    @SerializedName("zipCode")
    val zipCode: String? = null

    @SerializedName("city")
    val city: String? = null

    @SerializedName("street")
    val street: String? = null

    @SerializedName("phoneNumber")
    val phoneNumber: String? = null

    @SerializedName("email")
    val email: String? = null

    @SerializedName("taxId")
    val taxId: String? = null
}
