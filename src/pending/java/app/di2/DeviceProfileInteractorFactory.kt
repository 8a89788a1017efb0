/*
 * Holds a Koin definition lambda for SettingsWrapper and ContextCombiner. ContextCombiner is a
 * fold step that rebuilds a coroutine context so that any continuation interceptor stays
 * outermost. The suppression lets the file construct CombinedContext, which the standard library
 * keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di2

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import norroren.repository.NorroRenRepository
import app.settings2.SettingsWrapper

/**
 * Wraps the scope's NorroRenRepository in a SettingsWrapper; the second parameter is ignored.
 */
val DeviceProfileInteractorFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    SettingsWrapper(deviceDataSource = scope.get(NorroRenRepository::class, null) as NorroRenRepository)
}

// Adds an element to an accumulated context, keeping the continuation interceptor outermost.
val ContextCombiner: (CoroutineContext, CoroutineContext.Element) -> CoroutineContext = { acc, element ->
    val removed = acc.minusKey(element.key)
    if (removed === EmptyCoroutineContext) {
        // Reached when acc is empty or held only an element with the same key, so a fresh Job
        // added to [Job] yields just the fresh Job.
        element
    } else {
        val interceptor = removed[ContinuationInterceptor]
        if (interceptor == null) {
            // With no interceptor, the new element goes outermost; the earlier minusKey already
            // dropped any older element with its key.
            CombinedContext(element = element, left = removed)
        } else {
            // Example: acc [Job, Dispatcher] plus Name gives left [Job], and the result nests
            // Dispatcher over Name over Job.
            val left = removed.minusKey(ContinuationInterceptor)
            // Covers an acc that held only the interceptor: [Dispatcher] plus Name gives
            // Dispatcher over Name.
            if (left === EmptyCoroutineContext) CombinedContext(element = interceptor, left = element)
            else CombinedContext(element = interceptor, left = CombinedContext(element = element, left = left))
        }
    }
}
