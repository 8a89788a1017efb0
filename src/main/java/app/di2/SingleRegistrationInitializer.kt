package app.di2

import app.device.repository.DeviceRepository

/**
 * Initializer for single registration
 * Registers DeviceRepository as a secondary type for the definition
 */
class SingleRegistrationInitializer : Function1<org.koin.core.definition.BeanDefinition<*>, Unit> {
    override fun invoke(definition: org.koin.core.definition.BeanDefinition<*>) {
        // The class is added to the existing set instead of replacing it, so secondary types
        // registered earlier are kept.
        definition.secondaryTypes = definition.secondaryTypes + DeviceRepository::class
    }
}
