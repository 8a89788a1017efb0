package de.telnevio.installer.features.plant_registration

import android.content.Context
import de.telnevio.domain.products.interactors.GetProductsBundleUseCase
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.stubs.backend.BackendServer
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
 * The business packages the plant registration starts with (job 11's list), as its view model
 * loads them: the Koin-resolved use case over the SDK's product bundles repository on the backend
 * stand-in. The bundle list names the bundles; each one's products (with their counts) come from
 * its own details request.
 */
@RunWith(RobolectricTestRunner::class)
class ProductBundlesTest {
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
    fun eachBundleComesWithTheProductsOfItsDetailsRequest() {
        server.put("products/v1/bundles", """[
            {"productBundleId": "pb-1", "name": "Home storage", "description": "PV with battery"},
            {"productBundleId": "pb-2", "name": "Retired bundle", "description": ""}]""")
        server.put("products/v1/bundles/pb-1", """{"productBundleId": "pb-1", "name": "Home storage",
            "description": "PV with battery", "products": [
              {"productId": "9344", "susyId": "344", "name": "Sunny Tripower 10.0", "description": "Inverter", "count": 1},
              {"productId": "9402", "susyId": "402", "name": "Sunny Boy Storage 5.0", "description": "Battery inverter", "count": 2}]}""")
        server.put("products/v1/bundles/pb-2", """{"productBundleId": "pb-2", "name": "Retired bundle", "description": "",
            "products": []}""")

        val bundles = GlobalContext.get().get<GetProductsBundleUseCase>().build().blockingGet()

        assertEquals(listOf("pb-1", "pb-2"), bundles.map { it.productBundleId })
        val products = bundles.first().products!!
        assertEquals(listOf("Sunny Tripower 10.0" to 1, "Sunny Boy Storage 5.0" to 2), products.map { it.name to it.count })
        assertEquals(emptyList<Any>(), bundles.last().products)
        assertTrue(server.requests.toString(), server.requests.contains("GET /products/v1/bundles/pb-2"))
    }
}
