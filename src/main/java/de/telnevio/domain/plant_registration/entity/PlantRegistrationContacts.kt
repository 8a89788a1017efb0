/*
 * Groups the four contacts a plant registration needs: installer, owner, operator and location.
 */
package de.telnevio.domain.plant_registration.entity

data class PlantRegistrationContacts(
    val installerContact: PlantInstallerContact,
    val ownerContact: PlantOwnerContact,
    val operatorContact: PlantOperatorContact,
    val locationContact: PlantLocationContact
)
