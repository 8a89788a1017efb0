package de.telnevio.domain.extensions

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/** Drops the loading results, so only finished ones (success, error, empty) pass. */
fun <T> Flow<Resource<T>>.ignoreLoading(): Flow<Resource<T>> = filter { it !is Resource.Loading }

/** Drops an error whose reason equals that of the result just before it (each result with its predecessor). */
fun <T> Flow<Resource<T>>.distinctErrorsByReason(): Flow<Resource<T>> =
    withPreviousValue().distinctErrorsByReason()
