/*
 * A List of firmware links that hands every List call to linkList, which is empty by default.
 */
package app.firmware

data class FirmwareUpdateUrls(
    val linkList: List<FirmwareUpdateUrl> = listOf()
) : List<FirmwareUpdateUrl> by linkList
