/*
 * Holds one commissioning record, and every field may be null.
 */
package de.telnevio.sdk.entity

/**
 * Same fields as CommissioningParams, plus commissioningId.
 */
data class Commissioning(
    val commissioningDate: String?,
    val commissioningId: Int?,
    val devices: List<Device>?,
    val plantAddress: PlantAddress?,
    val stakeholders: List<Stakeholder>?
)
