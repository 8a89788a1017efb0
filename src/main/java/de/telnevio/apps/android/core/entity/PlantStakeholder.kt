/*
 * Holds one plant stakeholder's type, title, names, company, postal address, phone, email and tax
 * ID as immutable, non-null properties.
 */
package de.telnevio.apps.android.core.entity

@Deprecated("")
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
