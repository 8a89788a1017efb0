package customer.data

/**
 * Angle, direction and space are stored as free strings, not numbers.
 */
data class CustomerRooftop(
    val entityId: Int,
    val userId: String,
    val angle: String,
    val direction: String,
    val space: String,
    val comments: String
)
