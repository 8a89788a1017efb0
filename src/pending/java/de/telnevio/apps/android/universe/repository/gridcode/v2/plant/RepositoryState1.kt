/*
 * Merges a remote state with a loaded grid code result into one result holding the domain config
 * state. The result's kind (success, loading, cached or failure, with its error and throwable) is
 * always kept. Only the source of the data depends on the remote state.
 */
package de.telnevio.apps.android.universe.repository.gridcode.v2.plant

import de.telnevio.apps.android.core.AppResult
import de.telnevio.apps.android.universe.cache.UniverseValueState
import remote.RemoteState
import gridconfig.ConfigState
import gridconfig.GridCodeConfig
import gridconfig.toDomainEntity

internal fun RepositoryState(
    remoteState: RemoteState<ConfigState>,
    result: AppResult<GridCodeConfig>,
): AppResult<ConfigState?> {
    // Both `when` expressions have no else branch, so a new RemoteState or AppResult subtype will
    // not compile until it gets a branch here.
    return when (remoteState) {
        is RemoteState.RemoteLoading -> {
            // While remote is loading, the result's own config is mapped to the domain entity and
            // marked AutoSet. A null data in Loading, Cached or Failure stays null.
            when (result) {
                is AppResult.Success ->
                    AppResult.Success(result.data.toDomainEntity(UniverseValueState.SetState.AutoSet))
                is AppResult.Loading ->
                    AppResult.Loading(result.data?.toDomainEntity(UniverseValueState.SetState.AutoSet))
                is AppResult.Cached ->
                    AppResult.Cached(result.data?.toDomainEntity(UniverseValueState.SetState.AutoSet))
                is AppResult.Failure ->
                    AppResult.Failure(
                        result.error,
                        result.data?.toDomainEntity(UniverseValueState.SetState.AutoSet),
                        result.throwable,
                    )
            }
        }
        // The remote state's value replaces the data of the result.
        is RemoteState.RemoteData -> {
            // result.data is ignored here, so a Success holding an older config still reports the
            // remote config.
            when (result) {
                is AppResult.Failure -> AppResult.Failure(result.error, remoteState.data, result.throwable)
                is AppResult.Loading -> AppResult.Loading(remoteState.data)
                is AppResult.Success -> AppResult.Success(remoteState.data)
                is AppResult.Cached -> AppResult.Cached(remoteState.data)
            }
        }
    }
}
