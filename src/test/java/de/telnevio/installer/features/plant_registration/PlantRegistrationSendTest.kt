/*
 * Robolectric tests that drive the plant registration wizard through its contacts, devices and
 * confirmation pages against a BackendServer, then read back the commissioning the server recorded
 * and check its devices, stakeholders, address and date. start sends RxAndroid's main-thread work
 * to the Robolectric main looper, points the app at the server through a system property, and
 * seeds Koin's repositories with a signed-in installer and a package's devices. Work moves between
 * io threads and the main looper, so each step waits in idleUntil. tearDown destroys the activity,
 * drains the looper and stops Koin before it closes the server. The other tests cover per-contact
 * country codes, the toolbar's leave question and a recreated wizard.
 */
package de.telnevio.installer.features.plant_registration

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import de.telnevio.data.user.login.source.local.database.dao.CurrentInstallerUserDAO
import de.telnevio.data.user.login.source.local.database.entities.CurrentUserEntityDB
import de.telnevio.data.user.login.source.local.database.entities.UserAddressEntity
import de.telnevio.domain.plant_registration.entity.PlantProductDevice
import de.telnevio.domain.plant_registration.repository.PlantContactsRepository
import de.telnevio.domain.plant_registration.repository.PlantProductDevicesRepository
import de.telnevio.domain.savecredential.repository.UsernameRepository
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.R
import de.telnevio.installer.customer.CustomerContactStepTest.KnownAddresses
import de.telnevio.installer.customer.pickInFinder
import de.telnevio.installer.features.plant_registration.register_new_plant.view.CreatePlantRegistrationActivity
import de.telnevio.installer.features.plant_registration.select_business_package.view.SelectPlantBusinessPackageActivity
import de.telnevio.installer.contrast
import de.telnevio.installer.saveScreen
import de.telnevio.sdk.SMA
import de.telnevio.stubs.backend.BackendServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The registration wizard as the business package choice opens it (its devices stored, the
 * signed-in installer kept by the home menu). Contacts: the installer's own account, an owner typed
 * in (title and country from their pickers) who is also operator, the plant's own address picked in the location finder;
 * devices: the package's serial numbers and two more devices from the product service's list;
 * confirmation: sent as the backend's commissioning, answered by the success dialog.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlantRegistrationSendTest {
    /**
     * A getter rather than a stored value, so each access reads the application Robolectric
     * created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    /**
     * Stays null until a test builds the wizard, so tearDown only winds down an activity that
     * exists.
     */
    private var controller: ActivityController<CreatePlantRegistrationActivity>? = null

    @Before fun start() {
        // Each main-thread task is posted to a Handler on the main Looper, so it runs only when
        // the test idles the Robolectric looper, never by itself.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler {
            Schedulers.from { task -> android.os.Handler(Looper.getMainLooper()).post(task) }
        }
        server = BackendServer()
        // tearDown clears this property, so a later test never sees the address of a server that
        // is already closed.
        System.setProperty("installer.mock.url", server.baseUrl)
        // commit() writes synchronously, so the value is stored before the test goes on.
        app.getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE).edit().putInt(PREF_ENVIRONMENT, 2).commit()
        // GlobalContext.get() needs a started Koin. The repositories are seeded directly, so the
        // wizard opens for a signed-in installer who already has stored devices.
        val koin = GlobalContext.get()
        koin.get<UsernameRepository>().saveUsername("jana@example.org")
        // subscribeOn(io) runs the insert off the test thread, and blockingGet waits until it
        // finishes, so the row exists before any activity is built.
        koin.get<CurrentInstallerUserDAO>().insertCurrentUser(CurrentUserEntityDB(
            UserAddressEntity("Niestetal", "Germany", "0561 1", "Werkstrasse", "4", "34266"),
            "de-DE", "jana@example.org", "Jana", "Installer", "Ms", "jana@example.org")).subscribeOn(Schedulers.io()).blockingGet()
        // Two devices of bundle pb-2. The main test later waits for exactly two rows on the
        // devices page, one for each device, to take the package's serial numbers.
        koin.get<PlantProductDevicesRepository>().insertPlantProductDevices(listOf("Sunny Tripower 10.0", "Sunny Boy Storage 5.0").map {
            PlantProductDevice(productId = "9344", productName = it, productBundleId = "pb-2", productBundleName = "Home storage XL")
        }).subscribeOn(Schedulers.io()).blockingGet()
    }

    @After fun tearDown() {
        // The activity is paused, stopped and destroyed while Koin is still up. The looper then
        // idles for 100 ms, so work posted during destroy runs before Koin is stopped.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        stopKoin()
        SMA.init(app, SMA.backend)
        System.clearProperty("installer.mock.url")
        server.close()
    }

    /**
     * Polls until condition holds. Each pass first checks the 10 s deadline and fails with the
     * given name if it has passed. It then sleeps 20 ms so io threads can progress, and idles the
     * main looper to run what they posted. A condition that is already true returns at once,
     * without idling. One that becomes true on the third pass waits about 60 ms.
     */
    private fun idleUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Writes the screen with the bottom sheet [sheet] over its lower edge to target/screens/[name].png. */
    private fun saveWithSheet(screen: View, sheet: View, name: String) {
        // The dialog has its own window, so it is not part of the activity's decor view and is
        // drawn into the same bitmap by hand. The offset puts the sheet's top at screen.height -
        // sheet.height. For example, a 640 px screen with a 250 px sheet puts the sheet at y =
        // 390.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        canvas.translate(0f, (screen.height - sheet.height).toFloat())
        sheet.draw(canvas)
        // outputStream throws if target/screens does not exist.
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Taps [opener], then the Done button of the picker it shows in [fragment]. */
    private fun pick(fragment: Fragment, opener: Int) {
        // Idling after the click lets the picker fragment be added. last() takes the most recently
        // added DialogFragment and throws if there is none. The second idle delivers the picker's
        // choice.
        fragment.requireView().findViewById<View>(opener).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        picker.requireView().findViewById<Button>(R.id.btnDone).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** What [view] and its children show that is no label: a text or hint that is the view's own id name, an empty title. */
    private fun unlabelled(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { unlabelled(view.getChildAt(it)) }
        is TextView -> listOf(view.text, view.hint).map { "$it" }.filter { view.id != View.NO_ID && it == view.resources.getResourceEntryName(view.id) } +
            listOfNotNull("an untitled header".takeIf { view.id == R.id.tvHeaderTitle && view.text.isEmpty() })
        else -> emptyList()
    }

    /**
     * The KnownAddresses shadow supplies the addresses the finder searches (its known list is set
     * below). The qualifiers make a 360×640 dp screen, which the tab-line assertion depends on.
     */
    @Test
    @Config(shadows = [KnownAddresses::class], qualifiers = "w360dp-h640dp")
    fun contactsAndDevicesAreSentAsTheBackendsCommissioning() {
        controller = Robolectric.buildActivity(CreatePlantRegistrationActivity::class.java,
            Intent(app, CreatePlantRegistrationActivity::class.java)).setup()
        val activity = controller!!.get()
        // A lambda, because the wizard replaces the container's fragment at each step. Every call
        // reads the current page, and the devices wait compares it by identity with contacts.
        val page = { activity.supportFragmentManager.findFragmentById(R.id.fragmentsContainer)!! }
        idleUntil("the contacts") { page().view != null }
        val contacts = page()
        // Sets the text directly on the field, without key events.
        fun type(id: Int, text: String) = contacts.requireView().findViewById<EditText>(id).setText(text)

        contacts.requireView().findViewById<View>(R.id.cbInstallerAccount).performClick()
        contacts.requireView().findViewById<View>(R.id.viewPlantOwnerHeader).performClick()
        type(R.id.edtPlantOwnerLastName, "Becker"); type(R.id.edtPlantOwnerFirstName, "Paul")
        type(R.id.edtPlantOwnerStreetName, "Lindenallee"); type(R.id.edtPlantOwnerStreetNumber, "7")
        type(R.id.edtPlantOwnerZip, "34119"); type(R.id.edtPlantOwnerTown, "Kassel")
        type(R.id.edtPlantOwnerEmail, "paul.becker@example.org")
        // The title picker is confirmed with Done as it opens.
        pick(contacts, R.id.viewOwnerContactTitle)
        type(R.id.edtPlantOwnerCountry, "Germany")
        // The country is typed first, then its picker is confirmed, in that order.
        pick(contacts, R.id.viewOwnerCountry)
        // The owner is also the operator, so the sent Operator and Owner stakeholders both carry
        // the owner's last name.
        contacts.requireView().findViewById<View>(R.id.radioBtnOperatorOwnerAccount).performClick()
        // The plant elsewhere than at the owner's: its street tapped, a place picked in the finder's search.
        contacts.requireView().findViewById<View>(R.id.viewPlantLocationHeader).performClick()
        contacts.requireView().findViewById<View>(R.id.cbLocationOwnerData).performClick()
        contacts.requireView().findViewById<View>(R.id.edtPlantLocationStreetName).performClick()
        // Must be set before the finder searches. These fields return in the sent plantAddress as
        // "Sonnenallee 1 34266 Niestetal DE 51.3 9.57".
        KnownAddresses.known = listOf(Address(Locale.GERMANY).apply {
            thoroughfare = "Sonnenallee"; subThoroughfare = "1"; postalCode = "34266"; locality = "Niestetal"; countryCode = "DE"; latitude = 51.3; longitude = 9.57
        })
        pickInFinder(activity, "Sonnenallee 1")
        // Ends drawable state transitions, so the screenshot shows the final state of checkboxes
        // and radio buttons.
        activity.window.decorView.jumpDrawablesToCurrentState()
        saveScreen(activity, "plant-registration-12-contacts")
        assertEquals(emptyList<String>(), unlabelled(contacts.requireView()))

        contacts.requireView().findViewById<View>(R.id.btnPlantDevices).performClick()
        // Waits for a page that is no longer contacts and whose list has two rows, one for each
        // device seeded in start.
        idleUntil("the devices") { page() !== contacts && page().view?.findViewById<RecyclerView>(R.id.rclPlantRegistrationDevices)?.childCount == 2 }
        val devices = page().requireView()
        val rows = devices.findViewById<RecyclerView>(R.id.rclPlantRegistrationDevices)
        // The serials go into the rows in order and come first in the sent devices list.
        listOf("3004999888", "3015000111").forEachIndexed { i, serial ->
            rows.getChildAt(i).findViewById<EditText>(R.id.edtDeviceSerialNumber).setText(serial)
        }
        // Two devices more, named from the product service's list.
        val name = devices.findViewById<AutoCompleteTextView>(R.id.edtDeviceName)
        // The name field has no adapter until the product list has loaded.
        idleUntil("the products") { name.adapter != null }
        // Each pass expects the entry form to be hidden. The first Add click must be handled and
        // show the form. After the name and serial are typed, the second click adds the device.
        // The map keeps its order, so 3020111222 is sent before 3020111333.
        mapOf("Sunny Boy Storage 5.0" to "3020111222", "Sunny Tripower 10.0" to "3020111333").forEach { (product, serial) ->
            assertTrue(!name.isShown && devices.findViewById<Button>(R.id.btnAddDevices).performClick() && name.isShown)
            name.setText(product)
            devices.findViewById<EditText>(R.id.edtPlantDeviceSerialNumber).setText(serial)
            devices.findViewById<Button>(R.id.btnAddDevices).performClick()
        }
        val confirm = devices.findViewById<Button>(R.id.btnConfirmation)
        idleUntil("the confirmation enabled") { confirm.isEnabled }
        saveScreen(activity, "plant-registration-12-devices")
        assertEquals(emptyList<String>(), unlabelled(devices))
        val add = devices.findViewById<Button>(R.id.btnAddDevices)
        // The contrast of the label colour, sampled on the button at (width/8, height/2). For
        // example, a 320 px button is sampled at x = 40. 4.5 is the WCAG minimum for normal text.
        assertTrue(contrast(add.currentTextColor, add, add.width / 8, add.height / 2) >= 4.5)

        confirm.performClick()
        // The confirmation page is recognised by its send button.
        idleUntil("the confirmation") { page().view?.findViewById<Button>(R.id.btnSendReport) != null }
        val confirmation = page().requireView()
        val send = confirmation.findViewById<Button>(R.id.btnSendReport)
        // The selected tab's label stays on one line on a 360 dp phone.
        assertEquals(1, activity.findViewById<ViewGroup>(R.id.plantRegistrationTabs).getChildAt(2).findViewById<TextView>(R.id.tvTab).lineCount)
        // Send stays disabled until the training checkbox is ticked.
        assertFalse(send.isEnabled)
        confirmation.findViewById<View>(R.id.cbConfirmationTraining).performClick()
        assertTrue(send.isEnabled)
        // A tap on the middle of the date field, as a finger gives it.
        val date = confirmation.findViewById<View>(R.id.edtCommissionDate)
        // Window coordinates of the field. The touch goes to its centre, so a field at (16, 300)
        // that is 328×48 gets (180, 324). The events are dispatched through the decor view, so the
        // field's own touch handling runs.
        val at = IntArray(2).also { date.getLocationInWindow(it) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + date.width / 2f, at[1] + date.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.run { updateDate(2023, 4, 17); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        send.performClick()
        // Looked up again on each call, because the answer dialog appears only after the send
        // completes.
        val dialog = { activity.supportFragmentManager.findFragmentByTag("dialog") as? DialogFragment }
        idleUntil("the answer") { dialog()?.view != null }
        assertEquals(activity.getString(R.string.confimation_successful_Title), dialog()!!.requireView().findViewById<TextView>(R.id.tvDialogTitle).text.toString())
        // The success sheet shows no OK button.
        assertEquals(false, dialog()!!.requireView().findViewById<Button>(R.id.btnOk).isShown)
        saveWithSheet(activity.window.decorView, dialog()!!.requireDialog().window!!.decorView, "plant-registration-12-sent")
        assertEquals(emptyList<String>(), unlabelled(page().requireView()) + unlabelled(dialog()!!.requireView()))

        // The recorded commissioning is either a JSON array or an object whose first array-valued
        // entry holds the records. last() takes the most recent one.
        val sent = server.resource("commissioning/v1/plants")!!.let { if (it.isJsonArray) it.asJsonArray else it.asJsonObject.entrySet().first { e -> e.value.isJsonArray }.value.asJsonArray }
            .last().asJsonObject
        assertEquals(listOf("3004999888", "3015000111", "3020111222", "3020111333"), sent.getAsJsonArray("devices").map { it.asJsonObject.get("serial").asString })
        val stakeholders = sent.getAsJsonArray("stakeholders").map { it.asJsonObject }
        // One stakeholder for each role, in this order. The installer's last name comes from the
        // user row seeded in start.
        assertEquals(listOf("Installer", "Operator", "Owner"), stakeholders.map { it.get("stakeholderType").asString })
        assertEquals(listOf("Installer", "Becker", "Becker"), stakeholders.map { it.get("lastName").asString })
        val address = sent.getAsJsonObject("plantAddress")
        assertEquals("Sonnenallee 1 34266 Niestetal DE 51.3 9.57", listOf("street", "streetNo", "zipCode", "city", "country", "latitude", "longitude")
            .joinToString(" ") { address.get(it).asString })
        assertEquals("2023-05-17", sent.get("commissioningDate").asString)
    }

    /** Owner and operator from different countries: each contact keeps its own code, the country the registration sends for it. */
    @Test
    fun theOwnerAndTheOperatorKeepTheirOwnCountries() {
        controller = Robolectric.buildActivity(CreatePlantRegistrationActivity::class.java,
            Intent(app, CreatePlantRegistrationActivity::class.java)).setup()
        val activity = controller!!.get()
        idleUntil("the contacts") { activity.supportFragmentManager.findFragmentById(R.id.fragmentsContainer)?.view != null }
        val contacts = activity.supportFragmentManager.findFragmentById(R.id.fragmentsContainer)!!
        contacts.requireView().findViewById<View>(R.id.viewPlantOwnerHeader).performClick()
        contacts.requireView().findViewById<EditText>(R.id.edtPlantOwnerCountry).setText("Germany")
        pick(contacts, R.id.viewOwnerCountry)
        contacts.requireView().findViewById<View>(R.id.viewPlantOperatorHeader).performClick()
        contacts.requireView().findViewById<View>(R.id.radioBtnOperatorOther).performClick()
        contacts.requireView().findViewById<EditText>(R.id.edtPlantOperatorCountry).setText("Austria")
        pick(contacts, R.id.viewOperatorCountry)

        // The stored contacts are read back for the username seeded in start.
        val stored = GlobalContext.get().get<PlantContactsRepository>()
        val operator = { stored.getPlantOperatorContact("jana@example.org").subscribeOn(Schedulers.io()).blockingGet().countryCode }
        // The operator's country is stored asynchronously, so the test waits for a non-empty code
        // before it compares. "Germany" and "Austria" are expected as DE and AT.
        idleUntil("the operator's country") { operator().isNotEmpty() }
        assertEquals(listOf("DE", "AT"), listOf(stored.getPlantOwnerContact("jana@example.org").subscribeOn(Schedulers.io()).blockingGet().countryCode, operator()))
    }

    /**
     * The toolbar's navigation button (drawn by the layout's icon) asks before the registration is
     * dropped; Yes goes back to the package choice.
     */
    @Test
    fun theToolbarsNavigationAsksBeforeLeavingTheRegistration() {
        controller = Robolectric.buildActivity(CreatePlantRegistrationActivity::class.java,
            Intent(app, CreatePlantRegistrationActivity::class.java)).setup()
        val activity = controller!!.get()
        val bar = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is android.widget.ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if the question is not shown under the tag "dialog".
        val question = activity.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment
        val message = question.requireView().findViewById<TextView>(R.id.tvDialogMessage)
        assertEquals(app.getString(R.string.plant_registration_cancel_progress), message.text.toString())
        // The answers come after the question.
        assertTrue(message.parent.let { it as ViewGroup }.run { indexOfChild(message) < indexOfChild(findViewById(R.id.layoutRegistrationAlert)) })
        question.requireView().findViewById<Button>(R.id.btnOk).performClick()
        // Yes starts the package choice and finishes the wizard.
        assertEquals(SelectPlantBusinessPackageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** The wizard recreated (a rotation) while its question is open: the restored sheet, without its answers, closes. */
    @Test
    fun aRecreatedWizardClosesTheRestoredQuestion() {
        controller = Robolectric.buildActivity(CreatePlantRegistrationActivity::class.java,
            Intent(app, CreatePlantRegistrationActivity::class.java)).setup()
        // Back opens the same leave question that the toolbar does.
        controller!!.get().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller!!.get().supportFragmentManager.findFragmentByTag("dialog") is DialogFragment)
        // recreate destroys the activity and builds it again. The restored question fragment
        // closes itself, so after idling no fragment carries the tag.
        controller!!.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, controller!!.get().supportFragmentManager.findFragmentByTag("dialog"))
    }
}
