/*
 * Writes one set state for a component to the cache under the given CacheScope, using
 * submitDetails.
 */
package de.telnevio.apps.android.universe.repository.gridsetting.v1

import de.telnevio.apps.android.universe.cache.UniverseValueState
import gridsettings2.GridSettingConfigSetStates
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import storage.CacheScope

private suspend inline fun GridSettingRepositoryV1Impl.updateCacheWithSetState(
    setState: UniverseValueState.SetState,
    componentId: ActivePowerFallbackRequestType.ComponentId,
    privateValue: CacheScope,
) {
    // The same setState fills the private, public and activity fields, so after this call all
    // three hold the same value.
    cacheDataSource.submitDetails(
        componentId, privateValue,
        GridSettingConfigSetStates(
            privateSetState = setState,
            publicSetState = setState,
            activitySetState = setState,
        ),
    )
}
