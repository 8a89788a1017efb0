/*
 * Robolectric tests for the first steps of customer creation: the contact, the PV plant and roof,
 * and the consumption. Each test starts a local BackendServer, points the app at it through a
 * system property and an environment preference, and signs in a fixed installer whose name keys
 * every stored record. Some tests drive the view models from the Koin graph directly, and others
 * drive the real activities and fragments, answering started activities through Robolectric
 * shadows. Work on other threads is waited for by polling with idleUntil, which runs the main
 * looper between checks. Database contents are read back through the `stored` helper, which turns
 * a failed read into null.
 */
package de.telnevio.installer.customer

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.widget.ListView
import com.google.android.libraries.places.widget.PlaceSearchActivity
import de.telnevio.installer.features.plant_registration.view.FindLocationActivity
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.os.Looper
import de.telnevio.domain.customer.entity.SettingsEntity
import de.telnevio.domain.savecredential.repository.UsernameRepository
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationContactViewModel
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationSharedViewModel
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationSharedViewModel.DataStatus
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationViewModel
import de.telnevio.stubs.backend.BackendServer
import android.app.Activity
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.auth.model.TokenStore
import app.auth.model.UserToken
import de.telnevio.domain.customer.repository.ConsumptionDataRepository
import de.telnevio.domain.customer.repository.CustomerImagesRepository
import de.telnevio.domain.customer.repository.CustomerPlantLocationRepository
import de.telnevio.domain.customer.repository.CustomerRooftopRepository
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.ui.TitlesPicker
import de.telnevio.installer.features.customer.view.AddressConfirmationFragment
import de.telnevio.installer.features.customer.view.CustomerCreationActivity
import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment
import de.telnevio.installer.features.customer.view.CustomerCreationContactFragment
import de.telnevio.installer.features.customer.view.CustomerCreationRoofDetailFragment
import de.telnevio.installer.features.customer.view.DisplaySalesSupportResultsActivity
import de.telnevio.installer.features.customer.view.ImageDetailDialog
import de.telnevio.installer.features.customer.view.RoofPitchMeasurementDialog
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationConsumptionViewModel
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationRoofDetailViewModel
import de.telnevio.domain.customer.entity.YearlyConsumption
import de.telnevio.installer.features.home.view.HomeActivity
import de.telnevio.installer.contrast
import de.telnevio.installer.saveScreen
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.io.File
import java.time.Duration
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
 * The location finder that [host] has started for a result: [query] searched in its place search, the first place
 * picked, then Done, and the finder's result handed back to [host]. [atFinder] and [atSearch] see each screen once reached.
 */
