package app.submittable

import app.apierror.Resource
import app.apierror.ResourceState
import app.apierror.toState

// Maps a resource to its state.
internal class RefreshableMapper<T> : (Resource<T>) -> ResourceState<T> {
    /**
     * The function type lets callers pass this mapper wherever a (Resource<T>) -> ResourceState<T>
     * is expected.
     */
    override fun invoke(resource: Resource<T>): ResourceState<T> = resource.toState()
}
