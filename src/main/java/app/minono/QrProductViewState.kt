package app.minono

data class QrProductViewState(
    val found: Boolean,
    val productId: Int,
    val name: String,
) {
    companion object {
        /**
         * Placeholder meaning nothing found: found is false, id 0, empty name.
         */
        val EMPTY = QrProductViewState(false, 0, "")
    }
}