fun pickInFinder(host: Activity, query: String, atFinder: (Activity) -> Unit = {}, atSearch: (Activity) -> Unit = {}) {
    // Takes the intent the host last started for a result, so the host must already have launched
    // the location finder before this call; the finder is then built from that exact intent.
    val toFinder = shadowOf(host).nextStartedActivityForResult.intent
    // setup() takes the finder through create, start and resume, so its views exist before
    // atFinder looks at them.
    val finder = Robolectric.buildActivity(FindLocationActivity::class.java, toFinder).setup().get()
    atFinder(finder)
    // Tapping the search field makes the finder start the place search for a result; the next line
    // takes that intent.
    finder.findViewById<EditText>(R.id.edtPlaceSearch).performClick()
    val toSearch = shadowOf(finder).nextStartedActivityForResult.intent
    val search = Robolectric.buildActivity(PlaceSearchActivity::class.java, toSearch).setup().get()
    val results = search.findViewById<ListView>(R.id.lstPlaceResults)
    // Runs the query straight into the result list instead of typing it into a field, so the list
    // is filled before the first item is clicked.
    search.search(query, results)
    atSearch(search)
    // Picks the first result, so a query must put the wanted place at position 0.
    shadowOf(results).performItemClick(0)
    // Hands the search's result and code back to the finder, as the framework would when the
    // search closes.
    shadowOf(finder).receiveResult(toSearch, shadowOf(search).resultCode, shadowOf(search).resultIntent)
    // Done on the finder's menu sets the finder's own result, which the next line passes on to the
    // host.
    shadowOf(finder).clickMenuItem(R.id.button_done)
    shadowOf(host).receiveResult(toFinder, shadowOf(finder).resultCode, shadowOf(finder).resultIntent)
    // Runs what the host posted when it took the result, such as filling the form, before the
    // caller checks anything.
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The customer creation's first step, the customer contact, by its view models as the Koin graph of the app builds
 * them: when the step counts as filled (which unlocks the PV plant tab), that the contact is kept
 * in the installer database for the signed-in installer, and when the consumption step may open.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerContactStepTest {
    /**
     * A getter, so each use reads the application of the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Created anew in each start() and closed in tearDown().
     */
    private lateinit var server: BackendServer

    /**
     * The order matters: the mock URL and the environment preference are set before the first Koin
     * lookup in this method.
     */
    @Before fun start() {
        // RxAndroid keeps the main-thread scheduler it makes first for good; one that posts to the
        // main looper of the moment keeps working in the tests after this one.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler {
            io.reactivex.schedulers.Schedulers.from { task -> android.os.Handler(Looper.getMainLooper()).post(task) }
        }
        // A fresh backend per test; routes that a test adds with put() do not carry over into
        // later tests.
        server = BackendServer()
        // Cleared again in tearDown(), so a later test never reaches a server that is already
        // closed.
        System.setProperty("installer.mock.url", server.baseUrl)
        // commit() writes synchronously, so the environment value is in place before anything
        // built from Koin reads the preferences.
        app.getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE).edit().putInt(PREF_ENVIRONMENT, 2).commit()
        // Every repository read in these tests uses this same name, which ties the stored contact,
        // location, roofs and consumption to this installer.
        GlobalContext.get().get<UsernameRepository>().saveUsername("installer@example.org")
    }

    @After fun tearDown() {
        // Stopping Koin drops this test's singletons, view models included, so the next test
        // builds a new graph.
        stopKoin()
        // The SDK keeps the services it built for this test's backend; the next test builds its own.
        SMA.init(app, SMA.backend)
        System.clearProperty("installer.mock.url")
        server.close()
    }

    /**
     * Polls condition; between checks it sleeps 20 ms and runs the main looper, so results posted
     * from background threads get delivered. It fails with "what" in the message once 10 s have
     * passed. A condition that is already true returns at once, without running the looper.
     */
    private fun idleUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * initContactData() starts loading the stored contact. Callers wait for contactDataStatus or
     * contactDataEvent before they assert anything.
     */
    private fun contactViewModel(): CustomerCreationContactViewModel =
        GlobalContext.get().get<CustomerCreationContactViewModel>().also { it.initContactData() }

    @Test
    fun theContactIsFilledOnlyWithAValidEmailTheWholeAddressAndTheAgreement() {
        val viewModel = contactViewModel()
        // A status of null means the load has not finished yet; any value means it has.
        idleUntil("the stored contact") { viewModel.contactDataStatus.value != null }
        // Nothing has been typed yet in this test, so the loaded contact counts as unfilled.
        assertEquals(DataStatus.UNFILLED, viewModel.contactDataStatus.value)

        // "anna.schmidt@" has no domain part. With the address and agreement set on the next
        // lines, this e-mail is the only reason the status stays UNFILLED.
        viewModel.updateContactData(title = "Mrs", lastName = "Schmidt", firstName = "Anna", phone = "0561 1234", email = "anna.schmidt@")
        // Each call passes only some fields and leaves the others as they were.
        viewModel.updateContactData(street = "Lindenallee", streetNumber = "7", zip = "34119", town = "Kassel", state = "Hessen",
            country = "Germany", countryCode = "DE", latitude = "51.3181", longitude = "9.4701", addressConfirmed = true)
        viewModel.updateContactData(agreementAccepted = true)
        // Everything but a valid e-mail address.
        assertEquals(DataStatus.UNFILLED, viewModel.contactDataStatus.value)
        viewModel.updateContactData(email = "anna.schmidt@example.org")
        // Only the e-mail changed since the last check, which shows it decided the UNFILLED result
        // above.
        assertEquals(DataStatus.FILLED, viewModel.contactDataStatus.value)
        // An emptied address field or a withdrawn agreement locks the step again.
        viewModel.updateContactData(zip = "")
        assertEquals(DataStatus.UNFILLED, viewModel.contactDataStatus.value)
        // The zip is restored and the agreement is withdrawn in one call, so the UNFILLED result
        // comes from the agreement alone.
        viewModel.updateContactData(zip = "34119", agreementAccepted = false)
        assertEquals(DataStatus.UNFILLED, viewModel.contactDataStatus.value)
        // Changing the phone to a different non-empty value keeps the step filled. The phone
        // stored here, "0561 999", is what the database check below expects.
        viewModel.updateContactData(agreementAccepted = true, phone = "0561 999")
        assertEquals(DataStatus.FILLED, viewModel.contactDataStatus.value)
        // getCustomerLocationData() reflects the address set above.
        assertEquals("Kassel", viewModel.getCustomerLocationData().town)

        // The screen opened again finds the contact in the database, filled.
        val stored = { GlobalContext.get().get<CustomerContactRepository>().getCustomerContact("installer@example.org")
            .subscribeOn(Schedulers.io()).map { "${it.phone} ${it.zip} ${it.agreementAccepted}" }.onErrorReturnItem("none").blockingGet() }
        // The stored lambda above reads the contact off the main thread and blocks for it, giving
        // "phone zip agreement", or "none" when the read fails. The poll waits until the latest
        // update has reached the database.
        idleUntil("the contact in the database (${stored()})") { stored() == "0561 999 34119 true" }
        // A second view model loads the contact only from the database, which shows the saved
        // record alone makes the step filled.
        val again = contactViewModel()
        // The wait is on the e-mail in contactDataEvent, so the status asserted next belongs to
        // the loaded record and not to the initial state.
        idleUntil("the stored contact") { again.contactDataEvent.value?.email == "anna.schmidt@example.org" }
        assertEquals("${again.contactData}", DataStatus.FILLED, again.contactDataStatus.value)
        assertEquals("Schmidt", again.contactData.lastName)

        // Cleared for a new project: empty and unfilled, also in the database.
        again.clearData()
        assertEquals(DataStatus.UNFILLED, again.contactDataStatus.value)
        // Once the record is deleted, getCustomerContact fails, and the lambda turns that failure
        // into "none".
        idleUntil("the contact deleted from the database") { stored() == "none" }
        val cleared = contactViewModel()
        idleUntil("the cleared contact") { cleared.contactDataStatus.value != null }
        // With no stored record, the freshly loaded contact has an empty last name.
        assertEquals("", cleared.contactData.lastName)
    }

    @Test
    fun theConsumptionStepNeedsThePlanningSettings() {
        // Koin hands out the shared view model and the creation view model separately; the test
        // carries the settings from one to the other by hand with setSettingsData.
        val shared = GlobalContext.get().get<CustomerCreationSharedViewModel>()
        val creation = GlobalContext.get().get<CustomerCreationViewModel>()
        var alert = 0
        var consumption = 0
        // The counters count how many times each event fires, so the pairs asserted below show
        // which of the two events each tab click caused.
        creation.showSettingsAlertDialogEvent.observeForever { alert++ }
        creation.addConsumptionFragmentEvent.observeForever { consumption++ }

        // No settings on the planning service: the alert instead of the step.
        shared.getSettings()
        // This backend has no settings route yet, so the settings come back as the NO_SETTINGS
        // marker and not as null.
        idleUntil("the settings") { shared.settingsData.value != null }
        assertEquals(SettingsEntity.NO_SETTINGS, shared.settingsData.value)
        creation.setSettingsData(shared.settingsData.value)
        creation.onConsumptionTabClicked()
        // Without planning settings, the click fires the alert and does not open the consumption
        // step.
        assertEquals(1 to 0, alert to consumption)

        // From here on the backend answers the settings request with one profile, one extra
        // consumer and the three tariffs.
        server.put("planning/v1/profitability/settings", """{
            "additionalConsumers": [{"consumerId": "c1", "consumption": 2500, "name": "Heat pump", "type": "HeatPump"}],
            "consumptionProfiles": [{"consumptionProfileId": "household", "name": "Household",
                                     "consumptionByResidents": [{"consumption": 2500, "residentsCount": 2}]}],
            "tariffs": {"electricityTariff": 0.32, "feedInTariff": 0.08, "selfConsumptionTariff": 0.1}}""")
        // Emptied before the second getSettings call; the assertions below expect the new answer
        // from the server, not the NO_SETTINGS answer from before.
        shared.settings.value = null
        shared.getSettings()
        idleUntil("the settings") { shared.settingsData.value != null }
        assertNotEquals(SettingsEntity.NO_SETTINGS, shared.settingsData.value)
        assertEquals("household", shared.settingsData.value!!.consumptionProfiles.single().consumptionProfileId)
        creation.setSettingsData(shared.settingsData.value)
        creation.onConsumptionTabClicked()
        // The alert count stays at 1 and the step opens once, so valid settings lead only to the
        // consumption step.
        assertEquals(1 to 1, alert to consumption)
    }

    /**
     * The household profile gives a yearly figure per household size: 2000 for one person, 3200
     * for two and 4100 for three. The heat pump "c1" adds 2500. The consumption tests look up
     * these figures by the profile and consumer ids.
     */
    private val settingsJson = """{
        "additionalConsumers": [{"consumerId": "c1", "consumption": 2500, "name": "Heat pump", "type": "HeatPump"}],
        "consumptionProfiles": [{"consumptionProfileId": "household", "name": "Household",
            "consumptionByResidents": [{"consumption": 2000, "residentsCount": 1}, {"consumption": 3200, "residentsCount": 2},
                                       {"consumption": 4100, "residentsCount": 3}]}],
        "tariffs": {"electricityTariff": 0.32, "feedInTariff": 0.08, "selfConsumptionTariff": 0.1}}"""

    /**
     * Runs the read on the IO scheduler and blocks until it ends. Any error, including a null that
     * the caller turns into an exception with map { it!! }, becomes the marker "none" and is
     * returned as null. The cast to Any lets a value of any type share the stream with that
     * marker.
     */
    private fun <T> stored(read: () -> io.reactivex.Single<T>): T? =
        read().subscribeOn(Schedulers.io()).map { it as Any }.onErrorReturnItem("none").blockingGet().let { if (it == "none") null else it as T }

    /** A map search answered (FindLocationActivity's result) and the address dialog closed. */
    private fun answerMapAndConfirm(activity: Activity, host: Fragment, street: String, number: String, zip: String, town: String) {
        // The caller must already have tapped the address button, so the finder's start is the
        // next activity started for a result.
        val shadow = shadowOf(activity)
        val search = shadow.nextStartedActivityForResult.intent
        assertEquals("de.telnevio.installer.features.plant_registration.view.FindLocationActivity", search.component?.className)
        // The finder itself never runs. The test plays its result with these extras, using an
        // empty state and a fixed position.
        shadow.receiveResult(search, Activity.RESULT_OK, Intent().putExtra("street", street).putExtra("streetNumber", number)
            .putExtra("zip", zip).putExtra("city", town).putExtra("state", "").putExtra("country", "Germany")
            .putExtra("countryCode", "DE").putExtra("latitude", "51.3").putExtra("longitude", "9.5"))
        // Running the looper delivers the result, and the host then shows
        // AddressConfirmationFragment among its child fragments.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the dialog is missing or shown twice.
        val dialog = host.childFragmentManager.fragments.filterIsInstance<AddressConfirmationFragment>().single()
        // The map knew no federal state: it is typed in the dialog, then the dialog is closed.
        dialog.requireView().findViewById<EditText>(R.id.edtState).setText("Hessen")
        val bar = dialog.requireView().findViewById<Toolbar>(R.id.toolbar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is android.widget.ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A geocoder that knows the addresses a test gives it: by the street a name starts with, and by position. */
    @Implements(Geocoder::class)
    class KnownAddresses {
        /**
         * A name matches an address when it starts with that address's street. For example,
         * "Königsplatz 59" finds the Kassel entry and "Sonnenallee" finds the Niestetal one. At
         * most max results are returned.
         */
        @Implementation fun getFromLocationName(name: String, max: Int) = known.filter { name.startsWith(it.thoroughfare) }.take(max)
        /**
         * Compares positions with exact Double equality, so a reverse lookup only finds an address
         * when the coordinates are exactly those given in known.
         */
        @Implementation fun getFromLocation(lat: Double, lng: Double, max: Int) = known.filter { it.latitude == lat && it.longitude == lng }.take(max)

        /**
         * Shared by every instance of the shadow. A test fills it before the screen first asks the
         * geocoder.
         */
        companion object { var known = listOf<Address>() }
    }

    /**
     * The contact's address from the location finder: it opens at the street typed, a place picked in its
     * search and Done fill the step's address fields, and the stored contact keeps the place's country code
     * and position.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [KnownAddresses::class])
    fun theFindersPickedPlaceBecomesTheContactsAddress() {
        // All the addresses share the German locale, the state Hessen and the country. Only the
        // street, number, postcode, town and position differ.
        fun address(street: String, number: String, zip: String, city: String, lat: Double, lng: Double) = Address(Locale.GERMANY).apply {
            thoroughfare = street; subThoroughfare = number; postalCode = zip; locality = city; adminArea = "Hessen"
            countryName = "Deutschland"; countryCode = "DE"; latitude = lat; longitude = lng
        }
        // The first entry answers the street typed into the form. The second is the place the
        // search will pick, and its position is what the stored contact must keep.
        KnownAddresses.known = listOf(address("Sonnenallee", "1", "34266", "Niestetal", 51.3, 9.57), address("Königsplatz", "59", "34117", "Kassel", 51.3157, 9.4956))
        val activity = Robolectric.buildActivity(CustomerCreationActivity::class.java).setup().get()
        val contact = activity.supportFragmentManager.findFragmentById(R.id.fragmentsContainer) as CustomerCreationContactFragment
        // The contact fragment may attach its view after setup() returns, so its view is awaited
        // before the form is used.
        idleUntil("the contact form") { contact.view != null }
        val form = contact.requireView()
        form.findViewById<EditText>(R.id.edtStreetName).setText("Sonnenallee")
        // Starts the location finder for a result, which pickInFinder then serves.
        form.findViewById<Button>(R.id.btnSetAddress).performClick()
        pickInFinder(activity, "Königsplatz 59", atFinder = { finder ->
            saveScreen(finder, "find_location")
            assertEquals("1, Sonnenallee 34266, Deutschland", finder.findViewById<EditText>(R.id.edtPlaceSearch).text.toString())
        }, atSearch = { saveScreen(it, "find_location_place_search") })

        // The five address fields joined with spaces must show the picked place, not the typed
        // street.
        assertEquals("Königsplatz 59 34117 Kassel Deutschland", listOf(R.id.edtStreetName, R.id.edtStreetNumber, R.id.edtZip, R.id.edtTown, R.id.edtCountry)
            .joinToString(" ") { form.findViewById<EditText>(it).text })
        // Reads back the stored contact's country code and position, or null when there is none
        // yet.
        val kept = { stored { GlobalContext.get().get<CustomerContactRepository>().getCustomerContact("installer@example.org") }
            ?.run { "$countryCode $latitude $longitude" } }
        // Waits for "DE 51.3157 9.4956", the picked place's values, because the contact reaches
        // the database after the form is filled.
        idleUntil("the stored contact (${kept()})") { kept() == "DE 51.3157 9.4956" }
    }

    /**
     * Each event gets the current nanoTime as its timestamp, so repeated sends carry increasing
     * times.
     */
    private fun send(sensors: SensorManager, sensor: Sensor, vararg values: Float) =
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).setTimestamp(System.nanoTime()).build())

    /**
     * The customer creation as the app reaches it: the home menu's "new customer" entry (after the planning service
     * has the installer's templates) opens CustomerCreationActivity; the contact, the plant's
     * location found on the map and confirmed, a roof measured with the orientation sensor plus a
     * photo, and the consumption; what each step stores is in the installer database, and the
     * calculation opens the results.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h1100dp")
    fun theNewCustomerEntryWalksContactLocationRoofAndConsumption() {
        // The consumption step needs the planning settings before it can open, so they are served
        // from the start.
        server.put("planning/v1/profitability/settings", settingsJson)
        // A bearer token that expires ten minutes from now, so requests to the backend during the
        // walk-through are sent as signed in.
        GlobalContext.get().get<TokenStore>()
            .saveToken(UserToken("access", System.currentTimeMillis() + 600_000, "refresh", 0L, false, "Bearer"))
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Robolectric has no sensors by default. Adding an accelerometer and a magnetometer lets
        // the roof measurement run.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { shadowOf(sensors).addSensor(it) }
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { shadowOf(sensors).addSensor(it) }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The tap on the home screen starts CustomerCreationActivity through the framework,
        // possibly after a network call, so the started intent is polled for instead of read at
        // once.
        home.get().binding!!.progress.performClick()
        idleUntil("the customer creation") { shadowOf(app).peekNextStartedActivity() != null }
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(CustomerCreationActivity::class.java.name, opened.component?.className)
        // Built from the intent home started, so any extras home set reach the activity.
        val controller = Robolectric.buildActivity(CustomerCreationActivity::class.java, opened).setup()
        val activity = controller.get()
        // The finally block tears down both activities even when an assertion fails, so they
        // cannot leak into the next test.
        try {
            // Contact: the title from its picker, the names, e-mail, phone and agreement typed.
            val contact = activity.supportFragmentManager.findFragmentById(R.id.fragmentsContainer) as CustomerCreationContactFragment
            idleUntil("the contact form") { contact.view != null }
            val form = contact.requireView()
            form.findViewById<EditText>(R.id.edtTitle).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Done on the picker closes it with its preselected title; the test never chooses one.
            contact.childFragmentManager.fragments.filterIsInstance<TitlesPicker>().single().requireView()
                .findViewById<Button>(R.id.btnDone).performClick()
            form.findViewById<EditText>(R.id.edtLastName).setText("Schmidt")
            form.findViewById<EditText>(R.id.edtFirstName).setText("Anna")
            form.findViewById<EditText>(R.id.edtEmail).setText("anna.schmidt@example.org")
            form.findViewById<EditText>(R.id.edtPhone).setText("0561 1234")
            form.findViewById<CheckBox>(R.id.cbTermsOfAgreement).performClick()
            form.findViewById<Button>(R.id.btnSetAddress).performClick()
            // The state typed in the dialog must reach the contact form, as the next line checks.
            answerMapAndConfirm(activity, contact, "Lindenallee", "7", "34119", "Kassel")
            assertEquals("Hessen", form.findViewById<EditText>(R.id.edtState).text.toString())
            val next = form.findViewById<Button>(R.id.btnPlantData)
            // Enabled only when the contact counts as filled, so a missing field would fail here
            // and not later.
            assertTrue("the contact counts as filled", next.isEnabled)
            next.performClick()
            shadowOf(Looper.getMainLooper()).idle()

            // PV plant: at another address than the customer's, found on the map.
            val roof = activity.supportFragmentManager.findFragmentByTag("roof_fragment") as CustomerCreationRoofDetailFragment
            idleUntil("the roof form") { roof.view != null }
            val roofForm = roof.requireView()
            // Ticking this box shows the plant's own address block, as the next line checks.
            roofForm.findViewById<CheckBox>(R.id.cbCorrespondingAddress).performClick()
            assertEquals(View.VISIBLE, roofForm.findViewById<View>(R.id.layoutAddress).visibility)
            roofForm.findViewById<Button>(R.id.btnSetAddress).performClick()
            // The plant gets a different town from the contact's Kassel. The stored location
            // checked later must hold this address, with asOwnerInfo false.
            answerMapAndConfirm(activity, roof, "Am Feld", "12", "34266", "Niestetal")
            assertEquals("Niestetal", roofForm.findViewById<EditText>(R.id.edtTown).text.toString())

            // The roof measured: the device lies on it, tilted by 30 degrees, its top edge to the south.
            roofForm.findViewById<Button>(R.id.btnUseSensor).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The dialog's confirm button starts the measurement; the sensor events below are its
            // readings.
            roof.childFragmentManager.fragments.filterIsInstance<RoofPitchMeasurementDialog>().single().requireView()
                .findViewById<Button>(R.id.confirmButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Each pass sends the same reading, so however many samples the measurement combines,
            // the result stays at this pose.
            repeat(4) {
                // 4.905 and 8.496 are 9.81 × sin 30° and 9.81 × cos 30°, gravity split between the
                // y and z axes for a 30° tilt.
                send(sensors, accelerometer, 0f, 4.905f, 8.496f)
                send(sensors, magnetometer, 0f, -30f, -30f)
            }
            shadowOf(Looper.getMainLooper()).idle()
            // The pitch is shown as a whole number of degrees, so 30 has no decimal part.
            assertEquals("30", roofForm.findViewById<EditText>(R.id.edtRoofAngle).text.toString())
            assertEquals(app.getString(R.string.compass_south), roofForm.findViewById<EditText>(R.id.edtRoofDirection).text.toString())
            roofForm.findViewById<EditText>(R.id.edtRoofSpace).setText("48")

            // A photo picked in the system's picker lands in the gallery.
            val photo = File(app.cacheDir, "roof.png").apply {
                val picture = android.graphics.Bitmap.createBitmap(96, 64, android.graphics.Bitmap.Config.ARGB_8888)
                picture.eraseColor(android.graphics.Color.rgb(180, 60, 40))
                outputStream().use { picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            }
            roofForm.findViewById<Button>(R.id.btnTakeImages).performClick()
            val pick = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
            // The system picker never runs; its answer is the file's URI.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            idleUntil("the photo in the gallery") { roofForm.findViewById<RecyclerView>(R.id.rclImages).adapter?.itemCount == 1 }
            // The thumbnail loads in the background (Coil); the screen is saved once it shows, or after 3 s.
            val shown = System.currentTimeMillis() + 3_000
            // The loop ends as soon as the thumbnail shows or the 3 s have passed. Running out of
            // time is not a failure; the screenshot is just taken without the thumbnail.
            while (System.currentTimeMillis() < shown && roofForm.findViewById<android.widget.ImageView>(R.id.imgThumbnail)?.drawable == null) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // Ends any pending state animations on the drawables, so the saved screen shows their
            // final state.
            activity.window.decorView.jumpDrawablesToCurrentState()
            saveScreen(activity, "customer-02-roof")
            // the chosen roof's label stands out against its filled background
            val roof1 = roofForm.findViewById<TextView>(R.id.btnRoof1)
            // The background is sampled one eighth across the label and halfway down; for a label
            // 160 px wide that is x = 20. The ratio against the text colour must be at least 4.5.
            assertTrue(contrast(roof1.currentTextColor, roof1, roof1.width / 8, roof1.height / 2) >= 4.5)

            val toConsumption = roofForm.findViewById<Button>(R.id.btnConsumption)
            assertTrue("the roof counts as filled", toConsumption.isEnabled)
            toConsumption.performClick()
            shadowOf(Looper.getMainLooper()).idle()

            // Consumption: the profile, two persons with a heat pump, the tariffs the planning settings propose.
            val consumption = activity.supportFragmentManager.findFragmentByTag("consumption_fragment") as CustomerCreationConsumptionFragment
            idleUntil("the consumption form") { consumption.view != null }
            val step = consumption.requireView()
            // Opening the daily profile section shows the profile radio buttons. Their tags are
            // the profile ids from settingsJson.
            step.findViewById<View>(R.id.dailyProfileHeader).performClick()
            step.findViewWithTag<RadioButton>("household").performClick()
            step.findViewById<View>(R.id.yearlyConsumptionHeader).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Index 1 is two persons, which the profile rates at 3200 kWh. Ticking "c1" adds 2500,
            // giving the 5700.0 checked in the stored consumption.
            step.findViewById<Spinner>(R.id.spinner).setSelection(1)
            shadowOf(Looper.getMainLooper()).idle()
            step.findViewWithTag<CheckBox>("c1").performClick()
            // Commas are replaced by dots, so the check does not depend on the locale's decimal
            // separator.
            assertEquals("0.32", step.findViewById<EditText>(R.id.electricityInput).text.toString().replace(',', '.'))
            // A pasted figure that would add a second decimal separator is refused.
            step.findViewById<EditText>(R.id.electricityInput).text.append("5.1")
            assertEquals("0.32", step.findViewById<EditText>(R.id.electricityInput).text.toString().replace(',', '.'))
            step.findViewById<View>(R.id.yearlyConsumptionHeader).performClick()
            step.findViewById<View>(R.id.dailyProfileHeader).performClick()
            // Running the looper for 200 ms lets the sections' collapse finish before the
            // visibility check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            assertEquals(View.GONE, step.findViewById<View>(R.id.layoutDailyProfileItem).visibility)
            activity.window.decorView.jumpDrawablesToCurrentState()
            saveScreen(activity, "customer-03-consumption")
            // the closed electricity section shows the tariff with the currency of the phone's country
            assertEquals("0.32  \$/kWh", step.findViewById<View>(R.id.monthlyConsumptionHeader).findViewById<TextView>(R.id.tvHeaderHint).text.toString().replace(',', '.'))
            val calculate = step.findViewById<Button>(R.id.submitButton)
            assertTrue("the consumption counts as filled", calculate.isEnabled)
            // Empties the queue of started activities, so the wait below can only see what the
            // calculation starts.
            while (shadowOf(app).nextStartedActivity != null) Unit
            calculate.performClick()
            idleUntil("the results") { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals(DisplaySalesSupportResultsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

            // What the steps keep for the signed-in installer.
            val koin = GlobalContext.get()
            val user = "installer@example.org"
            // map { it!! } turns a missing record into an error, which stored returns as null, and
            // the !! then fails the test.
            val customer = stored { koin.get<CustomerContactRepository>().getCustomerContact(user).map { it!! } }!!
            assertEquals("Anna Schmidt anna.schmidt@example.org", with(customer) { "$firstName $lastName $email" })
            val location = stored { koin.get<CustomerPlantLocationRepository>().getPlantLocation(user).map { it!! } }!!
            assertEquals("Am Feld 12 34266 Niestetal Hessen false", with(location) { "$streetName $streetNumber $zip $town $state $asOwnerInfo" })
            val roofs = stored { koin.get<CustomerRooftopRepository>().getCustomerRooftopList(user) }!!
            // 30 is the measured pitch, 180 the south direction and 48 the area typed.
            assertEquals("30 180 48", with(roofs.first()) { "$angle $direction $space" })
            val images = stored { koin.get<CustomerImagesRepository>().getImages() }!!
            // The stored image is a separate file at its own path; only its bytes must match the
            // picked photo.
            assertTrue(images.single().uri, File(images.single().uri).readBytes().contentEquals(photo.readBytes()))
            val details = stored { koin.get<ConsumptionDataRepository>().getConsumptionDetails(user) }!!
            // Both tariffs after the electricity one come from the planning settings, since the
            // test never typed them.
            assertEquals("household 5700.0 0.32 0.08 0.1", with(details) { "$consumptionProfileId $annualConsumption $electricityTariff $feedInTariff $selfConsumptionTariff" })

            // A new project (the toolbar's "new", confirmed): the stored customer is deleted and the screen starts anew.
            shadowOf(activity).clickMenuItem(R.id.btnNew)
            shadowOf(Looper.getMainLooper()).idle()
            (activity.supportFragmentManager.findFragmentByTag("persistence.dialog") as Fragment).requireView()
                .findViewById<Button>(R.id.btnOk).performClick()
            idleUntil("the screen started anew") { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals(CustomerCreationActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
            // The old screen finishes in place of a restart, and a new CustomerCreationActivity is
            // started.
            assertTrue(activity.isFinishing)
            // A deleted location makes map { it!! } fail, which stored reports as null.
            assertEquals(null, stored { koin.get<CustomerPlantLocationRepository>().getPlantLocation(user).map { it!! } })
            // Accepts either a failed read or an empty list as "no roofs".
            assertEquals(0, stored { koin.get<CustomerRooftopRepository>().getCustomerRooftopList(user) }?.size ?: 0)
            assertEquals(0, stored { koin.get<CustomerImagesRepository>().getImages() }!!.size)
        } finally {
            controller.pause().stop().destroy()
            home.pause().stop().destroy()
            // Runs what the destroyed activities posted before the next test starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * The customer creation recreated (a rotation) while a gallery photo is open in its sheet: the
     * screen comes back, and the restored sheet, without its photo and delete action, closes.
     */
    @Test
    fun aRecreatedCustomerCreationClosesTheRestoredPhotoSheet() {
        val contact = contactViewModel()
        // Waits for the initial load, so the updates below are not overwritten by the stored
        // record arriving late.
        idleUntil("the stored contact") { contact.contactDataStatus.value != null }
        contact.updateContactData(title = "Mrs", lastName = "Schmidt", firstName = "Anna", phone = "0561 1234", email = "anna.schmidt@example.org")
        contact.updateContactData(street = "Lindenallee", streetNumber = "7", zip = "34119", town = "Kassel", state = "Hessen",
            country = "Germany", countryCode = "DE", latitude = "51.3181", longitude = "9.4701", addressConfirmed = true)
        contact.updateContactData(agreementAccepted = true)
        // The activity below loads the contact from the database; the poll waits until the
        // agreement, the last field set, is stored there.
        idleUntil("the contact in the database") { stored { GlobalContext.get().get<CustomerContactRepository>()
            .getCustomerContact("installer@example.org").map { it!!.agreementAccepted } } == true }
        // An empty file is enough; the test only needs a gallery item with a path.
        val photo = File(app.cacheDir, "roof.png").apply { writeBytes(ByteArray(0)) }
        // A stored image with id "1" gives the roof step a gallery entry without going through the
        // picker.
        stored { GlobalContext.get().get<CustomerImagesRepository>().insertImages(listOf(
            de.telnevio.domain.customer.entity.CustomerImageEntity("1", photo.path))) }

        val controller = Robolectric.buildActivity(CustomerCreationActivity::class.java,
            Intent(app, CustomerCreationActivity::class.java)).setup()
        val step = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentsContainer) as CustomerCreationContactFragment
        // The button is enabled once the stored contact has loaded and counts as filled.
        idleUntil("the stored contact, filled") { step.view?.findViewById<Button>(R.id.btnPlantData)?.isEnabled == true }
        step.requireView().findViewById<Button>(R.id.btnPlantData).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val roof = controller.get().supportFragmentManager.findFragmentByTag("roof_fragment") as CustomerCreationRoofDetailFragment
        // The thumbnail view exists only once the gallery has bound its stored image.
        idleUntil("the photo in the gallery") { roof.view?.findViewById<View>(R.id.imgThumbnail) != null }
        roof.requireView().findViewById<View>(R.id.imgThumbnail).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the thumbnail opens the detail dialog as a child of the roof fragment under this
        // tag.
        assertTrue(roof.childFragmentManager.findFragmentByTag("image.detail.dialog") is ImageDetailDialog)

        // recreate() rebuilds the activity with its saved state, as a rotation does, so the dialog
        // is restored along with it.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is a child of a step fragment, so child fragments are collected from every
        // top-level fragment.
        val shown = controller.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        assertEquals(emptyList<Fragment>(), shown.filterIsInstance<ImageDetailDialog>())
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * The PV plant step counts as filled with a known location (the customer's address, or the
     * plant's own street, number, postcode, town, federal state and country) and the first roof's
     * pitch, direction and area; a measured pitch counts whichever way the device is tilted; without
     * the sensors the measurement ends without a value.
     */
    @Test
    fun theRoofStepNeedsALocationAndTheFirstRoofsPitchDirectionAndArea() {
        val withoutSensors = GlobalContext.get().get<CustomerCreationRoofDetailViewModel>()
        // "none" stands for "nothing posted yet", so the null asserted below shows that a null was
        // actually posted.
        var measured: Any? = "none"
        withoutSensors.rooftopDataEvent.observeForever { measured = it }
        // No sensors have been added yet, so the measurement ends at once and posts null.
        withoutSensors.getDeviceOrientation(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, measured)

        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { shadowOf(sensors).addSensor(it) }
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { shadowOf(sensors).addSensor(it) }
        // Taken after the sensors are added, so this view model's measurement finds both of them.
        val viewModel = GlobalContext.get().get<CustomerCreationRoofDetailViewModel>()
        viewModel.rooftopDataEvent.observeForever { measured = it }
        // Reset after subscribing, so the wait below only passes once initData has posted the
        // stored roofs.
        measured = "none"
        viewModel.initData()
        // both loads (the location and the stored roofs, which replace the form's roofs) have ended
        idleUntil("the stored plant data") { viewModel.roofDetailDataStatus.value != null && measured != "none" }
        val status = { viewModel.roofDetailDataStatus.value }
        // The call with false carries the area 40, the same area the measured roof shows below,
        // which has no direction yet.
        viewModel.updateRooftopData(true, angle = "20", direction = "90", space = "30")
        viewModel.updateRooftopData(false, angle = "20", space = "40")
        assertEquals("the second roof does not count, the first has no direction", DataStatus.UNFILLED, status())

        // Measured with the device's top edge down the roof (pitch +35 degrees), pointing east.
        viewModel.getDeviceOrientation(false)
        shadowOf(Looper.getMainLooper()).idle()
        repeat(4) {
            // 5.627 and 8.036 are 9.81 × sin 35° and 9.81 × cos 35°. The negative y tilts the
            // device the other way from the roof test above, and the pitch still reads 35.
            send(sensors, accelerometer, 0f, -5.627f, 8.036f)
            // A field along the negative x axis is what the test expects to read as east, giving
            // the direction 90.
            send(sensors, magnetometer, -30f, 0f, 0f)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("35 90 40", with(measured as de.telnevio.installer.features.customer.uimodel.CustomerRooftopUI) { "$angle $direction $space" })
        assertEquals("at the customer's address", DataStatus.FILLED, status())

        // Switching to an own address that has no fields yet leaves the step unfilled, even with a
        // complete roof.
        viewModel.updatePlantLocationData(asOwnerInfo = false, isForced = true)
        assertEquals("an own address, not given yet", DataStatus.UNFILLED, status())
        // Every address field is given except the state, which is passed as an empty string.
        viewModel.updatePlantLocationData("Am Feld", "12", "34266", "Niestetal", "", "Germany", "DE", "51.3", "9.5", isForced = true)
        assertEquals("the own address without a federal state", DataStatus.UNFILLED, status())
        // Only the state is passed here. The other fields set above are kept, which makes the own
        // address complete.
        viewModel.updatePlantLocationData(state = "Hessen", isForced = true)
        assertEquals(DataStatus.FILLED, status())
    }

    /**
     * The consumption: by persons, the chosen profile's figure for that household size; in kWh, the
     * figure typed. It is complete with a profile, a consumption above zero and both tariffs.
     */
    @Test
    fun theYearlyConsumptionComesFromTheProfileOrTheKwhTyped() {
        server.put("planning/v1/profitability/settings", settingsJson)
        val shared = GlobalContext.get().get<CustomerCreationSharedViewModel>()
        shared.getSettings()
        idleUntil("the settings") { shared.settingsData.value != null }
        val viewModel = GlobalContext.get().get<CustomerCreationConsumptionViewModel>()
        // The view model gets the settings by hand, because the link to the shared view model is
        // not made here.
        viewModel.settingsLiveData.value = shared.settingsData.value
        // Loads the values kept for this installer before the test changes them.
        viewModel.storedValues()
        viewModel.selectedProfileId = "household"
        viewModel.updateResidents(3)
        // Three residents in the household profile of settingsJson give 4100.0.
        assertEquals(4100.0, viewModel.annualConsumption(), 0.0)
        viewModel.updateElectricityTariff(0.3)
        // The electricity tariff alone is not enough; the feed-in tariff is also needed.
        assertEquals("no feed-in tariff yet", DataStatus.UNFILLED, viewModel.consumptionState.value)
        viewModel.updateFeedInTariff(0.07)
        assertEquals(DataStatus.FILLED, viewModel.consumptionState.value)

        viewModel.updateYearlyConsumptionType(YearlyConsumption.KWH)
        // Switching to kWh drops the profile figure, and with nothing typed there is no
        // consumption above zero.
        assertEquals("nothing typed", DataStatus.UNFILLED, viewModel.consumptionState.value)
        viewModel.updateYearlyConsumptionKwh("5200")
        // In kWh mode, the typed figure is the annual consumption and the profile is ignored.
        assertEquals(5200.0, viewModel.annualConsumption(), 0.0)
        assertEquals(DataStatus.FILLED, viewModel.consumptionState.value)
        // The form is kept: the step opened again shows it.
        val kept = { with(GlobalContext.get().get<CustomerCreationConsumptionViewModel>().storedValues().yearlyConsumption) {
            "$yearlyConsumption $yearlyConsumptionKwh $selectedResidents" } }
        // The kept form holds both modes' inputs at once: the KWH choice, the 5200 typed and the 3
        // residents chosen earlier.
        idleUntil("the kept form (${kept()})") { kept() == "KWH 5200 3" }
    }
}
