/*
 * Holds the owner form's names, email, roles and culture, plus a validity flag for each name, with
 * empty text as the default.
 */
package alvinor

import plantowner.PlantOwnerRoleDefault
import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.PlantCreatorRole
import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.PlantOwnerRole

data class EldeTorSystemOwnerDetailsUiConfiguration(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val plantOwnerRole: PlantOwnerRole = PlantOwnerRoleDefault,
    val plantCreatorRole: PlantCreatorRole = PlantCreatorRole.Installer,
    val isFirstNameValid: Boolean = true,
    val isLastNameValid: Boolean = true,
    val cultureName: String = "en-US",
)
