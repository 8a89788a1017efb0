package customer.data

/**
 * The id is mutable so it can be assigned after creation.
 */
data class CustomerImage(
    @JvmField var imageId: String,
    @JvmField val imageUri: String
) {
    /** Where the image's file is (the gallery and the detail dialog load it from there). */
    val uri: String get() = imageUri
}
