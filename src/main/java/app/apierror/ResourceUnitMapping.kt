/*
 * Replaces a Resource's payload with Unit while keeping its case and any error reason and
 * throwable, so callers can drop the data type.
 */
package app.apierror

/**
 * Success always becomes Unit; elsewhere value?.let { } gives Unit for non-null values and null
 * otherwise.
 */
fun <T> Resource<T>.mapToUnit(): Resource<Unit> = when (this) {
    is Resource.Success -> Resource.Success(Unit)
    is Resource.Loading -> Resource.Loading(this.value?.let { })
    is Resource.Empty -> Resource.Empty(this.value?.let { })
    is Resource.Error -> Resource.Error(reason, throwable, this.value?.let { })
}

/** [mapToUnit] called as a function of the resource. */
@JvmName("mapResourceToUnit")
fun <T> mapToUnit(resource: Resource<T>): Resource<Unit> = resource.mapToUnit()
