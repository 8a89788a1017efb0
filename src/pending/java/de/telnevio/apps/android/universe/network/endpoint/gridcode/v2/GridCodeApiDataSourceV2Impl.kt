/*
 * Serves the grid code, grid type and phase assignment settings of a plant and its inverters. It
 * wraps grid code API calls in the execute, verifyWith and completeWith helpers of
 * UniverseApiDataSource, and each call yields a Flow of results. Each read is a single execute
 * call with a mapper and no retry. Each setter sends one JSON Patch Replace operation and passes
 * that step's flow to verifyWith, whose lambda looks up the plant. It then passes the resulting
 * flow to completeWith, whose lambda re-reads the grid configuration, and returns only that last
 * flow.
 */
package de.telnevio.apps.android.universe.network.endpoint.gridcode.v2

import Ce.GridCodeMapper
import Ce.GridTypeMapper
import Na.ComponentIdFormatter
import Pb.GridCodeApiDataSourceV2
import Pb.InverterGridCodeMapper
import Pb.InverterGridCodeVerifyMapper
import Pb.InverterGridConfigMapper
import Pb.InverterGridOptionsMapper
import Pb.InverterGridTypeTaskMapper
import Pb.InverterGridTypeVerifyMapper
import Pb.PatchResultMapper
import Pb.PlantGridCodeVerifyMapper
import Pb.PlantGridConfigMapper
import Pb.PlantGridOptionsMapper
import Pb.PlantRefMapper
import Pb.PlantRefTaskMapper
import Pb.TaskStatusMapper
import Pb.VerifyResultMapper
import app.network2.PlantApi
import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import errors.ErrorManager
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import jsonpatch.JsonPatchItem as JsonPatchEntry
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import kotlinx.coroutines.flow.Flow
import ya.GridCodeConfiguration
import ya.GridCodeList
import za.GridCodeConfig
import za.GridCodeListResponse

/**
 * Takes connectivity and errorManager only to pass them to the base class. gridCodeApi carries
 * every grid configuration call, and plantGridCodeService is used only for the plant lookup in the
 * setters' middle step.
 */
