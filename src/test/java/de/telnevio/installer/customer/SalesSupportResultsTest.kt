package de.telnevio.installer.customer

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.telnevio.domain.customer.entity.ConsumptionDetails
import de.telnevio.domain.customer.entity.CustomerContactEntity
import de.telnevio.domain.customer.entity.CustomerImageEntity
import de.telnevio.domain.customer.entity.CustomerPlantLocationEntity
import de.telnevio.domain.customer.entity.CustomerRooftopEntity
import de.telnevio.domain.customer.repository.ConsumptionDataRepository
import de.telnevio.domain.customer.repository.CustomerContactRepository
import de.telnevio.domain.customer.repository.CustomerImagesRepository
import de.telnevio.domain.customer.repository.CustomerPlantLocationRepository
import de.telnevio.domain.customer.repository.CustomerRooftopRepository
import de.telnevio.domain.savecredential.repository.UsernameRepository
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.R
import de.telnevio.installer.features.customer.view.CustomerSendResultsActivity
import de.telnevio.installer.features.customer.view.DisplaySalesSupportResultsActivity
import de.telnevio.installer.features.customer.view.SalesSupportResultItemView
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.backend.BackendServer
import org.junit.After
import de.telnevio.sdk.SMA
import io.reactivex.android.plugins.RxAndroidPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.concurrent.thread

