/*
 * Builds a suspend callback that passes each AppResult, with the given fetch options and block, to
 * the given reducer's reduce.
 */
package de.telnevio.apps.android.universe.repository

import de.telnevio.apps.android.core.AppResult
import statefactory.FetchOptions
import statefactory.Reducer

fun forwardAppResultToRepositoryStateFactory(
    reducer: Reducer<*, Any?, Any?>,
    fetchOptions: FetchOptions,
    block: suspend (Any?) -> Unit
): suspend (AppResult<*>) -> Unit {
    // Both getters just return the captured arguments, so every call reuses the same reducer and
    // options.
    val getReducer: suspend () -> Reducer<*, Any?, Any?> = { reducer }
    val getValue: suspend () -> Any? = { fetchOptions }
    return { appResult -> getReducer().reduce(appResult, getValue(), block) }
}
