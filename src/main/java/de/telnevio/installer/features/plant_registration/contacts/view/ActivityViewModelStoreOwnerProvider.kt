package de.telnevio.installer.features.plant_registration.contacts.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the fragment's hosting activity as the [ViewModelStoreOwner]
 * for a view model shared with the activity.
 */
internal class ActivityViewModelStoreOwnerProvider(val fragment: Fragment) :
    Function0<ViewModelStoreOwner> {

    /**
     * Call this only while the fragment is attached to an activity that is a ViewModelStoreOwner,
     * because the cast throws otherwise.
     */
    override fun invoke(): ViewModelStoreOwner =
        fragment.activity as ViewModelStoreOwner
}
