/*
 * Holds the entered pic and rid values, both empty by default.
 */
package portal.registration.ui

data class PicRidUiState(

    val pic: String = "",
    val rid: String = ""
)
