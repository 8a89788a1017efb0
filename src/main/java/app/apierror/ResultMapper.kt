/*
 * Converts each Resource into the DataState of the same kind, copying its value and, for errors,
 * the reason and throwable as well.
 */
package app.apierror

class ResultMapper : (Resource<*>) -> DataState<*> {
    override fun invoke(resource: Resource<*>): DataState<*> {
        // The when covers the four Resource kinds with no else branch, so a new Resource subtype
        // stops this from compiling until it gets a mapping.
        return when (resource) {
            is Resource.Empty -> DataState.Empty(resource.value)
            is Resource.Error -> DataState.Error(resource.value, resource.reason, resource.throwable)
            is Resource.Loading -> DataState.Loading(resource.value)
            is Resource.Success -> DataState.Success(resource.value)
        }
    }
}
