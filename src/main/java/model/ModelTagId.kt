package model

/**
 * The model tag of a device (from its QR code): which product it is. -1 when no tag is known.
 */
data class ModelTagId(val value: Int) {
    /** Same as [value]. */
    val id: Int get() = value
}
