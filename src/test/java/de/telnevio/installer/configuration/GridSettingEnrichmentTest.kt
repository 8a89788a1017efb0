package de.telnevio.installer.configuration

import app.apierror.ApiError
import app.domain.reset.ResetRepository
import app.typetoken.ResetRepositoryImpl
import app.apierror.Resource
import app.dalromex.PrisaTixRule
import app.device2.GarvaVoRequestType.ComponentId
import app.gridsetting.GridSettingRepository
import app.gridsettings.model.GridSettingCodeId
import app.gridsettings.model.GridSettingConfigUpdateParams
import app.gridsettings.model.GridSettingOptions
import app.gridsettings.model.GridSettingPhaseId
import app.gridsettings.model.GridSettingTypeId
import app.gridsettings.model.GridSettingTypesForCode
import app.installation.DeviceError
import de.telnevio.apps.android.universe.cache.UniverseValueState
import de.telnevio.apps.android.universe.cache.UniverseValueState.SetState
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveEnrichedGridSettingConfigurationUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveStoredGridSettingCodeIdsUseCase
import grid.settings.model.GridSettingCodeMetaData
import grid.settings.model.GridSettingPhaseMetaData
import grid.settings.model.GridSettingTypeMetaData
import gridsettings2.GridSettingConfigState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mapping.repository.MappingRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.stopKoin
import prisatix.PrisaTixRuleIdMetaData

/**
 * The rules by which the grid code, type and phase screens read the devices' grid settings
 * (ObserveEnrichedGridSettingConfigurationUseCase): each device's ids are named from the mapping
 * service, and a device that failed without data turns the answer into an error naming that device
 * while the others' settings stay; and how they read the installer's choices per device
 * (ObserveStoredGridSettingCodeIdsUseCase over the app's ResetRepository of DeviceInstallationModule).
 */
@RunWith(RobolectricTestRunner::class)
class GridSettingEnrichmentTest {

    /**
     * Second device, and the only other key in statuses, so asking the repository for any other id
     * makes getValue throw.
     */
    private val inverter = ComponentId.OtherDevice("Inverter:2")

    /**
     * Stops the global Koin context after each test; Koin's startKoin throws if a context is
     * already running, so the next test could not start its own.
     */
    @After fun tearDown() = stopKoin()

    /**
     * One flow per device, each starting at Loading. The test sets .value, and a StateFlow hands
     * its latest value to any collector, so values set before collection begins are still the ones
     * seen.
     */
    private val statuses = mapOf<ComponentId, MutableStateFlow<Resource<GridSettingConfigState>>>(
        ComponentId.CurrentDevice to MutableStateFlow(Resource.Loading()),
        inverter to MutableStateFlow(Resource.Loading()),
    )

    /**
     * Only observeGridSettingStatus answers, and it ignores refresh. Every other read throws
     * IllegalStateException through error(), so the test fails if enrichment reaches them.
     */
    private val settings = object : GridSettingRepository {
        override fun observeGridSettingStatus(componentId: ComponentId, refresh: Boolean) = statuses.getValue(componentId)
        override fun observeGridSetting(componentId: ComponentId): Flow<Resource<GridSettingOptions>> = error("not read")
        override fun refreshGridSetting(componentId: ComponentId): Flow<Resource<GridSettingOptions>> = error("not read")
        override fun updateGridSetting(componentId: ComponentId, configParams: GridSettingConfigUpdateParams, setState: SetState) =
            error("not read")
        override fun verifyConfirmation(componentId: ComponentId): Flow<Resource<Unit>> = error("not read")
        override fun reset() = Unit
        override suspend fun awaitUpdate(): Resource<GridSettingConfigState> = error("not read")
    }

    /** The mapping service's names, for the ids asked. */
    private val mappings = object : MappingRepository {
        // Known codes get fixed names, any other code gets "?". Phases become "Phase <id>" and
        // types become "Grid <id>", so L1 is named "Phase L1" and TN is named "Grid TN".
        override fun fetchPlantMappings(list: List<GridSettingCodeId>) = flowOf(Resource.Success(
            list.associateWith { GridSettingCodeMetaData(mapOf("DE-4105" to "Germany, low voltage", "AT-TOR" to "Austria")[it.value] ?: "?") }))
        override fun fetchDeviceMappings(list: List<GridSettingPhaseId>) =
            flowOf(Resource.Success(list.associateWith { GridSettingPhaseMetaData("Phase ${it.value}") }))
        override fun fetchGroupMappings(list: List<GridSettingTypeId>) =
            flowOf(Resource.Success(list.associateWith { GridSettingTypeMetaData("Grid ${it.value}") }))
        // Throws, so grid setting enrichment must never ask for these names.
        override fun fetchCategoryMappings(list: List<PrisaTixRule>): Flow<Resource<Map<PrisaTixRule, PrisaTixRuleIdMetaData>>> =
            error("not read")
    }

