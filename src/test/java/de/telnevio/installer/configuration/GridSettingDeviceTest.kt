package de.telnevio.installer.configuration

import app.apierror.Resource
import app.connection.DeviceAddress
import app.device2.GarvaVoRequestType.ComponentId
import app.device.hasFeature
import app.featurerepository.FeatureRepository
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import de.telnevio.apps.android.universe.cache.UniverseValueState.SetState
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.GetEnrichedGridSettingOptionsUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveEnrichedGridSettingConfigurationUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.RefreshGridSettingConfigUseCase
import app.installation.DeviceError
import de.telnevio.stubs.device.DeviceServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The devices' grid settings as the grid code, type and phase screens read them: the device's
 * digital twin (grid-settings/v1 of the device stand-in) through DeviceInstallationModule's use
 * cases, the ids named from the app's metadata file.
 */
@RunWith(RobolectricTestRunner::class)
class GridSettingDeviceTest {

    private val device = DeviceServer()
    private val properties = "api/dt/plants/Plant:1/components/IGULD:SELF/grid-settings/v1/properties"
    private val koin get() = GlobalContext.get()

    @Before fun pointAtTheDevice() {
        System.setProperty(DeviceAddress.PROPERTY, device.baseUrl)
        device.put(properties, """{"gridSetting":"DE-4105","gridType":"TN","phaseAssignment":"L1",
            "availableGridTypesForGridSettings":[{"gridSetting":"DE-4105","gridTypes":["TN","TT"]}],
            "compatibleGridSettings":["DE-4105","AT-TOR"],"recommendedGridSetting":"DE-4105"}""")
        device.put("api/dt/plants/Plant:1/components/IGULD:SELF/grid-settings/v1/options",
            """{"properties":{"gridSetting":{"enum":["DE-4105","AT-TOR","XX-UNKNOWN"]},"phaseAssignment":{"enum":["L1","L2","NaN"]}}}""")
    }

    @After fun tearDown() {
        stopKoin()
        System.clearProperty(DeviceAddress.PROPERTY)
        device.close()
    }

    @Test
    fun theDevicesGridSettingsAreReadWithTheirNames() = runBlocking {
        val config = withTimeout(10_000) {
            koin.get<ObserveEnrichedGridSettingConfigurationUseCase>().execute(listOf(ComponentId.CurrentDevice), false)
                .first { it !is Resource.Loading }
        }
        val own = config.value!!.getValue(ComponentId.CurrentDevice)
        assertEquals("Germany: VDE-AR-N 4105 (low voltage)", own.gridSettingCode.value.name)
        assertEquals(SetState.AutoSet, own.gridSettingCode.state)
        assertEquals("TN system", own.gridSettingType.value?.name)
        assertEquals(setOf("TN system", "TT system"), own.availableGridTypesForCodes.single().gridSettingTypes.map { it.name }.toSet())
        assertEquals(setOf("Austria: TOR Erzeuger", "Germany: VDE-AR-N 4105 (low voltage)"), own.compatibleGridSettingCodes.map { it.name }.toSet())

        val options = withTimeout(10_000) {
            koin.get<GetEnrichedGridSettingOptionsUseCase>().execute(setOf(ComponentId.CurrentDevice)).first { it !is Resource.Loading }
        }.value!!.getValue(ComponentId.CurrentDevice)
        // a code the metadata file does not name keeps its id; the device's "NaN" phase is no option
        assertEquals(setOf("DE-4105", "AT-TOR", "XX-UNKNOWN"), options.gridSettingCodes.map { it.gridSettingCodeId.value }.toSet())
        assertEquals(null, options.gridSettingCodes.single { it.gridSettingCodeId.value == "XX-UNKNOWN" }.name)
        assertEquals(setOf("Phase L1", "Phase L2"), options.gridSettingPhases.map { it.name }.toSet())
    }

    /** Which components the grid screens offer: those whose twin lists grid-settings in a version the app speaks. */
    @Test
    fun onlyComponentsListingGridSettingsInTheAppsVersionHaveThem() = runBlocking {
        device.put("api/dt/plants/Plant:1/components/all/supported-features/v3", """{
            "IGULD:SELF":{"_twinState":{"state":"confirmed"},"features":{"grid-settings":{"versions":[1]},"afci":{"versions":[2]}}},
            "Inverter:2":{"_twinState":{"state":"confirmed"},"features":{"grid-settings":{"versions":[7]}}}}""")
        val features = koin.get<FeatureRepository>()
        withTimeout(10_000) { features.refreshSupportedFeatures().first { it !is Resource.Loading } }
        val supported = features.supportedFeatures().first()
        assertTrue(supported.hasFeature(FeatureType.GridSettings, ComponentId.CurrentDevice))
        assertTrue(supported.hasFeature(FeatureType.Afci, ComponentId.CurrentDevice))
        // the inverter offers only a grid-settings version the app does not speak
        assertEquals(false, supported.hasFeature(FeatureType.GridSettings, ComponentId.OtherDevice("Inverter:2")))
    }

    /** Reading the devices' settings again (grid connection rule screen): a device that does not answer is named. */
    @Test
    fun aDeviceThatCannotBeReadAgainIsNamed() = runBlocking {
        val inverter = ComponentId.OtherDevice("Inverter:2")
        // the device's settings list the types of every code it offers (else it is read again for up to 10 s)
        device.put("api/dt/plants/Plant:1/components/IGULD:SELF/grid-settings/v1/options",
            """{"properties":{"gridSetting":{"enum":["DE-4105"]},"phaseAssignment":{"enum":["L1"]}}}""")
        val refreshed = withTimeout(10_000) {
            koin.get<RefreshGridSettingConfigUseCase>().execute(arrayListOf(ComponentId.CurrentDevice, inverter))
                .first { it !is Resource.Loading }
        }
        assertTrue(refreshed.toString(), refreshed is Resource.Error)
        assertEquals(DeviceError.MultipleSubDevicesError(setOf(inverter)), (refreshed as Resource.Error).reason)
    }
}
