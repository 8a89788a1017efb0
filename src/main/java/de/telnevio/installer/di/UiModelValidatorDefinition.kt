/*
 * Koin definition that creates a UiModelValidator through its no-argument constructor, needing
 * nothing from the container.
 */
package de.telnevio.installer.di

import de.telnevio.installer.features.plant_registration.contacts.viewmodel.UiModelValidator
import org.koin.core.definition.Definition

val UiModelValidatorDefinition: Definition<UiModelValidator> = {

    UiModelValidator()
}
