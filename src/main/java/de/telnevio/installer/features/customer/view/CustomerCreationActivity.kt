/*
 * Runs a three-step customer creation flow (contact, roof detail, consumption) as a tab strip,
 * putting one fragment per step into a single container. The shared view model sends navigation
 * requests and a data status for each step, and these are passed on to the activity view model.
 * The activity view model in turn fires events that start a new project, show the consumption
 * fragment or show a settings alert. Tabs unlock step by step: roof detail opens once contact data
 * is FILLED, and consumption opens once both contact and roof detail data are FILLED. In onCreate
 * the observers are attached before getSettings is called.
 */
package de.telnevio.installer.features.customer.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.CustomTabsView
import de.telnevio.installer.base.presentation.view.extension.replaceFragment
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationSharedViewModel
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationViewModel
import de.telnevio.installer.features.plant_registration.contacts.uimodel.LocationUI
import de.telnevio.installer.features.plant_registration.register_new_plant.view.InformationBottomSheetDialog
import de.telnevio.installer.utils.AlertDialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Gets address confirmations and the roof pitch dialog callback as listener interfaces, then
 * passes them to the shared view model or the roof detail fragment.
 */
class CustomerCreationActivity : AppCompatActivity(),
    AddressConfirmationFragment.OnConfirmationListener,
    RoofPitchMeasurementDialog.Callback {

    /**
     * Both view models are resolved lazily through Koin, scoped to this activity, when first
     * accessed in onCreate.
     */
    private val sharedViewModel by viewModel<CustomerCreationSharedViewModel>()
    private val viewModel by viewModel<CustomerCreationViewModel>()

//region override funcs
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_new_customer)

        //setup ToolBar
        setupToolBar()

        //setup tabs
        initPlantRegistrationTabs()

        //observe registration navigation (from shared viewModel)
        observeCustomerCreationTabsNavigation()

        //observe registration tabs activation (from shared viewModel)
        observeCustomerCreationTabsActivation()

        //get settings data (from shared viewModel)
        sharedViewModel.settingsData.observe(this, Observer {
            // Settings reach the activity view model only through this observer, so it must be
            // attached before getSettings runs.
            viewModel.setSettingsData(it)
        })

        sharedViewModel.getSettings()

        // Fired by the activity view model after the persistence dialog is confirmed with
        // finishAfterDismiss false.
        viewModel.createNewProjectEvent.observe(this, Observer {
            newProject()
        })

        // A consumption tab click goes through viewModel.onConsumptionTabClicked; the consumption
        // fragment appears only when this event fires.
        viewModel.addConsumptionFragmentEvent.observe(this, Observer {
            addConsumptionFragment()
        })

        viewModel.showSettingsAlertDialogEvent.observe(this, Observer {
            showSettingsAlertDialog()
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_customer_toolbar, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            R.id.btnNew -> {
                // Passing false makes the dialog's confirm button start a new project instead of
                // closing the screen.
                showPersistenceDialog(false)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Any requestCode other than 100 or 101, including null, is ignored and the location is
     * dropped.
     */
    override fun onAddressConfirmed(requestCode: Int?, location: LocationUI) {
        // 100: contact address, 101: plant location
        when (requestCode) {
            100 -> {
                sharedViewModel.onContactAddressConfirmed(location)
            }
            101 -> {
                sharedViewModel.onPlantLocationAddressConfirmed(location)
            }
        }
    }

    /**
     * Looks up the roof detail fragment by its tag; if another tab is showing, the lookup or safe
     * cast gives null and the callback does nothing.
     */
    override fun onCallbackDone() {
        (supportFragmentManager.findFragmentByTag(TAG_ROOF_DETAIL_FRAGMENT) as? CustomerCreationRoofDetailFragment)?.onSensorActivated()
    }

//endregion override funcs

//region private funcs
    private fun setupToolBar(){
        // The toolbar shows only the up arrow: the title and home icon are turned off.
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        // The up arrow acts like the system back button.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun initPlantRegistrationTabs(){
        val tabsView = findViewById<CustomTabsView>(R.id.customerCreationTabs)
        // Tab ids are the enum ordinals (contact 0, roof detail 1, consumption 2), so reordering
        // TAB changes both the ids and the matching in onTabChanged.
        tabsView.addTab(TAB.CONTACT_TAB.ordinal, tabsView.resources.getString(TAB.CONTACT_TAB.titleResId))
        tabsView.addTab(TAB.ROOF_DETAIL_TAB.ordinal, tabsView.resources.getString(TAB.ROOF_DETAIL_TAB.titleResId))
        tabsView.addTab(TAB.CONSUMPTION_TAB.ordinal, tabsView.resources.getString(TAB.CONSUMPTION_TAB.titleResId))

        tabsView.setOnTabChangeListener(object : CustomTabsView.OnTabChangeListener{
            override fun onTabChanged(tabIndex: Int, tabView: LinearLayout) {

                // Hides the soft keyboard before the content switches; if nothing has focus, a
                // null window token is passed.
                currentFocus.also { view ->
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view?.windowToken, 0)
                }

                when (tabIndex) {
                    // Every tab change builds a new fragment instance, so state not held in a view
                    // model does not carry over between tabs.
                    TAB.CONTACT_TAB.ordinal -> addContactFragment()
                    TAB.ROOF_DETAIL_TAB.ordinal -> addPvPlantFragment()
                    TAB.CONSUMPTION_TAB.ordinal -> viewModel.onConsumptionTabClicked()
                }
            }
        })

        // Only the contact tab is enabled here; the other two are unlocked by the data status
        // observers.
        tabsView.setTabEnabled(TAB.CONTACT_TAB.ordinal, true)

        tabsView.setCurrentTab(TAB.CONTACT_TAB.ordinal)
    }

    private fun observeCustomerCreationTabsNavigation(){
        // Each navigation type maps to the ordinal of its tab, so the view models can change steps
        // without touching the view.
        sharedViewModel.navigation.observe(this, Observer {
            when(it){
                is CustomerCreationSharedViewModel.Navigation.NavigateContact -> {
                    this.findViewById<CustomTabsView>(R.id.customerCreationTabs).setCurrentTab(TAB.CONTACT_TAB.ordinal)
                }
                is CustomerCreationSharedViewModel.Navigation.NavigatePvPlant -> {
                    this.findViewById<CustomTabsView>(R.id.customerCreationTabs).setCurrentTab(TAB.ROOF_DETAIL_TAB.ordinal)
                }
                is CustomerCreationSharedViewModel.Navigation.NavigateConsumption -> {
                    this.findViewById<CustomTabsView>(R.id.customerCreationTabs).setCurrentTab(TAB.CONSUMPTION_TAB.ordinal)
                }
            }
        })
    }

    private fun observeCustomerCreationTabsActivation(){
        // For example, contact status FILLED enables roof detail but leaves consumption alone. Any
        // other status disables both roof detail and consumption.
        sharedViewModel.contactDataStatusEvent.observe(this, Observer {
            //save contact data status
            viewModel.updateContactDataStatus(it)

            val isDataFilledContact = it == CustomerCreationSharedViewModel.DataStatus.FILLED
            this.findViewById<CustomTabsView>(R.id.customerCreationTabs).setTabEnabled(TAB.ROOF_DETAIL_TAB.ordinal, isDataFilledContact)
            if (!isDataFilledContact){
                this.findViewById<CustomTabsView>(R.id.customerCreationTabs).setTabEnabled(TAB.CONSUMPTION_TAB.ordinal, false)
            }
        })
        sharedViewModel.roofDetailDataStatusEvent.observe(this, Observer {
            //save roof detail data status
            viewModel.updatePvPlantDataStatus(it)

            // If the contact event has not emitted yet, its value is null, the check fails and
            // consumption stays locked.
            val isDataFilledRoofDetail = it == CustomerCreationSharedViewModel.DataStatus.FILLED
            // The consumption tab opens only when both roof detail and contact data are filled;
            // the contact observer relocks it if contact data stops being filled.
            val isDataFilledContact = sharedViewModel.contactDataStatusEvent.value == CustomerCreationSharedViewModel.DataStatus.FILLED
            this.findViewById<CustomTabsView>(R.id.customerCreationTabs).setTabEnabled(TAB.CONSUMPTION_TAB.ordinal, isDataFilledRoofDetail && isDataFilledContact)
        })

        // Consumption status only updates the activity view model and does not change any tab.
        sharedViewModel.consumptionDataStatusEvent.observe(this, Observer {
            //save consumption data status
            viewModel.updateConsumptionDataStatus(it)
        })
    }

    private fun addContactFragment(){
        val fragment = CustomerCreationContactFragment()
        supportFragmentManager.replaceFragment(
            fragment = fragment,
            frameId = R.id.fragmentsContainer
        )
    }

    private fun addPvPlantFragment(){
        // The tag lets onCallbackDone find this fragment later; it is not added to the back stack,
        // so back does not return to the previous tab.
        val fragment = CustomerCreationRoofDetailFragment()
        supportFragmentManager.replaceFragment(
            fragment = fragment,
            tag = TAG_ROOF_DETAIL_FRAGMENT,
            frameId = R.id.fragmentsContainer,
            addToBackStack = false
        )
    }

    private fun addConsumptionFragment(){
        val fragment = CustomerCreationConsumptionFragment()
        // Tagged and kept off the back stack, like the roof detail fragment.
        supportFragmentManager.replaceFragment(
            tag = TAG_CONSUMPTION_FRAGMENT,
            fragment = fragment,
            frameId = R.id.fragmentsContainer,
            addToBackStack = false
        )
    }

//endregion private funcs

//region dialogs
    private fun showPersistenceDialog(finishAfterDismiss: Boolean = true) {
        // A yes/no question sheet asking whether to leave the current customer entry.
        val dialog = InformationBottomSheetDialog(
            InformationBottomSheetDialog.States.QUESTION,
            title = getString(R.string.general_hint),
            okButtonText = getString(R.string.general_yes),
            cancelButtonText = getString(R.string.general_no),
            message = getString(R.string.sales_and_support_cancel_alert_title)
        )
        dialog.setNewButtonClickListener {
            dialog.dismiss()
            // With the default true, confirming closes the activity; the toolbar "new" item passes
            // false, so the view model handles the confirmation instead.
            if (finishAfterDismiss) {
                finish()
            } else {
                viewModel.onCreateNewProjectButtonClicked()
            }
        }
        dialog.show(supportFragmentManager, TAG_PERSISTENCE_DIALOG)
    }

    private fun showSettingsAlertDialog(){
        AlertDialogHelper.showNoConsumptionDataAlertDialog(this)
    }

    private fun newProject() {
        // Starting a fresh instance and then finishing this one gives an empty flow with new
        // activity-scoped view models.
        startActivity(Intent(this, CustomerCreationActivity::class.java))
        finish()
    }

//endregion dialogs
    enum class TAB(val titleResId: Int){
        /**
         * The enum ordinal is the tab id and titleResId is the tab label; the declaration order
         * sets the tab order.
         */
        CONTACT_TAB(R.string.sales_and_support_customer),
        ROOF_DETAIL_TAB(R.string.sales_and_support_pv_plant),
        CONSUMPTION_TAB(R.string.sales_and_support_consumption)
    }

    companion object {
        /**
         * Fragment manager tags used to show the dialog and to find the roof detail and
         * consumption fragments.
         */
        private const val TAG_PERSISTENCE_DIALOG = "persistence.dialog"
        private const val TAG_ROOF_DETAIL_FRAGMENT = "roof_fragment"
        private const val TAG_CONSUMPTION_FRAGMENT = "consumption_fragment"
    }
}
