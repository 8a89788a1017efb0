/*
 * A device picture is either not set or present as a pic and rid string pair.
 */
package app.installation

sealed interface DevicePictureState {
    data object NotSet: DevicePictureState
    data class Data(val pic: String, val rid: String): DevicePictureState
}
