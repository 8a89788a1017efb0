/*
 * Decides whether each contact section of the plant registration counts as complete. Each check
 * tests required text fields for emptiness and, where there is an email, matches it against
 * Android's email pattern. Operator and location can instead borrow completeness from another
 * section when they are marked as reusing it, so the installer and owner results have to be known
 * before those two checks are made.
 */
package de.telnevio.installer.features.plant_registration.contacts.viewmodel

import android.util.Patterns

import de.telnevio.installer.features.plant_registration.contacts.uimodel.InstallerContactUI
import de.telnevio.installer.features.plant_registration.contacts.uimodel.LocationUI
import de.telnevio.installer.features.plant_registration.contacts.uimodel.OperatorContactUI
import de.telnevio.installer.features.plant_registration.contacts.uimodel.OwnerContactUI

class UiModelValidator {
    /**
     * Checks in order: operator reusing a filled installer account, then reusing a filled owner
     * account, then its own fields. A null state never equals FILLED, so it simply falls through
     * to the field check.
     */
    fun isOperatorFill(
        operator: OperatorContactUI,
        installerDataState: PlantRegistrationContactsViewModel.INSTALLER?,
        ownerDataState: PlantRegistrationContactsViewModel.OWNER?
    ): Boolean {
        return if (operator.asInstallerAccount && installerDataState == PlantRegistrationContactsViewModel.INSTALLER.FILLED) {
            true
        } else if (operator.asOwnerAccount && ownerDataState == PlantRegistrationContactsViewModel.OWNER.FILLED) {
            true
        } else {
            // Title, names, full address and email must all be non-empty, and the email must match
            // the pattern. For example, an email without an @ fails even with every other field
            // filled.
            operator.title.isNotEmpty() &&
                operator.lastName.isNotEmpty() &&
                operator.firstName.isNotEmpty() &&
                operator.streetName.isNotEmpty() &&
                operator.streetNumber.isNotEmpty() &&
                operator.zip.isNotEmpty() &&
                operator.town.isNotEmpty() &&
                operator.country.isNotEmpty() &&
                operator.email.isNotEmpty() &&
                Patterns.EMAIL_ADDRESS.matcher(operator.email).matches()
        }
    }

    /**
     * An installer account counts as filled at once. Otherwise company and phone are required as
     * well, beyond what the owner needs.
     */
    fun isInstallerFilled(
        installer: InstallerContactUI
    ): Boolean {
        return installer.isInstallerAccount ||
            (
                installer.company.isNotEmpty() &&
                    installer.firstName.isNotEmpty() &&
                    installer.title.isNotEmpty() &&
                    installer.lastName.isNotEmpty() &&
                    installer.firstName.isNotEmpty() &&
                    installer.streetName.isNotEmpty() &&
                    installer.streetNumber.isNotEmpty() &&
                    installer.zip.isNotEmpty() &&
                    installer.town.isNotEmpty() &&
                    installer.country.isNotEmpty() &&
                    installer.email.isNotEmpty() &&
                    installer.phone.isNotEmpty() &&
                    Patterns.EMAIL_ADDRESS.matcher(installer.email).matches()
                )
    }

    /**
     * Has no shortcut: every field must be set by hand, and no phone is required.
     */
    fun isOwnerFilled(
        owner: OwnerContactUI
    ): Boolean {
        return owner.title.isNotEmpty() &&
            owner.firstName.isNotEmpty() &&
            owner.lastName.isNotEmpty() &&
            owner.firstName.isNotEmpty() &&
            owner.streetName.isNotEmpty() &&
            owner.streetNumber.isNotEmpty() &&
            owner.zip.isNotEmpty() &&
            owner.town.isNotEmpty() &&
            owner.country.isNotEmpty() &&
            owner.email.isNotEmpty() &&
            Patterns.EMAIL_ADDRESS.matcher(owner.email).matches()
    }

    /**
     * Because && binds tighter than ||, this is true either when all five address fields are
     * non-empty or when the location reuses owner data and the owner is FILLED. For example, an
     * empty street with asOwnerInfo true and a FILLED owner still passes.
     */
    fun isLocationFill(
        location: LocationUI,
        ownerState: PlantRegistrationContactsViewModel.OWNER
    ): Boolean {
        return location.streetName.isNotEmpty() &&
            location.streetNumber.isNotEmpty() &&
            location.zip.isNotEmpty() &&
            location.town.isNotEmpty() &&
            location.country.isNotEmpty() ||
            (location.asOwnerInfo && ownerState == PlantRegistrationContactsViewModel.OWNER.FILLED)
    }
}
