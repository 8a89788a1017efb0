/*
 * Converts a stakeholders API response into a PlantStakeholders result. A missing body, a missing
 * plant block or an empty plant id each give an UNEXPECTED_API_RESULT error with code -1.
 * Otherwise each raw stakeholder becomes a PlantStakeholder with its type and title mapped to
 * enums and blank strings for absent fields. The list is then wrapped in Success together with the
 * plant's id, name and logo.
 */
package api.repository

import de.telnevio.apps.android.core.Success
import app.plant.stakeholder.PlantStakeholdersDto
import de.telnevio.apps.android.api.data.network.service.monitoring.plant.model.stakeholder.ApiPlantStakeholderType
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.entity.PlantStakeholder
import de.telnevio.apps.android.core.entity.PlantStakeholders
import de.telnevio.apps.android.core.entity.StakeholderTitle
import de.telnevio.apps.android.core.entity.StakeholderType
import network.ApiResponse
import network.body

/**
 * Being a function type, an instance can be passed wherever a response-to-result function is
 * expected, as PlantStakeholdersRepository does with errorMapper.
 */
class PlantStakeholdersMapper(
    private val repository: PlantStakeholdersRepository,
) : (ApiResponse<PlantStakeholdersDto>) -> AppResult<PlantStakeholders> {

    /**
     * For example, a body with plant id "p1", a null name and one stakeholder with a null type and
     * title "Mr" gives Success with plantName "No name" and one stakeholder of type UNKNOWN and
     * title MRS.
     */
    override fun invoke(response: ApiResponse<PlantStakeholdersDto>): AppResult<PlantStakeholders> {
        // When body yields null, the let is skipped and the elvis at the end returns the error.
        return response.body?.let { stakeholders ->
            val plant = stakeholders.plant
            // An empty plant id is treated like a missing plant, since the id is the key of the
            // result.
            if (plant == null || plant.plantId.isNullOrEmpty()) {
                // The third argument is passed by position and is -1 in both error paths of this
                // method.
                Error(
                    reason = Error.Reason.UNEXPECTED_API_RESULT,
                    throwable = Throwable("Some required fields of a stakeholders response are null, empty or missed"),
                    -1,
                )
            } else {
                // Filled in the order of the API list, so the result keeps that order.
                val stakeholderList = mutableListOf<PlantStakeholder>()
                // A null stakeholder list yields a success with no stakeholders.
                stakeholders.stakeholders?.let { list ->
                    for (item in list) {
                        // A null type maps to UNKNOWN instead of failing the whole response.
                        val type = when(item.type) {
                            // This when has no else branch, so it must cover every
                            // ApiPlantStakeholderType case and null; a new API type needs a branch
                            // here before this compiles.
                            ApiPlantStakeholderType.Operator -> StakeholderType.OPERATOR
                            ApiPlantStakeholderType.Installer -> StakeholderType.INSTALLER
                            ApiPlantStakeholderType.Owner -> StakeholderType.OWNER
                            null -> StakeholderType.UNKNOWN
                        }
                        // Only the exact lowercase "mr" gives MR; any other value, including null
                        // or "Mr", becomes MRS.
                        val title = if (item.title == "mr") StakeholderTitle.MR else StakeholderTitle.MRS
                        // Absent string fields become empty strings; companyName and phoneNumber
                        // are stored as company and phone.
                        val plantStakeholder = PlantStakeholder(
                            type = type,
                            stakeholderId = item.stakeholderId.orEmpty(),
                            company = item.companyName.orEmpty(),
                            title = title,
                            firstName = item.firstName.orEmpty(),
                            lastName = item.lastName.orEmpty(),
                            country = item.country.orEmpty(),
                            state = item.state.orEmpty(),
                            zipCode = item.zipCode.orEmpty(),
                            city = item.city.orEmpty(),
                            street = item.street.orEmpty(),
                            phone = item.phoneNumber.orEmpty(),
                            email = item.email.orEmpty(),
                            taxId = item.taxId.orEmpty(),
                        )
                        stakeholderList.add(plantStakeholder)
                    }
                }
                // plantId is non-empty here because of the check above; a missing name falls back
                // to "No name".
                Success(
                    PlantStakeholders(
                        plantId = plant.plantId,
                        plantName = plant.name ?: "No name",
                        automaticLogo = plant.logo.orEmpty(),
                        stakeholders = stakeholderList,
                    )
                )
            }
        } ?: Error(
            reason = Error.Reason.UNEXPECTED_API_RESULT,
            throwable = Throwable("ApiPlantStakeholders is null."),
            -1,
        )
    }
}
