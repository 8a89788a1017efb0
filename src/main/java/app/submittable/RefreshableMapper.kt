package app.submittable

import app.apierror.Resource
import app.apierror.toState

// Maps a resource to its state.
internal class RefreshableMapper : (Resource<*>) -> Any? {
    /**
     * The function type lets callers pass this mapper wherever a plain (Resource<*>) -> Any? is
     * expected.
     */
    override fun invoke(resource: Resource<*>): Any? = resource.toState()
}
