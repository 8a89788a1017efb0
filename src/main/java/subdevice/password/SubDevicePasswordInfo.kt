/*
 * Holds the entered password, its confirmation and password state; the defaults give an empty
 * form.
 */
package subdevice.password

import app.passwordstate.PlantPasswordState

data class SubDevicePasswordInfo(
    val password : String = "",
    val passwordConfirm : String = "",
    val passwordState: PlantPasswordState = PlantPasswordState(),
)
