/*
 * Runs a three-step plant registration (contacts, devices, confirmation) on one screen, showing
 * one fragment at a time in a shared container as the user switches tabs. Two Koin view models
 * split the work: the shared one carries navigation, tab activation, data statuses, devices and
 * the commissioning date, and the activity-level one loads devices, tracks confirmation readiness
 * and sends the commissioning. The activity relays values between them: statuses go to the
 * activity model, and its devices and confirmation states go back as shared devices and tab
 * activation. onCreate builds the tabs before registering any observer, because several observers
 * change the tabs. Back press and the toolbar's navigation icon both open a yes/no dialog, and
 * only its yes button leaves the screen.
 */
package de.telnevio.installer.features.plant_registration.register_new_plant.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer

import de.telnevio.domain.base.exception.InstallerAppException
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.CustomTabsView
import de.telnevio.installer.base.presentation.view.extension.replaceFragment
import de.telnevio.installer.base.presentation.view.ui.LoadingView
import de.telnevio.installer.features.plant_registration.confirmation.view.RegistrationConfirmationFragment
import de.telnevio.installer.features.plant_registration.contacts.view.PlantRegistrationContactsFragment
import de.telnevio.installer.features.plant_registration.devices.view.PlantRegistrationDevicesFragment
import de.telnevio.installer.features.plant_registration.register_new_plant.viewmodel.PlantRegistrationSharedViewModel
import de.telnevio.installer.features.plant_registration.register_new_plant.viewmodel.PlantRegistrationViewModel
import de.telnevio.installer.features.plant_registration.select_business_package.view.SelectPlantBusinessPackageActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class CreatePlantRegistrationActivity : AppCompatActivity() {

    /**
     * One instance serves every loading cycle: it is shown under the tag "loading" and dismissed
     * when the send observable reports loading as false.
     */
    private val loadingView = LoadingView()
    private val sharedViewModel: PlantRegistrationSharedViewModel by viewModel()
    internal val viewModel: PlantRegistrationViewModel by viewModel()
    /**
     * The tab index used everywhere is the enum ordinal, so the declaration order must match the
     * addTab order: CONTACTS_TAB is 0, DEVICES_TAB is 1 and CONFIRMATION_TAB is 2. Reordering the
     * constants moves every index.
     */
    enum class TAB(val titleResId: Int) {
        CONTACTS_TAB(R.string.plant_registration_contacts),
        DEVICES_TAB(R.string.plant_registration_devices),
        CONFIRMATION_TAB(R.string.plant_registration_confirmation)
    }

    /**
     * Reassigned each time a dialog opens, and always assigned before its first use, so only the
     * latest dialog is referenced.
     */
    private lateinit var dialog: InformationBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_plant_registration)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.title = ""
        supportActionBar?.setDisplayShowHomeEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { showRegistrationPersistence() }

        initPlantRegistrationTabs()
        // Places the contacts fragment in the container directly once the tabs are built.
        addContactsFragment()

        // These observers must run after initPlantRegistrationTabs, because their callbacks enable
        // tabs or switch to them on the tabs view.
        observePlantRegistrationTabsActivation()

        observePlantRegistrationTabsNavigation()
        observePlantRegistrationDevices()
        observePlantConfirmationTabState()
        observeSendCommissioningObservable()
        observePlantRegistrationCommissioningDate()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_registartion_toolbar, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.button_new) {
            initNewPlantRegistrationButton()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun observeSendCommissioningObservable() {
        // The three callbacks receive the send result, the loading flag and an error, in that
        // order.
        viewModel
                .sendCommissioningObservable
                .observe(this, ::showRegistrationSuccess, ::toggleLoadingView, ::showRegistrationError)
    }

    private fun observePlantRegistrationTabsNavigation() {
        // NavigateDevices and NavigateConfirmation switch tabs by ordinal.
        // NavigateSendCommissioning starts the send, and its result comes back through
        // observeSendCommissioningObservable.
        sharedViewModel.navigation.observe(this, Observer {
            when (it) {
                is PlantRegistrationSharedViewModel.Navigation.NavigateDevices -> {
                    findViewById<CustomTabsView>(R.id.plantRegistrationTabs).setCurrentTab(TAB.DEVICES_TAB.ordinal)
                }
                is PlantRegistrationSharedViewModel.Navigation.NavigateConfirmation -> {
                    findViewById<CustomTabsView>(R.id.plantRegistrationTabs).setCurrentTab(TAB.CONFIRMATION_TAB.ordinal)
                }
                is PlantRegistrationSharedViewModel.Navigation.NavigateSendCommissioning -> {
                    viewModel.onSendButtonClicked()
                }
            }
        })
    }

    private fun observePlantRegistrationTabsActivation() {
        sharedViewModel.activation.observe(this,
                Observer {
                    // Any activation other than ActivateConfirmation disables the confirmation
                    // tab, so it also covers DeactivateConfirmation.
                    when (it) {
                        is PlantRegistrationSharedViewModel.Activation.ActivateConfirmation ->
                            findViewById<CustomTabsView>(R.id.plantRegistrationTabs).setTabEnabled(TAB.CONFIRMATION_TAB.ordinal, true)
                        else ->
                            findViewById<CustomTabsView>(R.id.plantRegistrationTabs).setTabEnabled(TAB.CONFIRMATION_TAB.ordinal, false)
                    }
                })

        // The data statuses that the shared model receives are passed on unchanged to the
        // activity's view model.
        sharedViewModel.contactsDataStatus.observe(this,
                Observer {
                    viewModel.updateContactsDataStatus(it)
                })

        sharedViewModel.devicesDataStatus.observe(this,
                Observer {
                    viewModel.updateDevicesDataStatus(it)
                })
    }

    private fun observePlantRegistrationDevices() {
        // Mirrors the loaded devices into the shared model on every change.
        viewModel.devices.observe(this, Observer {
            sharedViewModel.devices.value = it
        })
    }

    private fun observePlantConfirmationTabState() {
        viewModel.confirmationStates.observe(this,
                Observer {
                    // Closes a loop with the activation observer. For example, an UNFILLED state
                    // sets DeactivateConfirmation, which disables tab 2, while any other state
                    // sets ActivateConfirmation, which enables it.
                    if (it == PlantRegistrationSharedViewModel.DataStatus.UNFILLED) {
                        sharedViewModel.activation.value = PlantRegistrationSharedViewModel.Activation.DeactivateConfirmation()
                    } else {
                        sharedViewModel.activation.value = PlantRegistrationSharedViewModel.Activation.ActivateConfirmation()
                    }

                })
    }

    private fun observePlantRegistrationCommissioningDate() {
        sharedViewModel.confirmationDate.observe(this, Observer {
            // A null date is skipped, so the view model only receives real dates.
            it?.let {
                viewModel.onCommissioningDateUpdated(it)
            }
        })
    }

    private fun showRegistrationSuccess(success: Boolean) {
        // Only a success dialog gets a dismiss listener. After a failure the error dialog closes
        // and the user stays on the current tab.
        if (success) {
            dialog = InformationBottomSheetDialog(
                    InformationBottomSheetDialog.States.SUCCESS,
                    getString(R.string.confimation_successful_Title),
                    message = getString(R.string.confirmation_successful_details)
            )

            dialog.setDismissListener(object : InformationBottomSheetDialog.onBottomSheetDismissListener {
                override fun onDismiss() {
                    // finish() only schedules the activity to close, so the view model call on the
                    // next line still runs.
                    finish()
                    viewModel.onCommissioningDataSentSuccessfully()
                }
            })
        } else {
            dialog = InformationBottomSheetDialog(
                    InformationBottomSheetDialog.States.ERROR,
                    getString(R.string.general_hint),
                    message = getString(R.string.plant_registration_error)
            )
        }
        // Every dialog uses the tag "dialog" in the same fragment manager.
        dialog.show(supportFragmentManager, "dialog")
    }

    private fun showRegistrationError(error: InstallerAppException?) {
        // Intentionally ignored
    }

    /**
     * Asks whether to start a new registration. The click listener is attached after show() is
     * called.
     */
    private fun initNewPlantRegistrationButton() {
        dialog = InformationBottomSheetDialog(
                InformationBottomSheetDialog.States.QUESTION,
                getString(R.string.general_hint),
                getString(R.string.general_yes),
                getString(R.string.general_no),
                getString(R.string.plant_registration_start_new_registration)
        )
        dialog.show(supportFragmentManager, "dialog")
        dialog.setNewButtonClickListener(View.OnClickListener {
            // Notifies the view model before leaving for package selection, and finishes this
            // screen so it is not left on the back stack.
            viewModel.onNewButtonClicked()
            startActivity(Intent(this, SelectPlantBusinessPackageActivity::class.java))
            finish()
        })
    }

    private fun initPlantRegistrationTabs() {
        with(findViewById<CustomTabsView>(R.id.plantRegistrationTabs)) {

            // Tabs are added in enum order with their ordinals, which keeps the indices and the
            // ordinals in step.
            addTab(TAB.CONTACTS_TAB.ordinal, resources.getString(TAB.CONTACTS_TAB.titleResId))
            addTab(TAB.DEVICES_TAB.ordinal, resources.getString(TAB.DEVICES_TAB.titleResId))
            addTab(TAB.CONFIRMATION_TAB.ordinal, resources.getString(TAB.CONFIRMATION_TAB.titleResId))

            setOnTabChangeListener(object : CustomTabsView.OnTabChangeListener {
                override fun onTabChanged(index: Int, tab: LinearLayout) {
                    // Each tab change replaces the container with a new fragment instance.
                    // Selecting the devices tab also reloads the devices every time.
                    when (index) {
                        TAB.CONTACTS_TAB.ordinal ->
                            addContactsFragment()
                        TAB.DEVICES_TAB.ordinal -> {
                            addDevicesFragment()
                            viewModel.loadRegistrationDevices()
                        }
                        TAB.CONFIRMATION_TAB.ordinal ->
                            addConfirmationFragment()
                    }
                }
            })

            setTabEnabled(TAB.CONTACTS_TAB.ordinal, true)
            setTabEnabled(TAB.DEVICES_TAB.ordinal, true)
            // The confirmation tab starts disabled and is enabled only through the activation
            // observer.
            setTabEnabled(TAB.CONFIRMATION_TAB.ordinal, false)

            setCurrentTab(TAB.CONTACTS_TAB.ordinal)
        }
    }

    private fun addContactsFragment() {
        // A new fragment is created on every call, so any state the fragment held is not reused.
        supportFragmentManager.replaceFragment(PlantRegistrationContactsFragment(), R.id.fragmentsContainer)
    }

    private fun addDevicesFragment() {
        supportFragmentManager.replaceFragment(PlantRegistrationDevicesFragment(), R.id.fragmentsContainer)
    }

    private fun addConfirmationFragment() {
        supportFragmentManager.replaceFragment(RegistrationConfirmationFragment(), R.id.fragmentsContainer)
    }

    private fun toggleLoadingView(isLoading: Boolean) {
        if (isLoading) {
            loadingView.show(supportFragmentManager, "loading")
        } else {
            loadingView.dismiss()
        }
    }

    /**
     * Does the same as initNewPlantRegistrationButton but shows a cancel-progress message and
     * calls onDialogYesButtonClicked. Answering no leaves the user on this screen.
     */
    private fun showRegistrationPersistence() {
        dialog = InformationBottomSheetDialog(
                InformationBottomSheetDialog.States.QUESTION,
                getString(R.string.general_hint),
                getString(R.string.general_yes),
                getString(R.string.general_no),
                getString(R.string.plant_registration_cancel_progress)
        )
        dialog.show(supportFragmentManager, "dialog")
        dialog.setNewButtonClickListener(View.OnClickListener {
            viewModel.onDialogYesButtonClicked()
            startActivity(Intent(this, SelectPlantBusinessPackageActivity::class.java))
            finish()
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On each touch-down, if an EditText has focus and the touch falls outside its global
        // visible rectangle (compared using raw coordinates), focus is cleared and the soft
        // keyboard is hidden.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the tap still reaches its target after the keyboard
        // closes.
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        // super is not called, so back never closes the screen directly; leaving goes through the
        // dialog's yes button.
        showRegistrationPersistence()
    }
}
