package de.telnevio.installer.features.plant_registration

import android.content.Context
import de.telnevio.domain.plant_registration.entity.PlantInstallerContact
import de.telnevio.domain.plant_registration.entity.PlantLocationContact
import de.telnevio.domain.plant_registration.entity.PlantOwnerContact
import de.telnevio.domain.plant_registration.entity.PlantProductDevice
import de.telnevio.domain.plant_registration.entity.mapper.map
import de.telnevio.domain.plant_registration.interactor.RegisterCommissioningDataUseCase
import de.telnevio.domain.provider.TitlesProvider
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.sdk.entity.CommissioningParams
import de.telnevio.stubs.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * What the registration wizard (job 12) sends when its confirmation is sent: the stored contacts
 * and devices mapped to the SDK's commissioning parameters (PlantRegistrationContactsMapper, with
 * the app's titles mapped to the API's) and registered through the Koin-resolved use case on the
 * backend stand-in. The owner taken as operator keeps the owner's data under the operator type;
 * owner and operator go without phone number and tax id; the location's town is the city.
 */
@RunWith(RobolectricTestRunner::class)
class PlantRegistrationSendTest {
    private lateinit var server: BackendServer

    @Before fun startServer() {
        server = BackendServer()
        System.setProperty("installer.mock.url", server.baseUrl)
        RuntimeEnvironment.getApplication().getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE)
            .edit().putInt(PREF_ENVIRONMENT, 2).commit()
    }

    @After fun tearDown() {
        stopKoin()
        System.clearProperty("installer.mock.url")
        server.close()
    }

    @Test
    fun contactsAndDevicesAreRegisteredAsTheBackendsCommissioning() {
        val koin = GlobalContext.get()
        val titles = koin.get<TitlesProvider>()
        val installer = PlantInstallerContact(
            "jana", "Installer", false, "DE123", "", "Ms.", "Solar GmbH", "Installer", "Jana",
            "Werkstrasse", "4", "34266", "Niestetal", "Germany", "DE", "", "", "jana@example.org", "0561 1", "",
        )
        val owner = PlantOwnerContact(
            userId = "jana", contactType = "Owner", title = "Mr.", lastName = "Becker", firstName = "Paul",
            streetName = "Lindenallee", streetNumber = "7", zip = "34119", town = "Kassel", countryCode = "DE",
            email = "paul.becker@example.org", phone = "0561 987654",
        )
        val location = PlantLocationContact(
            userId = "jana", streetName = "Lindenallee", streetNumber = "7", zip = "34119", town = "Kassel",
            countryCode = "DE", latitude = "51.3181", longitude = "9.4701",
        )
        val device = PlantProductDevice(1, "9344", "Sunny Tripower 10.0", "", "Solar Inverters", "pb-1", "Home storage",
            "3004999888", "conf-1", false)

        val stakeholders = listOf(installer.map(titles), owner.map(titleMapper = titles), owner.map("Operator", titles))
        val params = CommissioningParams("2026-12-14", listOf(device.map()), location.map(), stakeholders)
        val commissioning = koin.get<RegisterCommissioningDataUseCase>().register(params).blockingGet()

        val kept = server.resource("commissioning/v1/plants/${commissioning.commissioningId}")!!.asJsonObject
        val sent = kept.getAsJsonArray("stakeholders").map { it.asJsonObject }
        assertEquals(listOf("Installer", "Owner", "Operator"), sent.map { it.get("stakeholderType").asString })
        assertEquals(listOf("Ms", "Mr", "Mr"), sent.map { it.get("title").asString })
        assertEquals(listOf("0561 1", "", ""), sent.map { it.get("phoneNumber").asString })
        assertEquals(listOf("Becker", "Becker"), sent.drop(1).map { it.get("lastName").asString })
        assertEquals("Operator", owner.contactType)
        val address = kept.getAsJsonObject("plantAddress")
        assertEquals(listOf("Kassel", "DE", "7"), listOf("city", "country", "streetNo").map { address.get(it).asString })
        val sentDevice = kept.getAsJsonArray("devices")[0].asJsonObject
        assertEquals("3004999888", sentDevice.get("serial").asString)
        assertEquals("pb-1", sentDevice.getAsJsonObject("productBundle").get("productBundleId").asString)
    }
}