internal class GridCodeApiDataSourceV2Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    private val gridCodeApi: GridCodeApi,
    private val plantGridCodeService: PlantApi,
) : UniverseApiDataSource(connectivity, errorManager), GridCodeApiDataSourceV2 {

    /**
     * Reads the configuration of the plant itself, with PLANT_COMPONENT_ID as the component
     * argument.
     */
    override fun getPlantGridConfiguration(): Flow<AppResult<GridCodeConfig>> =
        execute(
            call = { gridCodeApi.getGridConfiguration(PLANT_COMPONENT_ID) },
            mapper = PlantGridConfigMapper(),
            retry = null
        )

    override fun getPlantGridOptions(): Flow<AppResult<GridCodeListResponse>> =
        execute(
            call = { gridCodeApi.getGridOptions(PLANT_COMPONENT_ID) },
            mapper = PlantGridOptionsMapper(),
            retry = null
        )

    /**
     * The patch and the final re-read are both addressed to PLANT_COMPONENT_ID, so the value
     * written and the value read back belong to the same component.
     */
    override fun setPlantGridCodeId(gridCodeId: String): Flow<AppResult<GridCodeConfig>> {
        // Patch first, then check through the plant and re-read the grid configuration
        val execution = execute(
            call = {
                val patch = JsonPatchEntry(operation = ApiJsonPatchOperation.Replace, path = PATH_GRID_CODE_ID, value = gridCodeId)
                gridCodeApi.patchGridConfiguration(listOf(patch), PLANT_COMPONENT_ID)
            },
            mapper = PlantRefMapper(),
            retry = null
        )

        // Takes the patch step's flow as its input. The lambda reads id from the value it is
        // handed, and the plant is always fetched with PLANT_COMPONENT_ID.
        val verificationStatus =
            verifyWith(
                executionStep = execution,
                verificationCall = { plantRef -> plantGridCodeService.getPlant(plantRef.id, PLANT_COMPONENT_ID) },
                jobMapper = PlantRefTaskMapper()
            )
        val verification =
            completeWith(
                executionStep = verificationStatus,
                verificationCall = { gridCodeApi.getGridConfiguration(PLANT_COMPONENT_ID) },
                jobMapper = PlantGridCodeVerifyMapper()
            )

        return verification
    }

    /**
     * ComponentIdFormatter turns the component into the API's id string before the request is
     * sent.
     */
    override fun getInverterGridConfiguration(componentIdConfig: ComponentIdConfig): Flow<*> =
        execute(
            call = { gridCodeApi.getGridConfiguration(componentID = ComponentIdFormatter.format(componentIdConfig)) },
            mapper = InverterGridConfigMapper(),
            retry = null
        )

    /**
     * Unlike the configuration read, this options request names both the plant component and the
     * formatted inverter component.
     */
    override fun getInverterGridOptions(componentIdConfig: ComponentIdConfig): Flow<AppResult<GridCodeList>> =
        execute(
            call = { gridCodeApi.getComponentGridOptions(PLANT_COMPONENT_ID, ComponentIdFormatter.format(componentIdConfig)) },
            mapper = InverterGridOptionsMapper(),
            retry = null
        )

    /**
     * Neither the patch nor the re-read passes a component id, so both fall back to the API's
     * no-argument form. If a component id is added to one call but not the other, the check would
     * read back a different component than the one patched.
     */
    override fun setInverterGridCodeId(gridCodeId: String): Flow<AppResult<GridCodeConfiguration>> {
        val execution = execute(
            call = {
                val patch = JsonPatchEntry(operation = ApiJsonPatchOperation.Replace, path = PATH_GRID_CODE_ID, value = gridCodeId)
                gridCodeApi.patchGridConfiguration(listOf(patch))
            },
            mapper = InverterGridCodeMapper(),
            retry = null
        )

        val verificationStatus =
            verifyWith(
                executionStep = execution,
                verificationCall = { plantRef -> plantGridCodeService.getPlant(plantRef.id, PLANT_COMPONENT_ID) },
                jobMapper = GridCodeMapper(1)
            )
        val verification =
            completeWith(
                executionStep = verificationStatus,
                verificationCall = { gridCodeApi.getGridConfiguration() },
                jobMapper = InverterGridCodeVerifyMapper()
            )

        return verification
    }

    /**
     * The patch and the re-read are sent for the given component. The plant lookup is the same
     * call that the other inverter setters use.
     */
    override fun setInverterPhaseAssignmentId(phaseAssignmentId: String, componentIdConfig: ComponentIdConfig): Flow<*> {
        // This flow is not returned on its own. It only serves as executionStep for verifyWith
        // below, so the patch result reaches the caller only through the later steps.
        val execution = execute(
            call = {
                val patch = JsonPatchEntry(operation = ApiJsonPatchOperation.Replace, path = PATH_PHASE_ASSIGNMENT_ID, value = phaseAssignmentId)
                gridCodeApi.patchGridConfiguration(
                    patch = listOf(patch),
                    componentID = ComponentIdFormatter.format(componentIdConfig)
                )
            },
            mapper = PatchResultMapper(),
            retry = null
        )

        val verificationStatus =
            verifyWith(
                executionStep = execution,
                verificationCall = { plantRef -> plantGridCodeService.getPlant(plantRef.id, PLANT_COMPONENT_ID) },
                jobMapper = TaskStatusMapper()
            )

        val verification =
            completeWith(
                executionStep = verificationStatus,
                verificationCall = { gridCodeApi.getGridConfiguration(componentID = ComponentIdFormatter.format(componentIdConfig)) },
                jobMapper = VerifyResultMapper()
            )

        return verification
    }

    /**
     * Follows the same three-step chain as setInverterGridCodeId, but patches PATH_GRID_TYPE_ID
     * and uses the grid type mappers. The patch and the re-read again go without a component id.
     */
    override fun setInverterGridTypeId(gridTypeId: String): Flow<AppResult<GridCodeConfiguration>> {
        val execution = execute(
            call = {
                val patch = JsonPatchEntry(operation = ApiJsonPatchOperation.Replace, path = PATH_GRID_TYPE_ID, value = gridTypeId)
                gridCodeApi.patchGridConfiguration(listOf(patch))
            },
            mapper = GridTypeMapper(1),
            retry = null
        )

        val verificationStatus =
            verifyWith(
                executionStep = execution,
                verificationCall = { plantRef -> plantGridCodeService.getPlant(plantRef.id, PLANT_COMPONENT_ID) },
                jobMapper = InverterGridTypeTaskMapper()
            )

        val verification =
            completeWith(
                executionStep = verificationStatus,
                verificationCall = { gridCodeApi.getGridConfiguration() },
                jobMapper = InverterGridTypeVerifyMapper()
            )

        return verification
    }


    /**
     * The paths are JSON Pointer strings used as the target of a Replace operation, and each
     * setter writes exactly one of them. The grid code path is shared by the plant and inverter
     * grid code setters.
     */
    private companion object {
        /**
         * Component id sent for plant-level reads and writes and for every plant lookup in the
         * setters, including the lookups of the inverter setters.
         */
        private const val PLANT_COMPONENT_ID = "Plant:1"

        private const val PATH_GRID_TYPE_ID = "/gridType"
        private const val PATH_PHASE_ASSIGNMENT_ID = "/phaseAssignment"
        private const val PATH_GRID_CODE_ID = "/gridCodeId"
    }


}
