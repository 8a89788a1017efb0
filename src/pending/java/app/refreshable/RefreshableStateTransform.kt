/*
 * Function object that turns a resource of nullable T into a refreshable state by calling toState.
 */
package app.refreshable

import app.apierror.Resource
import app.apierror.toState

class RefreshableStateTransform<T: Any> : (Resource<T?>) -> RefreshableState<T> {
    override fun invoke(resource: Resource<T?>): RefreshableState<T> = resource.toState()
}
