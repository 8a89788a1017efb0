/*
 * Pairs a list of tag IDs with a list of version strings.
 */
package app.firmware.exclusions

data class IndividualBlockList(
    val tagIds: List<String>,
    val versions: List<String>
)
