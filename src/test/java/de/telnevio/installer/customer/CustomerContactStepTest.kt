package de.telnevio.installer.customer

import android.content.Context
import android.os.Looper
import de.telnevio.domain.customer.entity.SettingsEntity
import de.telnevio.domain.savecredential.repository.UsernameRepository
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationContactViewModel
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationSharedViewModel
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationSharedViewModel.DataStatus
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationViewModel
import de.telnevio.stubs.backend.BackendServer
import org.junit.After
import de.telnevio.sdk.SMA
import io.reactivex.android.plugins.RxAndroidPlugins
import de.telnevio.domain.customer.repository.CustomerContactRepository
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 9's first step, the customer contact, by its view models as the Koin graph of the app builds
 * them: when the step counts as filled (which unlocks the PV plant tab), that the contact is kept
 * in the installer database for the signed-in installer, and when the consumption step may open.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerContactStepTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before fun start() {
        // RxAndroid keeps the main-thread scheduler it makes first for good; one that posts to the
        // main looper of the moment keeps working in the tests after this one.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler {
            io.reactivex.schedulers.Schedulers.from { task -> android.os.Handler(Looper.getMainLooper()).post(task) }
        }
        server = BackendServer()
        System.setProperty("installer.mock.url", server.baseUrl)
        app.getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE).edit().putInt(PREF_ENVIRONMENT, 2).commit()
        GlobalContext.get().get<UsernameRepository>().saveUsername("installer@example.org")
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

    private fun contactViewModel(): CustomerCreationContactViewModel =
        GlobalContext.get().get<CustomerCreationContactViewModel>().also { it.initContactData() }

    @Test
    fun theContactIsFilledOnlyWithAValidEmailTheWholeAddressAndTheAgreement() {
        val viewModel = contactViewModel()
        idleUntil("the stored contact") { viewModel.contactDataStatus.value != null }
        assertEquals(DataStatus.UNFILLED, viewModel.contactDataStatus.value)

        viewModel.updateContactData(title = "Mrs", lastName = "Schmidt", firstName = "Anna", phone = "0561 1234", email = "anna.schmidt@")
        viewModel.updateContactData(street = "Lindenallee", streetNumber = "7", zip = "34119", town = "Kassel", state = "Hessen",
            country = "Germany", countryCode = "DE", latitude = "51.3181", longitude = "9.4701", addressConfirmed = true)
        viewModel.updateContactData(agreementAccepted = true)
        // Everything but a valid e-mail address.
        assertEquals(DataStatus.UNFILLED, viewModel.contactDataStatus.value)
        viewModel.updateContactData(email = "anna.schmidt@example.org")
        assertEquals(DataStatus.FILLED, viewModel.contactDataStatus.value)
        // An emptied address field or a withdrawn agreement locks the step again.
        viewModel.updateContactData(zip = "")
        assertEquals(DataStatus.UNFILLED, viewModel.contactDataStatus.value)
        viewModel.updateContactData(zip = "34119", agreementAccepted = false)
        assertEquals(DataStatus.UNFILLED, viewModel.contactDataStatus.value)
        viewModel.updateContactData(agreementAccepted = true, phone = "0561 999")
        assertEquals(DataStatus.FILLED, viewModel.contactDataStatus.value)
        assertEquals("Kassel", viewModel.getCustomerLocationData().town)

        // The screen opened again finds the contact in the database, filled.
        val stored = { GlobalContext.get().get<CustomerContactRepository>().getCustomerContact("installer@example.org")
            .subscribeOn(Schedulers.io()).map { "${it.phone} ${it.zip} ${it.agreementAccepted}" }.onErrorReturnItem("none").blockingGet() }
        idleUntil("the contact in the database (${stored()})") { stored() == "0561 999 34119 true" }
        val again = contactViewModel()
        idleUntil("the stored contact") { again.contactDataEvent.value?.email == "anna.schmidt@example.org" }
        assertEquals("${again.contactData}", DataStatus.FILLED, again.contactDataStatus.value)
        assertEquals("Schmidt", again.contactData.lastName)

        // Cleared for a new project: empty and unfilled, also in the database.
        again.clearData()
        assertEquals(DataStatus.UNFILLED, again.contactDataStatus.value)
        idleUntil("the contact deleted from the database") { stored() == "none" }
        val cleared = contactViewModel()
        idleUntil("the cleared contact") { cleared.contactDataStatus.value != null }
        assertEquals("", cleared.contactData.lastName)
    }

    @Test
    fun theConsumptionStepNeedsThePlanningSettings() {
        val shared = GlobalContext.get().get<CustomerCreationSharedViewModel>()
        val creation = GlobalContext.get().get<CustomerCreationViewModel>()
        var alert = 0
        var consumption = 0
        creation.showSettingsAlertDialogEvent.observeForever { alert++ }
        creation.addConsumptionFragmentEvent.observeForever { consumption++ }

        // No settings on the planning service: the alert instead of the step.
        shared.getSettings()
        idleUntil("the settings") { shared.settingsData.value != null }
        assertEquals(SettingsEntity.NO_SETTINGS, shared.settingsData.value)
        creation.setSettingsData(shared.settingsData.value)
        creation.onConsumptionTabClicked()
        assertEquals(1 to 0, alert to consumption)

        server.put("planning/v1/profitability/settings", """{
            "additionalConsumers": [{"consumerId": "c1", "consumption": 2500, "name": "Heat pump", "type": "HeatPump"}],
            "consumptionProfiles": [{"consumptionProfileId": "household", "name": "Household",
                                     "consumptionByResidents": [{"consumption": 2500, "residentsCount": 2}]}],
            "tariffs": {"electricityTariff": 0.32, "feedInTariff": 0.08, "selfConsumptionTariff": 0.1}}""")
        shared.settings.value = null
        shared.getSettings()
        idleUntil("the settings") { shared.settingsData.value != null }
        assertNotEquals(SettingsEntity.NO_SETTINGS, shared.settingsData.value)
        assertEquals("household", shared.settingsData.value!!.consumptionProfiles.single().consumptionProfileId)
        creation.setSettingsData(shared.settingsData.value)
        creation.onConsumptionTabClicked()
        assertEquals(1 to 1, alert to consumption)
    }
}
