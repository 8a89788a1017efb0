/*
 * Koin definition for SelectBusinessPackageViewModel, which resolves each of its four constructor
 * dependencies with get() from the parameter type.
 */
package de.telnevio.installer.di

import de.telnevio.installer.features.plant_registration.select_business_package.viewmodel.SelectBusinessPackageViewModel
import org.koin.core.definition.Definition

val SelectBusinessPackageViewModelDefinition: Definition<SelectBusinessPackageViewModel> = {

    SelectBusinessPackageViewModel(get(), get(), get(), get())
}
