package de.telnevio.sdk.entity

/**
 * Input for creating a commissioning. It has no id field, and every part is nullable and optional.
 */
data class CommissioningParams(
    val commissioningDate: String?,
    val devices: List<Device>?,
    val plantAddress: PlantAddress?,
    /** Represents the stakeholders for a commissioning process */
    val stakeholders: List<Stakeholder>?
)
