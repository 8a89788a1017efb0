package customer.data

/**
 * The id is mutable so it can be assigned after creation.
 */
data class CustomerImage(
    @JvmField var imageId: String,
    @JvmField val imageUri: String
)
