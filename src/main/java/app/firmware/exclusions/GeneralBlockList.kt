package app.firmware.exclusions

/**
 * Version strings blocked regardless of tag.
 */
internal data class GeneralBlockList(
    val versions: List<String>
)
