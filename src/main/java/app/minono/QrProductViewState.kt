package app.minono

data class QrProductViewState(
    val found: Boolean,
    val productId: Int,
    val name: String,
) {
    /** The product's name (the form the QR lookup's handlers read). */
    val productName: String get() = name

    companion object {
        /**
         * Placeholder meaning nothing found: found is false, id 0, empty name.
         */
        val EMPTY = QrProductViewState(false, 0, "")
    }
}
