/*
 * Holds one block list of versions that applies generally and several block lists scoped to tag
 * IDs.
 */
package app.firmware.exclusions

data class FirmwareExclusions(
    val generalBlockList: GeneralBlockList,
    val individualBlockLists: List<IndividualBlockList>
)
