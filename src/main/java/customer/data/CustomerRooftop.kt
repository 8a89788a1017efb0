/*
 * A user's rooftop entry keyed by an integer entityId. Its measurements are stored as strings.
 */
package customer.data

data class CustomerRooftop(
    @JvmField val entityId: Int,
    @JvmField val userId: String,
    @JvmField val angle: String,
    @JvmField val direction: String,
    @JvmField val space: String,
    @JvmField val comments: String
)
