package de.telnevio.installer.service

import android.content.Context
import app.api4.ProductApi
import app.auth.model.TokenStore
import app.auth.model.UserToken
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.core.entity.DetailedError
import de.telnevio.installer.PREF_ENVIRONMENT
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
 * The product service the failure diagnosis, repair and documentation screens read (ProductApi as
 * the app registers it: ServiceRepository over the backend's "product" service), against its
 * loopback stand-in (the backend stand-in, which asks for the sign-in on the product service): a
 * detailed error, an unknown one, no sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class ProductServiceTest {
    private lateinit var server: BackendServer

    @Before fun startServer() {
        server = BackendServer().apply { requireToken("product", "access-1") }
        System.setProperty("installer.mock.url", server.baseUrl)
        RuntimeEnvironment.getApplication().getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE)
            .edit().putInt(PREF_ENVIRONMENT, 2).commit()
    }

    @After fun tearDown() {
        stopKoin()
        System.clearProperty("installer.mock.url")
        server.close()
    }

    private fun signIn(token: String) = GlobalContext.get().get<TokenStore>()
        .saveToken(UserToken(token, System.currentTimeMillis() + 60_000, "refresh", 0L, false, "Bearer"))

    @Test
    fun detailedErrorOfAProduct() {
        server.put("product/v1/9311/errors/401", """{"product":{"name":"Inverter X","productGroup":null,"productId":9311,"susyId":null},
            "productErrorDetails":{"name":"Grid fault","description":"The grid voltage is out of range.","errorId":401,
            "options":[{"message":"Check the grid"},{"message":"Call the grid operator"}]}}""")
        signIn("access-1")
        val api = GlobalContext.get().get<ProductApi>()

        val found = api.getDetailedError("9311", "401", "de")
        assertEquals(DetailedError(9311, "Inverter X", "Grid fault", "The grid voltage is out of range.", 401, listOf("Check the grid", "Call the grid operator")), (found as Success).value)
        assertTrue(server.requests.toString(), server.requests.contains("GET /product/v1/9311/errors/401?language=de"))

        // An error the service does not know: an API error with the server's status.
        val missing = api.getDetailedError("9311", "402", "de") as Error
        assertEquals(Error.Reason.API_ERROR, missing.reason)
        assertEquals(404, missing.code)
    }

    /**
     * A session older than its access token: the service's 401 makes the app refresh the token at the
     * sign-in server and ask again with the new one (ApiClient's clients carry the TokenAuthenticator).
     */
    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheRequestRepeated() {
        val signIn = SignInServer(newAccessToken = { "access-2" })
        val refreshing = BackendServer(signIn = signIn).apply { requireToken("product", "access-2") }
        try {
            System.setProperty("installer.mock.url", refreshing.baseUrl)
            refreshing.put("product/v1/9311/errors/401", """{"product":{"name":"Inverter X","productId":9311},"productErrorDetails":{"name":"Grid fault","errorId":401}}""")
            GlobalContext.get().get<TokenStore>()
                .saveToken(UserToken("access-1", System.currentTimeMillis() + 60_000, signIn.signIn("installer"), 0L, false, "Bearer"))

            val found = GlobalContext.get().get<ProductApi>().getDetailedError("9311", "401", "de")

            assertEquals("$found", "Grid fault", (found as? Success)?.value?.name)
            assertEquals("access-2", GlobalContext.get().get<TokenStore>().get()?.token)
        } finally {
            refreshing.close()
            signIn.close()
        }
    }

    @Test
    fun withoutSignInTheServiceAnswersUnauthorized() {
        val api = GlobalContext.get().get<ProductApi>()
        val result = api.getDetailedError("9311", "401", "de") as Error
        assertEquals(Error.Reason.UNAUTHORIZED, result.reason)
        assertEquals(Error.ErrorType.AUTH, result.type)
    }
}
