package de.telnevio.apps.android.core.extensions

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** Runs [action] with the value of each success passing through. */
fun <T> Flow<Resource<T>>.onSuccess(action: suspend (T?) -> Unit): Flow<Resource<T>> =
    onEach { if (it is Resource.Success) action(it.value) }
