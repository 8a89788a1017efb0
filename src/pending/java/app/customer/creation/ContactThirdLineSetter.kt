/*
 * Passes each received string to the location edit fragment as the third line of the location.
 */
package app.customer.creation

import de.telnevio.installer.features.customer.view.LocationEditFragment

class ContactThirdLineSetter(private val fragment: LocationEditFragment) :
    (String) -> Unit {
    override fun invoke(value: String) {
        fragment.updateLocation(thirdLine = value)
    }
}
