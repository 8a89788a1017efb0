/*
 * Wraps the list of version strings in the general block list.
 */
package app.firmware.exclusions

data class GeneralBlockList(
    val versions: List<String>
)
