package de.telnevio.installer

import android.content.Context
import app.apierror.Resource
import de.telnevio.sdk.Error
import de.telnevio.sdk.entity.CommissioningParams
import de.telnevio.sdk.entity.Device
import de.telnevio.sdk.entity.PlantAddress
import de.telnevio.sdk.repository.CommissioningRepository
import de.telnevio.sdk.rest.model.ApiCurrentUser
import device.UserRepository
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import de.telnevio.sdk.Success
import de.telnevio.sdk.entity.PlantStatus
import de.telnevio.sdk.repository.PlantsRepository
import de.telnevio.stubs.backend.BackendServer
import de.telnevio.stubs.signin.SignInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The cloud backend as the app reaches it on the mock backend (environment 2), which the setting
 * installer.mock.url points at the loopback backend stand-in: the plant list as the plant list job
 * loads it (the SDK's plants repository), and the current user as the sign-in reads it (the app's
 * service on <address>/users/), both resolved from the Koin graph that SMAApplication starts.
 */
@RunWith(RobolectricTestRunner::class)
class CloudBackendTest {
    private lateinit var server: BackendServer

    @Before fun startServer() {
        server = BackendServer(signIn = SignInServer())
        System.setProperty("installer.mock.url", server.baseUrl)
        RuntimeEnvironment.getApplication().getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE)
            .edit().putInt(PREF_ENVIRONMENT, 2).commit()
    }

    @After fun tearDown() {
        stopKoin()
        System.clearProperty("installer.mock.url")
        server.close()
    }

    private fun repository(): PlantsRepository = GlobalContext.get().get()

    @Test
    fun plantListComesFromTheBackendWithStatusAndSearch() {
        val all = repository().getAllPlants(refresh = true, filter = "")
        assertTrue("$all", all is Success)
        val plants = (all as Success).value
        assertEquals(listOf("7001", "7002", "7003"), plants.map { it.plantId })
        assertEquals(listOf(PlantStatus.OK, PlantStatus.WARNING, PlantStatus.COMMUNICATION_FAULT), plants.map { it.status })

        // A search is sent as the filter query; the cached list is bypassed only with refresh.
        val found = repository().getAllPlants(refresh = true, filter = "farm") as Success
        assertEquals(listOf("Farm Weber"), found.value.map { it.plantName })
        assertTrue(server.requests.any { it.startsWith("GET /monitoring/v1/plants?filter=farm") })
        assertEquals(1, (repository().getAllPlants(refresh = false, filter = "") as Success).value.size)
    }

    @Test
    fun aPlantListThatIsGoneIsAnApiErrorWithTheServersCode() {
        // The account's plant list removed on the backend: the repository reports the answer's code.
        java.net.URL(server.baseUrl + "monitoring/v1/plants").openConnection().let { it as java.net.HttpURLConnection }
            .apply { requestMethod = "DELETE" }.responseCode

        val result = repository().getAllPlants(refresh = true, filter = "")

        assertTrue("$result", result is Error)
        assertEquals(Error.Reason.API_ERROR, (result as Error).reason)
        assertEquals(404, result.code)
    }

    @Test
    fun theSignedInUserComesFromTheSameBackendThroughTheAppsUsersService() {
        val read = runBlocking { GlobalContext.get().get<UserRepository>().readCurrent().last() }

        assertTrue("$read", read is Resource.Success)
        val user = read.value as ApiCurrentUser
        assertEquals("jana.installer@example.org", user.email)
        assertTrue(server.requests.toString(), server.requests.contains("GET /users/users/v1/current"))
    }

    @Test
    fun aRegisteredPlantIsKeptByTheBackendWithANewCommissioningId() {
        val params = CommissioningParams(
            "2026-12-14",
            listOf(Device(null, "9402", "3010987654")),
            PlantAddress("Uslar", "DE", "51.6578", "9.6322", "Niedersachsen", "Am Hof", "3", "37170"),
            emptyList(),
        )

        val result = GlobalContext.get().get<CommissioningRepository>().registerNewPlant(params)

        assertTrue("$result", result is Success)
        val commissioning = (result as Success).value
        assertTrue("${commissioning.commissioningId}", commissioning.commissioningId!! > 4711)
        assertEquals("Uslar", commissioning.plantAddress?.city)
        val kept = server.resource("commissioning/v1/plants/${commissioning.commissioningId}")!!.asJsonObject
        assertEquals("3010987654", kept.getAsJsonArray("devices")[0].asJsonObject.get("serial").asString)
        assertEquals(2, server.resource("commissioning/v1/plants")!!.asJsonArray.size())
    }
}
