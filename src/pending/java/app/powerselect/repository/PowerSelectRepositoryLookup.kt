package app.powerselect.repository

import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.apps.android.universe.repository.powerselect.v2.PowerSelectRepositoryV2Impl

/**
 * Looks up the entry of a single component at the repository's endpoint.
 */
class PowerSelectRepositoryLookup(
    private val repository: PowerSelectRepositoryV2Impl
) : Function1<ComponentId, Any?> {
    /**
     * Returns the endpoint's entry for this component, which may be null when the endpoint has
     * none for it.
     */
    override fun invoke(componentId: ComponentId): Any? = repository.endpoint.forComponent(componentId)
}
