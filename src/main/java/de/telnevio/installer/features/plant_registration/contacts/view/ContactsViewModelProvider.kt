/*
 * Resolves the contacts screen's PlantRegistrationContactsViewModel through Koin, scoped to the
 * owning fragment, and exposes that lookup as a zero-argument factory.
 */
package de.telnevio.installer.features.plant_registration.contacts.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import de.telnevio.installer.features.plant_registration.contacts.viewmodel.PlantRegistrationContactsViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ContactsViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {

    /**
     * The owner is cast to Fragment first, so any other LifecycleOwner throws ClassCastException
     * when invoked; qualifier and parameters pass through unchanged.
     */
    override fun invoke(): ViewModel =
        (owner as androidx.fragment.app.Fragment).getViewModel<PlantRegistrationContactsViewModel>(
            qualifier = qualifier,
            parameters = parameters
        )
}
