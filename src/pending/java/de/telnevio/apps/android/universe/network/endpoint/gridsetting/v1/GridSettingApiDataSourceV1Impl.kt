/*
 * Provides a component's grid-setting options and configuration, and updates that configuration,
 * as flows of AppResult. Each call runs through the inherited execute pipeline, which pairs an
 * endpoint request with a mapper. Every request targets the fixed "Plant:1" component and passes
 * the caller's component id through ComponentIdFormatter. An update sends JSON Patch replace
 * operations and then chains two steps. verifyTaskStatus checks the returned task through
 * PlantApi, and executeVerification re-reads the config and maps it into the final result.
 */
package de.telnevio.apps.android.universe.network.endpoint.gridsetting.v1

import app.gridsettings.model.GridSettingConfig
import Ba.GridSettingConfigParams
import app.gridsettings.model.GridSettingOptions
import Na.ComponentIdFormatter
import app.network2.PlantApi
import Yb.GridSettingApiDataSource
import Yb.GridSettingConfigMapper
import Yb.GridSettingConfigUpdateMapper
import Yb.GridSettingEndpoint
import Yb.GridSettingOptionsMapper
import Yb.GridSettingUpdateResultMapper
import Yb.GridSettingUpdateVerifier
import errors.ErrorManager
import de.telnevio.apps.android.core.AppResult
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import jsonpatch.JsonPatchItem as JsonPatchEntry
import app.device2.GarvaVoRequestType.ComponentId
import kotlinx.coroutines.flow.Flow as c_2

/**
 * The connectivity and errorManager arguments go straight to UniverseApiDataSource.
 * configRepository is used only while verifying an update.
 */
internal class GridSettingApiDataSourceV1Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    private val gridSettingEndpoint: GridSettingEndpoint,
    private val configRepository: PlantApi,
) : UniverseApiDataSource(connectivity, errorManager),
    GridSettingApiDataSource {

    /**
     * Requests the options for the formatted component id and maps the response with
     * GridSettingOptionsMapper. The request is handed to execute as a lambda, not called here.
     */
    override fun getGridSettingOptions(componentId: ComponentId): c_2<AppResult<GridSettingOptions>> {
        return execute(
            request = {
                gridSettingEndpoint.getOptions(
                    componentId = "Plant:1",
                    id = ComponentIdFormatter.format(componentId),
                )
            },
            connectivityAwareMapper = GridSettingOptionsMapper(),
        )
    }

    /**
     * Has the same request shape as the options call but reads the current config.
     * updateGridSettingConfig reuses this exact getConfig call to verify a patch.
     */
    override fun getGridSettingConfig(componentId: ComponentId): c_2<AppResult<GridSettingConfig>> {
        return execute(
            request = {
                gridSettingEndpoint.getConfig(
                    componentId = "Plant:1",
                    id = ComponentIdFormatter.format(componentId),
                )
            },
            connectivityAwareMapper = GridSettingConfigMapper(),
        )
    }

    override fun updateGridSettingConfig(
        componentId: ComponentId,
        params: GridSettingConfigParams,
    ): c_2<AppResult<GridSettingConfig>> {
        // The patch result's id is passed to configRepository.update, and
        // GridSettingUpdateVerifier judges that task. executeVerification then re-fetches the
        // config with the same ids and maps it with GridSettingUpdateResultMapper.
        return execute(
            request = {
                val patchOperations = buildList {
                    // Only non-null params become replace operations, so fields the caller leaves
                    // null are not sent. For example, params with only gridType set yield a single
                    // "/gridType" operation. With no field set, an empty list is still patched.
                    params.gridSetting?.let { add(JsonPatchEntry(ApiJsonPatchOperation.Replace, "/gridSetting", it)) }
                    params.gridType?.let { add(JsonPatchEntry(ApiJsonPatchOperation.Replace, "/gridType", it)) }
                    params.phaseAssignment?.let { add(JsonPatchEntry(ApiJsonPatchOperation.Replace, "/phaseAssignment", it)) }
                }
                gridSettingEndpoint.patch(
                    patchOperations,
                    componentId = "Plant:1",
                    id = ComponentIdFormatter.format(componentId),
                )
            },
            connectivityAwareMapper = GridSettingConfigUpdateMapper(),
        ).verifyTaskStatus(
            verificationFunction = { configRepository.update(it.id, "Plant:1") },
            verifier = GridSettingUpdateVerifier(),
        ).executeVerification(
            verificationRequest = {
                gridSettingEndpoint.getConfig(
                    componentId = "Plant:1",
                    id = ComponentIdFormatter.format(componentId),
                )
            },
            verificationMapper = GridSettingUpdateResultMapper(),
        )
    }
}
