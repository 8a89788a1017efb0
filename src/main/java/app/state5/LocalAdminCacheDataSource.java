/*
 * Contract for a cached state that is exposed as a mutable state flow, updated from results and
 * resettable.
 */
package app.state5;

import app.result.Result2;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface LocalAdminCacheDataSource {
    Unit reset();

    Unit update(Result2 res);

    MutableStateFlow getState();
}
