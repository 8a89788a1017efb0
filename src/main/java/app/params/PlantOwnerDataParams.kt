/*
 * Carries an owner's identity, culture and role, plus a flag for whether that user is invited.
 */
package app.params

import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.PlantOwnerRole

data class PlantOwnerDataParams(
    val inviteUser: Boolean,
    val email: String,
    val firstName: String,
    val lastName: String,
    val cultureName: String,
    val role: PlantOwnerRole
)
