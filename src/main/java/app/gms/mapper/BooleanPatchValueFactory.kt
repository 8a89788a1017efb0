package app.gms.mapper

import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.core.v1.model.properties.ApiGmsCoreLoopTypeV1
import jsonpatch.JsonPatchItem

/**
 * The active power loop type patch of the gms-core twin (as sent by
 * `GmsCoreRepositoryV1Impl`: closed loop when true, as with an energy meter or phase-wise zero
 * export; open loop when false, as `setGmsCoreLoopType` sends).
 */
object BooleanPatchValueFactory {
    fun create(value: Boolean): JsonPatchItem = JsonPatchItem(
        operation = ApiJsonPatchOperation.Replace,
        path = "/activePowerSettings/loopType",
        value = if (value) ApiGmsCoreLoopTypeV1.ModClsCtl else ApiGmsCoreLoopTypeV1.ModOpnCtl,
    )
}
