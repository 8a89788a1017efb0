/*
 * Fetches the PlantRegistrationSharedViewModel from Koin, scoped to a store owner supplied by
 * from, such as the hosting activity from ActivityViewModelStoreOwnerProvider, so fragments
 * sharing that owner get one instance.
 */
package de.telnevio.installer.features.plant_registration.contacts.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import de.telnevio.installer.features.plant_registration.register_new_plant.viewmodel.PlantRegistrationSharedViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SharedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {

    override fun invoke(): ViewModel =
        fragment.getSharedViewModel<PlantRegistrationSharedViewModel>(
            qualifier = qualifier,
            owner = from,
            parameters = parameters
        )
}
