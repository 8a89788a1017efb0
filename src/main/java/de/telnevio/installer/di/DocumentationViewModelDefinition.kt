/*
 * Koin definition that builds a DocumentationViewModel, resolving each of its five constructor
 * arguments by type through get().
 */
package de.telnevio.installer.di

import de.telnevio.installer.features.service.document.viewmodel.DocumentationViewModel
import org.koin.core.definition.Definition

val DocumentationViewModelDefinition: Definition<DocumentationViewModel> = {

    DocumentationViewModel(get(), get(), get(), get(), get())
}
