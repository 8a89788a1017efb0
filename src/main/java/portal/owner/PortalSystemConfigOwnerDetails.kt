package portal.owner

import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.PlantOwnerRole

/**
 * Represents the custom owner details of the PortalSystemOwnerConfiguration
 *
 * @param plantOwnerRole The new owner's role
 * @param email The customOwner's email-address
 * @param inviteUser Send invitation to new User or not
 */
data class PortalSystemConfigOwnerDetails(
    val email: String?,
    val inviteUser: Boolean,
    val plantOwnerRole: PlantOwnerRole,
    val firstName: String?,
    val lastName: String?,
    val creatorUserCulture: String?,
)
