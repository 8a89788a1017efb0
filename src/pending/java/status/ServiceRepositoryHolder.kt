package status

import app.service.ServiceRepository

/**
 * Holds either a service repository or a Material component object.
 */
class ServiceRepositoryHolder {
    /**
     * Any? because the constructors store unrelated types; only the second can store null.
     */
    val value: Any?

    constructor(serviceRepository: ServiceRepository) {
        value = serviceRepository
    }

    constructor(source: com.google.android.material.internal.a_2?) {
        value = source
    }
}