/**
 * The sales planning results after the consumption step, as its calculation observer opens
 * them (an Intent to DisplaySalesSupportResultsActivity), over the customer data stored in the
 * installer database and the planning service of the backend stand-in; then "send to templates".
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SalesSupportResultsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private val calculation = "planning/v2/profitability/calculation"
    private fun calculations() = server.requests.count { it == "POST /$calculation" }

    @Before fun start() {
        // RxAndroid keeps the main-thread scheduler it makes first for good; one that posts to the
        // main looper of the moment keeps working in the tests after this one.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler {
            io.reactivex.schedulers.Schedulers.from { task -> android.os.Handler(Looper.getMainLooper()).post(task) }
        }
        server = BackendServer()
        System.setProperty("installer.mock.url", server.baseUrl)
        app.getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE).edit().putInt(PREF_ENVIRONMENT, 2).commit()
    }

    @After fun tearDown() {
        stopKoin()
        // The SDK keeps the services it built for this test's backend; the next test builds its own.
        SMA.init(app, SMA.backend)
        System.clearProperty("installer.mock.url")
        server.close()
    }

    private fun idleUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * What the customer creation steps store for the signed-in installer (off the main thread, as Room wants);
     * the plant at the customer's address keeps no address of its own.
     */
    private fun storeCustomer(atCustomersAddress: Boolean = false) {
        val koin = GlobalContext.get()
        koin.get<UsernameRepository>().saveUsername("installer@example.org")
        thread {
            koin.get<CustomerContactRepository>().insertCustomerContact(
                CustomerContactEntity(userId = "installer@example.org", title = "Mrs", firstName = "Anna", lastName = "Schmidt",
                    email = "anna.schmidt@example.org", phone = "0561 1234", countryCode = "DE", latitude = "51.3127",
                    longitude = "9.4797", agreementAccepted = true)
            ).subscribe()
            koin.get<CustomerPlantLocationRepository>().insertPlantLocation(
                if (atCustomersAddress) CustomerPlantLocationEntity(userId = "installer@example.org")
                else CustomerPlantLocationEntity(userId = "installer@example.org", streetName = "Lindenallee", streetNumber = "7", zip = "34119",
                    town = "Kassel", state = "Hessen", countryName = "Germany", countryCode = "DE", latitude = "51.3181",
                    longitude = "9.4701", asOwnerInfo = false)
            ).subscribe()
            koin.get<CustomerRooftopRepository>().insertCustomerRooftop(listOf(
                CustomerRooftopEntity(userId = "installer@example.org", angle = "30", direction = "180", space = "50", comments = "south"),
                CustomerRooftopEntity(userId = "installer@example.org", angle = "", direction = "", space = "", comments = "")
            )).subscribe()
            koin.get<ConsumptionDataRepository>().insertConsumptionDetails(
                ConsumptionDetails(userId = "installer@example.org", annualConsumption = 4500.0, consumptionProfileId = "household",
                    feedInTariff = 0.08, electricityTariff = 0.32)
            )
            val photo = File(app.filesDir, "roof.jpg").apply {
                outputStream().use { Bitmap.createBitmap(1224, 1632, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
            koin.get<CustomerImagesRepository>().insertImages(listOf(CustomerImageEntity(id = "img-1", uri = photo.path))).subscribe()
        }.join()
    }

    @Test
    fun resultsWithAndWithoutStorageThenSendToTemplates() {
        storeCustomer()
        val results = Robolectric.buildActivity(DisplaySalesSupportResultsActivity::class.java,
            Intent(app, DisplaySalesSupportResultsActivity::class.java)).setup().get()
        val autarky = results.findViewById<SalesSupportResultItemView>(R.id.viewAutarky)
        idleUntil("the calculation") { autarky.valueText.isNotEmpty() }

        // One request per variant, built from the stored location, filled rooftop and consumption.
        assertEquals(2, calculations())
        val request = server.resource(calculation)!!.asJsonObject
        assertEquals("DE", request.get("country").asString)
        assertEquals(51.3181, request.get("latitude").asDouble, 1e-6)
        val roofs = request.getAsJsonArray("roofAreas")
        assertEquals(1, roofs.size())
        assertEquals(180, roofs[0].asJsonObject.getAsJsonObject("orientation").get("azimuth").asInt)
        assertEquals(30, roofs[0].asJsonObject.getAsJsonObject("orientation").get("collectorSlope").asInt)
        assertEquals(4500.0, request.getAsJsonObject("consumptionDetails").get("annualConsumption").asDouble, 0.0)

        // The planning service's figures for 50 m² of roof (10 kWp, 10000 kWh a year, 4000 of them used on site with
        // storage, 2500 without) and 4500 kWh consumed: the storage tab first, then the plant alone.
        assertEquals("10.0", results.findViewById<TextView>(R.id.tvPlantPeakPowerSizeValue).text)
        assertEquals("89 %", autarky.valueText)
        saveScreen(results, "10-sales-support-results")
        // Each figure beside its title: 20 years of 1760 saved a year (4000 kWh at 0.32, 6000 fed in at 0.08), then
        // the feed-in remuneration of a year.
        assertEquals(listOf("Savings in 20 years 35200", "Feed-in remuneration per year 480"), listOf(R.id.viewTotalFinancialBenefit, R.id.viewYearlyEarnings).map {
            results.findViewById<View>(it).let { row -> "${row.findViewById<TextView>(R.id.tvResultItemTitle).text} ${row.findViewById<TextView>(R.id.tvResultItemValue).text}".substringBeforeLast(" ") } })
        results.findViewById<de.telnevio.installer.base.presentation.view.CustomTabsView>(R.id.tabsDisplayResults).setCurrentTab(1)
        assertEquals("56 %", autarky.valueText)
        assertEquals("2000.0 kWh", results.findViewById<SalesSupportResultItemView>(R.id.viewPurchasedElectricity).valueText)
        assertEquals(listOf("2500.0 kWh", "7500.0 kWh"), listOf(R.id.viewSelfConsumption, R.id.viewGridFeedIn).map { results.findViewById<SalesSupportResultItemView>(it).valueText })

        // Back in the consumption step the yearly consumption is changed and calculated again: the
        // results opened anew are the planning service's for the new figure.
        thread {
            GlobalContext.get().get<ConsumptionDataRepository>().insertConsumptionDetails(
                ConsumptionDetails(userId = "installer@example.org", annualConsumption = 6000.0, consumptionProfileId = "household",
                    feedInTariff = 0.08, electricityTariff = 0.32)
            )
        }.join()
        val again = Robolectric.buildActivity(DisplaySalesSupportResultsActivity::class.java,
            Intent(app, DisplaySalesSupportResultsActivity::class.java)).setup().get()
        idleUntil("the calculation for 6000 kWh") { calculations() == 4 && again.findViewById<SalesSupportResultItemView>(R.id.viewAutarky).valueText.isNotEmpty() }
        assertEquals(6000.0, server.resource(calculation)!!.asJsonObject.getAsJsonObject("consumptionDetails").get("annualConsumption").asDouble, 0.0)
        assertEquals("the 4000 kWh used on site of 6000", "67 %", again.findViewById<SalesSupportResultItemView>(R.id.viewAutarky).valueText)

        // "Send to templates": the templates of the planning service, the checked one attached to
        // an e-mail to the customer.
        results.findViewById<TextView>(R.id.btnStartComparison).performClick()
        val next = shadowOf(results).nextStartedActivity
        assertEquals(CustomerSendResultsActivity::class.java.name, next.component?.className)
        val send = Robolectric.buildActivity(CustomerSendResultsActivity::class.java, next).setup().get()
        val list = send.findViewById<RecyclerView>(R.id.rclTemplates)
        idleUntil("the templates") {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); list.childCount > 0
        }
        val template = list.getChildAt(0) as CheckBox
        assertEquals("Offer standard", template.text)
        assertEquals("the last calculation, for 6000 kWh", "67 %", send.findViewById<TextView>(R.id.selfSufficiencyQuotaStorage).text)
        val sendButton = send.findViewById<TextView>(R.id.sendButton)
        assertTrue(!sendButton.isEnabled)
        template.performClick()
        send.findViewById<CheckBox>(R.id.cbConfirmSend).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        saveScreen(send, "10-send-results")
        sendButton.performClick()

        var chooser: Intent? = null
        idleUntil("the e-mail") { chooser = shadowOf(send).nextStartedActivity; chooser != null }
        val email = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, email.action)
        assertEquals("anna.schmidt@example.org", email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains("67 %"))
        val attachment = email.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.single()
        assertTrue("$attachment", attachment.toString().endsWith("/t-1/Offer%20standard.Offer"))
        assertTrue(server.requests.contains("GET /planning/v1/templates/t-1"))
        // Sent: the customer's planning data is deleted from the device.
        idleUntil("the planning data deleted") {
            GlobalContext.get().get<CustomerRooftopRepository>().getCustomerRooftopList("installer@example.org")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorReturnItem(emptyList()).blockingGet().isEmpty()
        }

        // Sending created the customer's planning project at the planning service, with the roof photo.
        val project = server.resource("planning/v2/projects")!!.asJsonArray.last().asJsonObject
        assertEquals("Anna Schmidt", project.get("name").asString)
        assertEquals("Kassel", project.getAsJsonObject("address").get("city").asString)
        val roof = project.getAsJsonArray("subprojects")[0].asJsonObject.getAsJsonArray("generators").single().asJsonObject
        assertEquals("Roof 1", roof.get("name").asString)
        assertEquals(180, roof.getAsJsonObject("orientation").get("azimuth").asInt)
        assertEquals("anna.schmidt@example.org", project.getAsJsonObject("customer").get("email").asString)
        val image = server.resource("planning/v2/projects/${project.get("projectId").asString}/images")!!.asJsonArray.single().asJsonObject
        assertEquals("img-1", image.get("Title").asString)
        assertTrue(image.getAsJsonObject("Image").get("size").asInt > 0)
    }

    /**
     * A template whose download fails: the e-mail goes out without templates, once the project is created. The
     * plant is at the customer's address: the calculation goes out with the contact's country and coordinates.
     */
    @Test
    fun aFailedTemplateDownloadSendsTheEmailWithoutTemplates() {
        storeCustomer(atCustomersAddress = true)
        val send = Robolectric.buildActivity(CustomerSendResultsActivity::class.java, Intent(app, CustomerSendResultsActivity::class.java)).setup().get()
        idleUntil("the calculation") { calculations() == 2 }
        val request = server.resource(calculation)!!.asJsonObject
        assertEquals(listOf("DE", 51.3127, 9.4797), listOf(request.get("country").asString, request.get("latitude").asDouble, request.get("longitude").asDouble))
        val list = send.findViewById<RecyclerView>(R.id.rclTemplates)
        idleUntil("the templates") { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); list.childCount > 0 }
        server.put("planning/v1/templates", "[]")
        (list.getChildAt(0) as CheckBox).performClick()
        send.findViewById<CheckBox>(R.id.cbConfirmSend).performClick()
        send.findViewById<TextView>(R.id.sendButton).performClick()
        var chooser: Intent? = null
        idleUntil("the e-mail") { chooser = shadowOf(send).nextStartedActivity; chooser != null }
        val email = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("anna.schmidt@example.org", email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(email.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM).isNullOrEmpty())
        assertEquals("Anna Schmidt", server.resource("planning/v2/projects")!!.asJsonArray.last().asJsonObject.get("name").asString)
    }

    /** A roof photo the planning service refuses: the screen reports the error and no e-mail goes out. */
    @Test
    fun aFailedPhotoUploadIsReportedAndSendsNoEmail() {
        storeCustomer()
        // The new project's images (its id is "id-<n>") are refused, the project itself is created.
        server.requireToken("planning/v2/projects/id-", "another-users-token")
        val send = Robolectric.buildActivity(CustomerSendResultsActivity::class.java, Intent(app, CustomerSendResultsActivity::class.java)).setup().get()
        val list = send.findViewById<RecyclerView>(R.id.rclTemplates)
        idleUntil("the templates and the calculation") { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            list.childCount > 0 && send.findViewById<TextView>(R.id.selfSufficiencyQuotaStorage).text.isNotEmpty() }
        (list.getChildAt(0) as CheckBox).performClick()
        send.findViewById<CheckBox>(R.id.cbConfirmSend).performClick()
        send.findViewById<TextView>(R.id.sendButton).performClick()
        idleUntil("the message") { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(server.requests.any { it.startsWith("POST /planning/v2/projects/id-") && it.endsWith("/images") })
        assertEquals(null, shadowOf(send).nextStartedActivity)
    }
}
