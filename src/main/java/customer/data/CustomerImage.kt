package customer.data

/**
 * The id is mutable so it can be assigned after creation.
 */
data class CustomerImage(
    var id: String,
    val uri: String
)
