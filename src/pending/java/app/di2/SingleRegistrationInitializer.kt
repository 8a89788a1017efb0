package app.di2

import app.device.repository.DeviceRepository

/**
 * Initializer for single registration
 * Registers DeviceRepository as a secondary type for the definition
 */
class SingleRegistrationInitializer : Function1<pn.b_2, Unit> {
    override fun invoke(definition: pn.b_2) {
        // The class is added to the existing set instead of replacing it, so secondary types
        // registered earlier are kept.
        definition.f = definition.f + DeviceRepository::class
    }
}
