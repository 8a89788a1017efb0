package de.telnevio.domain.extensions

import app.apierror.Resource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformWhile

// Emits every value and completes after the first one that is neither empty nor loading.
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Flow<Resource<T>>.transformUntilResult(): Flow<Resource<T>> =
    transformWhile {
        // Emitting before the check means the first real result still reaches the collector before
        // completion.
        emit(it)
        when (it) {
            is Resource.Empty, is Resource.Loading -> true
            else -> false
        }
    }

// Drops an error whose reason equals that of the directly preceding error.
fun <T> Flow<Pair<Resource<T>?, Resource<T>>>.distinctErrorsByReason(): Flow<Resource<T>> = flow {
    collect { (old, new) ->
        when {
            // An error is emitted whenever old is null or not an error; only an error repeating
            // the previous pair's reason is dropped.
            new is Resource.Error -> when (old) {
                is Resource.Error -> if (old.reason != new.reason) emit(new)
                else -> emit(new)
            }

            else -> emit(new)
        }
    }
}