    /**
     * Code set manually to the given value; type TN and phase L1 set automatically; AT-TOR is the
     * only compatible code, with TT as its only type; no recommended code. Each of these comes
     * back named in the assertions.
     */
    private fun config(code: String) = GridSettingConfigState(
        gridSettingCodeId = UniverseValueState(GridSettingCodeId(code), SetState.ManualSet),
        gridSettingTypeId = UniverseValueState(GridSettingTypeId("TN"), SetState.AutoSet),
        gridSettingPhaseId = UniverseValueState(GridSettingPhaseId("L1"), SetState.AutoSet),
        availableGridTypesForCodes = listOf(GridSettingTypesForCode(GridSettingCodeId("AT-TOR"), setOf(GridSettingTypeId("TT")))),
        recommendedGridSettingCodeId = null,
        compatibleGridSettingCodeIds = setOf(GridSettingCodeId("AT-TOR")),
    )

    @Test
    fun aDeviceThatFailedWithoutDataMakesAnErrorNamingItWhileTheOthersStay() = runBlocking {
        val answers = ObserveEnrichedGridSettingConfigurationUseCase(settings, mappings)
            .execute(listOf(ComponentId.CurrentDevice, inverter), false)

        statuses.getValue(ComponentId.CurrentDevice).value = Resource.Success(config("DE-4105"))
        // Error without data: the inverter has no config to enrich.
        statuses.getValue(inverter).value = Resource.Error(ApiError.ServerConnection.INSTANCE)
        // first() skips Loading. The two-second timeout fails the test instead of letting it hang
        // if no other answer arrives.
        val answer = withTimeout(2_000) { answers.first { it !is Resource.Loading } }

        assertTrue(answer.toString(), answer is Resource.Error)
        // The reason lists only the inverter, the one device that failed.
        assertEquals(DeviceError.MultipleSubDevicesError(setOf(inverter)), (answer as Resource.Error).reason)
        val own = answer.value!!.getValue(ComponentId.CurrentDevice)
        // The answer's value still holds the successful device's config, and the failed device has
        // no entry.
        assertEquals(setOf(ComponentId.CurrentDevice), answer.value!!.keys)
        // DE-4105 maps to "Germany, low voltage" through fetchPlantMappings, and the ManualSet
        // state passes through unchanged.
        assertEquals("Germany, low voltage", own.gridSettingCode.value.name)
        assertEquals(SetState.ManualSet, own.gridSettingCode.state)
        assertEquals("Grid TN", own.gridSettingType.value?.name)
        assertEquals("Phase L1", own.gridSettingPhase.value?.name)
        // AT-TOR maps to "Austria"; TT inside AT-TOR's type list maps to "Grid TT".
        assertEquals(listOf("Austria"), own.compatibleGridSettingCodes.map { it.name })
        assertEquals(setOf("Grid TT"), own.availableGridTypesForCodes.single().gridSettingTypes.map { it.name }.toSet())
    }

    @Test
    fun theChosenCodesAreReadPerDeviceUntilTheyAreForgotten() = runBlocking {
        val koin = org.koin.core.context.GlobalContext.get() // the app's, DeviceInstallationModule among its modules
        val chosen = koin.get<ObserveStoredGridSettingCodeIdsUseCase>()
        val devices = setOf(ComponentId.CurrentDevice, inverter)
        // With nothing saved, the value is an empty map rather than missing.
        assertEquals(emptyMap<ComponentId, GridSettingCodeId>(), chosen.execute(devices).first().value)

        // first() waits for the save flow's first emission before the next read.
        koin.get<ResetRepository>().saveStates(mapOf(inverter to GridSettingCodeId("AT-TOR"))).first()
        // only the device with a choice is in the answer
        assertEquals(mapOf(inverter to GridSettingCodeId("AT-TOR")), chosen.execute(devices).first().value)

        // Reset through ResetRepositoryImpl. The following assertion expects it to clear the
        // choice that saveStates stored through ResetRepository.
        koin.get<ResetRepositoryImpl>().reset()
        assertEquals(emptyMap<ComponentId, GridSettingCodeId>(), chosen.execute(devices).first().value)
    }
}
