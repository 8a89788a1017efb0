/*
 * Koin definition that builds a LoginViewModel, with Koin resolving its three constructor
 * arguments by their declared types.
 */
package de.telnevio.installer.di

import de.telnevio.installer.features.login.viewmodel.LoginViewModel
import org.koin.core.definition.Definition

val LoginViewModelDefinition: Definition<LoginViewModel> = {

    LoginViewModel(get(), get(), get())
}
