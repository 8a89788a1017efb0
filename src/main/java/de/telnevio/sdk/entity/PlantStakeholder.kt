package de.telnevio.sdk.entity

/**
 * Plant stakeholder entity.
 * Slot of [PlantStakeholders] list which represents stakeholder specific information of an SMA plant.
 *
 * @property stakeholderType [StakeholderType] type of the SMA plant stakeholder
 * @property stakeholderId String id of the SMA plant stakeholder
 * @property companyName String the company name of the SMA plant stakeholder
 * @property title [StakeholderTitle] title of the SMA plant stakeholder
 * @property firstName String the first name of the SMA plant stakeholder
 * @property lastName String the last name of the SMA plant stakeholder
 * @property country String the country of the SMA plant stakeholder
 * @property state String the federal state of the SMA plant stakeholder
 * @property zipCode String the zip code of the SMA plant stakeholder
 * @property city String the city of the SMA plant stakeholder
 * @property street String the street of the SMA plant stakeholder
 * @property phoneNumber String the phone number of the SMA plant stakeholder
 * @property email String the email address of the SMA plant stakeholder
 * @property taxId String the tax number of the SMA plant stakeholder
 */
class PlantStakeholder(
    val stakeholderType: StakeholderType,
    val stakeholderId: String,
    val companyName: String,
    val title: StakeholderTitle,
    val firstName: String,
    val lastName: String,
    val country: String,
    val state: String,
    val zipCode: String,
    val city: String,
    val street: String,
    val phoneNumber: String,
    val email: String,
    val taxId: String
)
