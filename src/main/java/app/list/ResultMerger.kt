/*
 * Collapses a list of Resources into one Resource, picking a single representative value by the
 * precedence given below.
 */
package app.list

import app.apierror.Resource

// Loading takes precedence, then all-Empty, then Error, otherwise Success.
fun <T> List<Resource<out T>>.merge(): Resource<T> {
    // An empty list has nothing to merge and is reported as a bare Error.
    if (this.isEmpty()) {
        return Resource.Error()
    }

    if (this.any { it is Resource.Loading }) {
        return Resource.Loading(
            this
                .filterIsInstance<Resource.Loading<T>>()
                .first()
                .value
        )
    }

    // Mixed Empty and Success entries fall through, so [Empty, Success] merges to Success.
    if (this.all { it is Resource.Empty }) {
        return Resource.Empty(this.first().value)
    }

    // Only the first Error is kept; the reasons of any later Error entries are lost.
    if (this.any { it is Resource.Error }) {
        return this
            .filterIsInstance<Resource.Error<T>>()
            .first()
            .let {
                Resource.Error(
                    reason = it.reason,
                    value = it.value,
                    throwable = it.throwable
                )
            }
    }

    // Reaching here means no entry is Loading or Error and not all are Empty, so at least one
    // Success exists and first() finds it.
    return Resource.Success(
        this
            .filterIsInstance<Resource.Success<T>>()
            .first()
            .value
    )
}
