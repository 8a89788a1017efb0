package app.model

/**
 * Identifies an extra consumer by a required id and type string.
 */
data class PlanningProjectConsumer(
    val consumerId: String,
    val consumerType: String
)
