/*
 * Holds one stakeholder's contact, address and tax details; every field is nullable, and
 * stakeholderType and title are plain strings.
 */
package de.telnevio.sdk.entity

data class Stakeholder(
  val city: String?,
  val companyName: String?,
  val country: String?,
  val email: String?,
  val firstName: String?,

  val isAdvertisingAccepted: Boolean?,
  val lastName: String?,
  val phoneNumber: String?,
  val stakeholderId: String?,
  val stakeholderType: String?,

  val state: String?,
  val street: String?,
  val streetNo: String?,
  val taxId: String?,
  val title: String?,

  val zipCode: String?
)
