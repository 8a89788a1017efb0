/*
 * Drives the contacts step of plant registration: four collapsible sections (installer, owner,
 * operator, plant location) whose text fields and checkboxes push every edit into
 * PlantRegistrationContactsViewModel. LiveData from that view model flows back to fill the fields,
 * switch which contact inputs are shown and mark each header filled or not filled. Address fields
 * can hand off to FindLocationActivity, and its result is routed back to the right section by
 * request code. Listeners must be attached before observers and before the initial load, so that
 * values bound from stored data pass through the same listeners as user input. The overall
 * contacts status and the move to the devices step go through the activity-scoped shared view
 * model.
 */
package de.telnevio.installer.features.plant_registration.contacts.view

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputEditText

import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.extension.afterTextChanged
import de.telnevio.installer.base.presentation.view.extension.onRightDrawableClicked
import de.telnevio.installer.base.presentation.view.ui.CountryPicker
import de.telnevio.installer.base.presentation.view.ui.TitlesPicker
import de.telnevio.installer.features.plant_registration.contacts.uimodel.InstallerContactUI
import de.telnevio.installer.features.plant_registration.contacts.uimodel.LocationUI
import de.telnevio.installer.features.plant_registration.contacts.uimodel.OperatorContactUI
import de.telnevio.installer.features.plant_registration.contacts.uimodel.OwnerContactUI
import de.telnevio.installer.features.plant_registration.contacts.viewmodel.PlantRegistrationContactsViewModel
import de.telnevio.installer.features.plant_registration.register_new_plant.viewmodel.PlantRegistrationSharedViewModel
import de.telnevio.installer.features.plant_registration.view.FindLocationActivity

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Holds no view references; every widget is looked up with requireView().findViewById each time it
 * is needed, so none of these methods may run before onCreateView has returned a view or after the
 * view is destroyed.
 */
class PlantRegistrationContactsFragment: Fragment() {

    /**
     * Koin view model scoped to this fragment; it holds the contact data, the per-section events
     * and the bind flags set around programmatic field writes.
     */
    val viewModel: PlantRegistrationContactsViewModel by viewModel()
    /**
     * Koin's sharedViewModel resolves against the host activity, so other steps of the
     * registration flow see the same navigation and contactsDataStatus values written here.
     */
    private val sharedViewModel: PlantRegistrationSharedViewModel by sharedViewModel()

    /**
     * Kept as public fields; the title and country click-listener objects built further down
     * receive this fragment as their argument, and countryPicker also turns country codes from the
     * map result into display names.
     */
    val titlesPicker = TitlesPicker()
    val countryPicker = CountryPicker()

    /**
     * Each address-capable section gets its own request code so onActivityResult can tell which
     * section's fields the chosen address belongs to.
     */
    companion object{
        // Codes 100 to 103 map one-to-one onto installer, owner, operator and location in the when
        // block of onActivityResult.
        private const val INSTALLER_ADDRESS_REQUEST_CODE = 100
        private const val OWNER_ADDRESS_REQUEST_CODE = 101
        private const val OPERATOR_ADDRESS_REQUEST_CODE = 102
        private const val LOCATION_ADDRESS_REQUEST_CODE = 103
        // Key under which the current address text is sent to FindLocationActivity; the result is
        // read back with literal keys, the street one being the same text.
        private const val ADDRESS_STREET_EXTRA = "street"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_plant_registration, container, false)
    }

    /**
     * Everything here needs requireView(), which is valid at this point because onCreateView has
     * already returned the inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Header toggles and input listeners are wired first; the observers below can then safely
        // check boxes and set text, knowing the matching listeners are in place.
        initPlantRegistrationHeaderItems()
        initPlantDevicesButton()
        initPlantInstallerContactsInputListener()
        initPlantOwnerContactsInputListener()
        initPlantOperatorContactsInputListener()
        initPlantLocationInputListener()

        observePlantInstallerSectionEvent()
        observePlantOwnerSectionEvent()
        observePlantOperatorSectionEvent()
        observePlantLocationSectionEvent()
        observePlantDevicesEvents()

        // Triggers the load of saved contacts; results come back through the LiveData observed
        // above and are written into the fields by the bind methods.
        viewModel.getPlantsContacts()
    }

    private fun initPlantDevicesButton(){
        // Posts a new NavigateDevices object on each tap, so repeated taps produce distinct
        // navigation values for whoever observes the shared view model.
        requireView().findViewById<Button>(R.id.btnPlantDevices).setOnClickListener {
            sharedViewModel.navigation.value = PlantRegistrationSharedViewModel.Navigation.NavigateDevices()
        }
    }

    private fun initPlantRegistrationHeaderItems(){
        // Each of the four headers toggles its own items layout;
        // togglePlantRegistrationContactItemVisibility also closes the other three, so at most one
        // section is open.
        requireView().findViewById<RegistrationContactDataHeaderView>(R.id.viewPlantInstallerHeader).setOnClickListener {
            // The cast is needed because the click callback hands over a plain View, while the
            // toggle method needs the header type to change its open or closed state.
            it as RegistrationContactDataHeaderView
            val contactItemsLayout = requireView().findViewById<LinearLayout>(R.id.layoutPlantInstallerItems)
            togglePlantRegistrationContactItemVisibility(contactItemsLayout, it)
        }
        requireView().findViewById<RegistrationContactDataHeaderView>(R.id.viewPlantOwnerHeader).setOnClickListener {
            it as RegistrationContactDataHeaderView
            val contactItemsLayout = requireView().findViewById<LinearLayout>(R.id.layoutPlantOwnerItems)
            togglePlantRegistrationContactItemVisibility(contactItemsLayout, it)
        }
        requireView().findViewById<RegistrationContactDataHeaderView>(R.id.viewPlantOperatorHeader).setOnClickListener {
            it as RegistrationContactDataHeaderView
            val contactItemsLayout = requireView().findViewById<LinearLayout>(R.id.layoutPlantOperatorItems)
            togglePlantRegistrationContactItemVisibility(contactItemsLayout, it)
        }
        requireView().findViewById<RegistrationContactDataHeaderView>(R.id.viewPlantLocationHeader).setOnClickListener {
            it as RegistrationContactDataHeaderView
            val contactItemsLayout = requireView().findViewById<LinearLayout>(R.id.layoutPlantLocationItems)
            togglePlantRegistrationContactItemVisibility(contactItemsLayout, it)
        }
    }

    private fun observePlantInstallerSectionEvent(){
        // Installer events either choose whether the separate installer contact inputs are shown,
        // or set the filled status shown on the installer header.
        viewModel.installerEvents.observe(viewLifecycleOwner){
            it?.let { event ->
                when(event){
                    // ACCOUNT hides the separate contact inputs, matching what the checkbox
                    // listener does when the installer account box is ticked.
                    PlantRegistrationContactsViewModel.INSTALLER.ACCOUNT -> {
                        val contactsLayout = requireView().findViewById<LinearLayout>(R.id.layoutInstallerContacts)
                        contactsLayout.visibility = View.GONE
                    }
                    PlantRegistrationContactsViewModel.INSTALLER.OTHER -> {
                        val contactsLayout = requireView().findViewById<LinearLayout>(R.id.layoutInstallerContacts)
                        contactsLayout.visibility = View.VISIBLE
                    }
                    // FILLED and NOT_FILLED only change the header's data status; they do not
                    // open, close or alter the section's inputs.
                    PlantRegistrationContactsViewModel.INSTALLER.FILLED -> {
                        val plantInstallerHeaderView = requireView().findViewById<RegistrationContactDataHeaderView>(R.id.viewPlantInstallerHeader)
                        plantInstallerHeaderView.setHeaderDataStatus(RegistrationContactDataHeaderView.DataState.FILLED)
                    }
                    PlantRegistrationContactsViewModel.INSTALLER.NOT_FILLED -> {
                        val plantInstallerHeaderView = requireView().findViewById<RegistrationContactDataHeaderView>(R.id.viewPlantInstallerHeader)
                        plantInstallerHeaderView.setHeaderDataStatus(RegistrationContactDataHeaderView.DataState.NOT_FILLED)
                    }
                }
            }
        }

        // Null values are skipped; each non-null installer record is written into the fields by
        // bindInstallerContactDataUI.
        viewModel.installerData.observe(viewLifecycleOwner){
            it?.let { installerData ->
                bindInstallerContactDataUI(installerData)
            }
        }
    }


    private fun observePlantOwnerSectionEvent(){
        // The owner section has no account toggle, so its events only switch the header between
        // filled and not filled.
        viewModel.ownerEvents.observe(viewLifecycleOwner){
            it?.let { event ->
                when(event){
                    PlantRegistrationContactsViewModel.OWNER.FILLED -> {
                        val plantOwnerHeaderView = requireView().findViewById<RegistrationContactDataHeaderView>(R.id.viewPlantOwnerHeader)
                        plantOwnerHeaderView.setHeaderDataStatus(RegistrationContactDataHeaderView.DataState.FILLED)
                    }
                    PlantRegistrationContactsViewModel.OWNER.NOT_FILLED -> {
                        val plantOwnerHeaderView = requireView().findViewById<RegistrationContactDataHeaderView>(R.id.viewPlantOwnerHeader)
                        plantOwnerHeaderView.setHeaderDataStatus(RegistrationContactDataHeaderView.DataState.NOT_FILLED)
                    }
                }
            }
        }
        // Every non-null owner record is written into the owner fields, bracketed by the owner
        // bind flag.
        viewModel.ownerData.observe(viewLifecycleOwner){
            it?.let { owner ->
                bindOwnerContactDataUI(owner)
            }
        }
    }

    private fun observePlantOperatorSectionEvent(){
        // Source events check the matching radio button and show the operator contact inputs only
        // for OTHER; the two account choices hide them.
        viewModel.operatorEvents.observe(viewLifecycleOwner){
            it?.let { event ->
                when(event){
                    // Setting isChecked fires that radio button's listener only if its state
                    // changes, and that listener reports the same choice back through
                    // updatePlantOperatorAccountData and onContactsOperatorSourceChanged.
                    PlantRegistrationContactsViewModel.OPERATOR.OTHER -> {
                        requireView().findViewById<RadioButton>(R.id.radioBtnOperatorOther).isChecked = true
                        val contactsLayout = requireView().findViewById<LinearLayout>(R.id.layoutPlantOperatorContacts)
                        contactsLayout.visibility = View.VISIBLE
                    }
                    // INSTALLER_ACCOUNT and OWNER_ACCOUNT both hide layoutPlantOperatorContacts;
                    // they differ only in which radio button ends up checked.
                    PlantRegistrationContactsViewModel.OPERATOR.INSTALLER_ACCOUNT -> {
                        requireView().findViewById<RadioButton>(R.id.radioBtnOperatorInstallerAccount).isChecked = true
                        val contactsLayout = requireView().findViewById<LinearLayout>(R.id.layoutPlantOperatorContacts)
                        contactsLayout.visibility = View.GONE
                    }
                    PlantRegistrationContactsViewModel.OPERATOR.OWNER_ACCOUNT -> {
                        requireView().findViewById<RadioButton>(R.id.radioBtnOperatorOwnerAccount).isChecked = true
                        val contactsLayout = requireView().findViewById<LinearLayout>(R.id.layoutPlantOperatorContacts)
                        contactsLayout.visibility = View.GONE
                    }
                    // FILLED and NOT_FILLED only update the operator header's data status.
                    PlantRegistrationContactsViewModel.OPERATOR.FILLED -> {
                        val plantOperatorHeaderView = requireView().findViewById<RegistrationContactDataHeaderView>(R.id.viewPlantOperatorHeader)
                        plantOperatorHeaderView.setHeaderDataStatus(RegistrationContactDataHeaderView.DataState.FILLED)
                    }
                    PlantRegistrationContactsViewModel.OPERATOR.NOT_FILLED -> {
                        val plantOperatorHeaderView = requireView().findViewById<RegistrationContactDataHeaderView>(R.id.viewPlantOperatorHeader)
                        plantOperatorHeaderView.setHeaderDataStatus(RegistrationContactDataHeaderView.DataState.NOT_FILLED)
                    }
                }
            }
        }

        // Non-null operator records go to bindOperatorContactDataUI, which picks a radio button
        // from the record's account flags.
        viewModel.operatorData.observe(viewLifecycleOwner){
            it?.let { operator ->
                bindOperatorContactDataUI(operator)
            }
        }
    }

    private fun observePlantLocationSectionEvent(){
        // Location events only switch the location header between filled and not filled.
        viewModel.locationEvents.observe(viewLifecycleOwner){
            it?.let { event ->
                when(event){
                    PlantRegistrationContactsViewModel.LOCATION.FILLED -> {
                        val plantLocationHeaderView = requireView().findViewById<RegistrationContactDataHeaderView>(R.id.viewPlantLocationHeader)
                        plantLocationHeaderView.setHeaderDataStatus(RegistrationContactDataHeaderView.DataState.FILLED)
                    }
                    PlantRegistrationContactsViewModel.LOCATION.NOT_FILLED -> {
                        val plantLocationHeaderView = requireView().findViewById<RegistrationContactDataHeaderView>(R.id.viewPlantLocationHeader)
                        plantLocationHeaderView.setHeaderDataStatus(RegistrationContactDataHeaderView.DataState.NOT_FILLED)
                    }
                }
            }
        }

        // Each non-null location record is bound into the location fields and the owner-data
        // checkbox.
        viewModel.locationData.observe(viewLifecycleOwner){
            it?.let { location ->
                bindLocationDataUI(location)
            }
        }
    }

    private fun observePlantDevicesEvents(){
        // Copies each non-null contacts status into the shared view model so the wider
        // registration flow can read it; null values are dropped and never overwrite an earlier
        // status.
        viewModel.contactsDataStatus.observe(viewLifecycleOwner){
            it?.let { dataStatus ->
                sharedViewModel.contactsDataStatus.value = dataStatus
            }
        }
    }

    /**
     * Accordion behaviour: flips the tapped section, then forces every other section closed.
     * Example: with installer open, tapping the owner header opens owner and closes installer;
     * tapping owner again closes it, and all four end up closed.
     */
    private fun togglePlantRegistrationContactItemVisibility(contactItemsLayout: LinearLayout, headerView: RegistrationContactDataHeaderView){
        // The current visibility decides the direction, so the header state and the items layout
        // always change together.
        if (contactItemsLayout.visibility == View.VISIBLE){
            headerView.setHeaderStatus(RegistrationContactDataHeaderView.HeaderState.CLOSED)
            contactItemsLayout.visibility = View.GONE
        }
        else{
            headerView.setHeaderStatus(RegistrationContactDataHeaderView.HeaderState.OPEN)
            contactItemsLayout.visibility = View.VISIBLE
        }

        // Compares view instances; the same lookup returns the same object, so only headers other
        // than the tapped one are closed and hidden.
        if (headerView != requireView().findViewById<RegistrationContactDataHeaderView>(R.id.viewPlantInstallerHeader)) {
            val plantInstallerHeaderView =
                requireView().findViewById<RegistrationContactDataHeaderView>(R.id.viewPlantInstallerHeader)
            plantInstallerHeaderView.setHeaderStatus(RegistrationContactDataHeaderView.HeaderState.CLOSED)
            val plantInstallerItemsLayout =
                requireView().findViewById<LinearLayout>(R.id.layoutPlantInstallerItems)
            plantInstallerItemsLayout.visibility = View.GONE
        }

        if (headerView != requireView().findViewById<RegistrationContactDataHeaderView>(R.id.viewPlantOwnerHeader)){
            val plantOwnerHeaderView = requireView().findViewById<RegistrationContactDataHeaderView>(R.id.viewPlantOwnerHeader)
            plantOwnerHeaderView.setHeaderStatus(RegistrationContactDataHeaderView.HeaderState.CLOSED)
            val plantOwnerItemsLayout = requireView().findViewById<LinearLayout>(R.id.layoutPlantOwnerItems)
            plantOwnerItemsLayout.visibility = View.GONE
        }

        if (headerView != requireView().findViewById<RegistrationContactDataHeaderView>(R.id.viewPlantOperatorHeader)){
            val plantOperatorHeaderView = requireView().findViewById<RegistrationContactDataHeaderView>(R.id.viewPlantOperatorHeader)
            plantOperatorHeaderView.setHeaderStatus(RegistrationContactDataHeaderView.HeaderState.CLOSED)

            val plantOperatorItemsLayout = requireView().findViewById<LinearLayout>(R.id.layoutPlantOperatorItems)
            plantOperatorItemsLayout.visibility = View.GONE
        }

        if (headerView != requireView().findViewById<RegistrationContactDataHeaderView>(R.id.viewPlantLocationHeader)){
            val plantLocationHeaderView = requireView().findViewById<RegistrationContactDataHeaderView>(R.id.viewPlantLocationHeader)
            plantLocationHeaderView.setHeaderStatus(RegistrationContactDataHeaderView.HeaderState.CLOSED)

            val plantLocationItemsLayout = requireView().findViewById<LinearLayout>(R.id.layoutPlantLocationItems)
            plantLocationItemsLayout.visibility = View.GONE
        }
    }

    /**
     * Wires every installer input to updateInstallerAccountData, passing only the one named
     * argument that changed on each call.
     */
    private fun initPlantInstallerContactsInputListener(){
        // Ticking the box hides the separate installer contact inputs and reports the choice to
        // the view model; unticking shows them again. A programmatic isChecked change also runs
        // this listener when the state actually flips.
        requireView().findViewById<CheckBox>(R.id.cbInstallerAccount).setOnCheckedChangeListener{_, isChecked ->
            val cbInstallerOwnerDataState: Boolean
            if (isChecked) {
                val layout = requireView().findViewById<LinearLayout>(R.id.layoutInstallerContacts)
                layout.visibility = View.GONE
                cbInstallerOwnerDataState = true
            }
            else {
                val layout = requireView().findViewById<LinearLayout>(R.id.layoutInstallerContacts)
                layout.visibility = View.VISIBLE
                cbInstallerOwnerDataState = false
            }
            // Sends only the account flag; the typed field values stay as they were and are not
            // cleared by this call.
            viewModel.updateInstallerAccountData(asInstallerAccount = cbInstallerOwnerDataState)
        }

        requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerTaxId).afterTextChanged {
            viewModel.updateInstallerAccountData(taxId = it)
        }

        requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerCustomerNumber).afterTextChanged {
            viewModel.updateInstallerAccountData(customerNumber = it)
        }

        requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerCompany).afterTextChanged {
            viewModel.updateInstallerAccountData(company = it)
        }

        requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerLastName).afterTextChanged {
            viewModel.updateInstallerAccountData(lastName = it)
        }

        requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerFirstName).afterTextChanged {
            viewModel.updateInstallerAccountData(firstName = it)
        }

        requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerStreetName).afterTextChanged {
            viewModel.updateInstallerAccountData(streetName = it)
        }

        // While the street field is not focusable, a tap opens the map picker instead of the
        // keyboard; onActivityResult makes the field focusable after a picked address, after which
        // taps edit text directly.
        requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerStreetName).setOnClickListener {
            // Once the field is focusable this click does nothing here and normal text editing
            // applies.
            if (!it.isFocusable){
                val street = requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerStreetName).text.toString()
                val streetNumber = requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerStreetNumber).text.toString()
                val zip = requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerZip).text.toString()
                val city = requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerTown).text
                // Joins the current address into one search string. Example: street "Main", number
                // "5", zip "12345", town "Springfield" gives "Main 5, 12345 Springfield"; with all
                // fields empty the string is " , " with the separators left in.
                navigateToMap(INSTALLER_ADDRESS_REQUEST_CODE,"$street $streetNumber, $zip $city")
            }
        }

        // The icon at the right of the street field opens the map regardless of focusability, so a
        // new address can still be picked after the field has become editable.
        requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerStreetName).onRightDrawableClicked {
            val street = requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerStreetName).text.toString()
            val streetNumber = requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerStreetNumber).text.toString()
            val zip = requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerZip).text.toString()
            val city = requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerTown).text
            navigateToMap(INSTALLER_ADDRESS_REQUEST_CODE,"$street $streetNumber, $zip $city")
        }

        requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerStreetNumber).afterTextChanged {
            viewModel.updateInstallerAccountData(streetNumber = it)
        }

        requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerZip).afterTextChanged {
            viewModel.updateInstallerAccountData(zip = it)
        }

        // Receives whatever text the country field shows, which after a map result is the display
        // name from countryPicker; the code itself is sent separately as countryCode.
        requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerCountry).afterTextChanged{
            viewModel.updateInstallerAccountData(country = it)
        }

        requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerTown).afterTextChanged {
            viewModel.updateInstallerAccountData(town = it)
        }

        requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerEmail).afterTextChanged {
            viewModel.updateInstallerAccountData(email = it)
        }

        requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerPhone).afterTextChanged {
            viewModel.updateInstallerAccountData(phone = it)
        }

        requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerMobileNumber).afterTextChanged {
            viewModel.updateInstallerAccountData(mobile = it)
        }

        // Country and title are chosen through separate click-listener objects that receive this
        // fragment; their behaviour lives in those classes.
        requireView().findViewById<FrameLayout>(R.id.viewInstallerCountry).setOnClickListener(InstallerCountryClickListener(this))

        requireView().findViewById<View>(R.id.viewInstallerContactTitle).setOnClickListener(InstallerTitleClickListener(this))
    }

    /**
     * Mirrors the installer wiring for the owner, without an account checkbox or tax and customer
     * number fields; each edit sends one named field to updatePlantOwnerAccountData.
     */
    private fun initPlantOwnerContactsInputListener(){
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerCompany).afterTextChanged {
            viewModel.updatePlantOwnerAccountData(company = it)
        }
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerLastName).afterTextChanged {
            viewModel.updatePlantOwnerAccountData(lastName = it)
        }
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerFirstName).afterTextChanged {
            viewModel.updatePlantOwnerAccountData(firstName = it)
        }
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerStreetName).afterTextChanged {
            viewModel.updatePlantOwnerAccountData(streetName = it)
        }

        // Same rule as for the installer: the map opens on tap only while the owner street field
        // is not focusable.
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerStreetName).setOnClickListener {
            if (!it.isFocusable){
                val street = requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerStreetName).text.toString()
                val streetNumber = requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerStreetNumber).text.toString()
                val zip = requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerZip).text.toString()
                val city = requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerTown).text
                navigateToMap(OWNER_ADDRESS_REQUEST_CODE,"$street $streetNumber, $zip $city")
            }
        }

        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerStreetNumber).afterTextChanged {
            viewModel.updatePlantOwnerAccountData(streetNumber = it)
        }
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerZip).afterTextChanged {
            viewModel.updatePlantOwnerAccountData(zip = it)
        }
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerTown).afterTextChanged {
            viewModel.updatePlantOwnerAccountData(town = it)
        }

        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerCountry).afterTextChanged {
            viewModel.updatePlantOwnerAccountData(country = it)
        }

        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerEmail).afterTextChanged {
            viewModel.updatePlantOwnerAccountData(email = it)
        }
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerPhone).afterTextChanged {
            viewModel.updatePlantOwnerAccountData(phone = it)
        }

        // Right-hand icon on the owner street field always opens the map with the owner's current
        // address as the search text.
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerStreetName).onRightDrawableClicked {
            val street = requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerStreetName).text.toString()
            val streetNumber = requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerStreetNumber).text.toString()
            val zip = requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerZip).text.toString()
            val city = requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerTown).text
            navigateToMap(OWNER_ADDRESS_REQUEST_CODE,"$street $streetNumber, $zip $city")
        }

        // Owner country and title pickers are handled by their own listener objects built with
        // this fragment.
        requireView().findViewById<FrameLayout>(R.id.viewOwnerCountry).setOnClickListener(PlantOwnerCountryClickListener(this))

        requireView().findViewById<View>(R.id.viewOwnerContactTitle).setOnClickListener(PlantOwnerTitleClickListener(this))
    }

    /**
     * Three radio buttons pick the operator source; each sends both account flags together so the
     * view model never receives installer and owner set at the same time from here.
     */
    private fun initPlantOperatorContactsInputListener(){
        // Only the button that becomes checked acts; the one being unchecked in the same group
        // also fires with isChecked false and is ignored.
        requireView().findViewById<RadioButton>(R.id.radioBtnOperatorInstallerAccount).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.updatePlantOperatorAccountData(asInstallerAccount = true, asOwnerAccount = false)
                viewModel.onContactsOperatorSourceChanged(PlantRegistrationContactsViewModel.OPERATOR.INSTALLER_ACCOUNT)
            }
        }
        requireView().findViewById<RadioButton>(R.id.radioBtnOperatorOwnerAccount).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.updatePlantOperatorAccountData(asInstallerAccount = false, asOwnerAccount = true)
                viewModel.onContactsOperatorSourceChanged(PlantRegistrationContactsViewModel.OPERATOR.OWNER_ACCOUNT)
            }
        }
        // OTHER clears both account flags, meaning the operator's own fields below are the data to
        // use.
        requireView().findViewById<RadioButton>(R.id.radioBtnOperatorOther).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.updatePlantOperatorAccountData(asInstallerAccount = false, asOwnerAccount = false)
                viewModel.onContactsOperatorSourceChanged(PlantRegistrationContactsViewModel.OPERATOR.OTHER)
            }
        }

        requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorCompany).afterTextChanged {
            viewModel.updatePlantOperatorAccountData(company = it)
        }
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorLastName).afterTextChanged {
            viewModel.updatePlantOperatorAccountData(lastName = it)
        }
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorFirstName).afterTextChanged {
            viewModel.updatePlantOperatorAccountData(firstName = it)
        }
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorStreetName).afterTextChanged {
            viewModel.updatePlantOperatorAccountData(streetName = it)
        }

        // The map opens on tap only while the operator street field is not focusable, as for the
        // other sections.
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorStreetName).setOnClickListener {
            if (!it.isFocusable){
                val street = requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorStreetName).text.toString()
                val streetNumber = requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorStreetNumber).text.toString()
                val zip = requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorZip).text.toString()
                val city = requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorTown).text
                navigateToMap(OPERATOR_ADDRESS_REQUEST_CODE,"$street $streetNumber, $zip $city")
            }
        }

        // Always opens the map for the operator, using code 102 so the result fills the operator
        // fields.
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorStreetName).onRightDrawableClicked {
            val street = requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorStreetName).text.toString()
            val streetNumber = requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorStreetNumber).text.toString()
            val zip = requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorZip).text.toString()
            val city = requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorTown).text
            navigateToMap(OPERATOR_ADDRESS_REQUEST_CODE,"$street $streetNumber, $zip $city")
        }

        requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorStreetNumber).afterTextChanged {
            viewModel.updatePlantOperatorAccountData(streetNumber = it)
        }
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorZip).afterTextChanged {
            viewModel.updatePlantOperatorAccountData(zip = it)
        }
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorTown).afterTextChanged {
            viewModel.updatePlantOperatorAccountData(town = it)
        }
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorCountry).afterTextChanged {
            viewModel.updatePlantOperatorAccountData(country = it)
        }
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorEmail).afterTextChanged {
            viewModel.updatePlantOperatorAccountData(email = it)
        }
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorPhone).afterTextChanged {
            viewModel.updatePlantOperatorAccountData(phone = it)
        }

        requireView().findViewById<FrameLayout>(R.id.viewOperatorCountry).setOnClickListener(OperatorCountryClickListener(this))

        requireView().findViewById<View>(R.id.viewOperatorContactTitle).setOnClickListener(OperatorTitleClickListener(this))
    }

    /**
     * The location section has a checkbox to reuse the owner's data and a reduced set of
     * address-only fields.
     */
    private fun initPlantLocationInputListener(){
        // Ticked hides the location inputs, unticked shows them; the choice is reported as
        // asOwnerInfo.
        requireView().findViewById<CheckBox>(R.id.cbLocationOwnerData).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) requireView().findViewById<LinearLayout>(R.id.layoutPlantLocationInputs).visibility = View.GONE
            else requireView().findViewById<LinearLayout>(R.id.layoutPlantLocationInputs).visibility = View.VISIBLE
            // Passes the checkbox state straight through, so the view model's flag and the
            // checkbox always agree after a click.
            viewModel.updatePlantLocationData(asOwnerInfo = isChecked)
        }

        // Opens the map with code 103, so the chosen address fills the plant location fields.
        requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationStreetName).onRightDrawableClicked {
            val street = requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationStreetName).text.toString()
            val streetNumber = requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationStreetNumber).text.toString()
            val zip = requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationZip).text.toString()
            val city = requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationTown).text
            navigateToMap(LOCATION_ADDRESS_REQUEST_CODE,"$street $streetNumber, $zip $city")
        }

        requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationStreetName).afterTextChanged {
            viewModel.updatePlantLocationData(streetName = it)
        }
        // Only while the location street field is not focusable does tapping it open the map.
        requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationStreetName).setOnClickListener {
            if (!it.isFocusable){
                val street = requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationStreetName).text.toString()
                val streetNumber = requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationStreetNumber).text.toString()
                val zip = requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationZip).text.toString()
                val city = requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationTown).text
                navigateToMap(LOCATION_ADDRESS_REQUEST_CODE,"$street $streetNumber, $zip $city")
            }
        }
        requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationStreetNumber).afterTextChanged {
            viewModel.updatePlantLocationData(streetNumber = it)
        }
        requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationZip).afterTextChanged {
            viewModel.updatePlantLocationData(zip = it)
        }
        requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationTown).afterTextChanged {
            viewModel.updatePlantLocationData(town = it)
        }
        requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationCountry).afterTextChanged {
            viewModel.updatePlantLocationData(country = it)
        }

        // The location country picker is a separate listener object that receives this fragment.
        requireView().findViewById<FrameLayout>(R.id.viewPlantLocationCountry).setOnClickListener(LocationCountryClickListener(this))
    }

    /**
     * Writes a stored installer record into the widgets. Each write can trigger the listeners
     * wired in initPlantInstallerContactsInputListener, so the writes are enclosed by the
     * installer bind flag.
     */
    private fun bindInstallerContactDataUI(installerContactUI: InstallerContactUI){
        // Raised before the first widget write and lowered only after the last, so every listener
        // call caused by this binding falls inside the flagged span.
        viewModel.setInstallerBindUI(true)
        // For an installer account only the checkbox and the hidden contacts layout are set; the
        // text fields keep whatever they held.
        if (installerContactUI.isInstallerAccount){
            // Setting isChecked runs the checkbox listener when the state changes, which repeats
            // the hide and sends asInstallerAccount to the view model.
            requireView().findViewById<CheckBox>(R.id.cbInstallerAccount).isChecked = true
            requireView().findViewById<LinearLayout>(R.id.layoutInstallerContacts).visibility = View.GONE
        }
        else{
            requireView().findViewById<CheckBox>(R.id.cbInstallerAccount).isChecked = false
            requireView().findViewById<LinearLayout>(R.id.layoutInstallerContacts).visibility = View.VISIBLE

            requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerTaxId).setText(installerContactUI.taxId)
            // The customer number field is filled from the record's customerName property.
            requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerCustomerNumber).setText(installerContactUI.customerName)

            requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerTitle).setText(installerContactUI.title)
            requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerCompany).setText(installerContactUI.company)
            requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerLastName).setText(installerContactUI.lastName)
            requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerFirstName).setText(installerContactUI.firstName)
            requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerStreetName).setText(installerContactUI.streetName)
            requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerStreetNumber).setText(installerContactUI.streetNumber)
            requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerZip).setText(installerContactUI.zip)
            requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerTown).setText(installerContactUI.town)
            requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerCountry).setText(installerContactUI.country)
            requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerEmail).setText(installerContactUI.email)
            requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerPhone).setText(installerContactUI.phone)
            requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerMobileNumber).setText(installerContactUI.mobileNumber)
        }
        // Lowered after both branches, so the flag is not left raised whichever branch ran.
        viewModel.setInstallerBindUI(false)
    }

    /**
     * Fills all owner fields from the record unconditionally, with the owner bind flag raised
     * around the writes.
     */
    private fun bindOwnerContactDataUI(owner: OwnerContactUI){
        // The owner text listeners may fire during the setText calls below; the flag is set before
        // they can run.
        viewModel.setOwnerBindUI(true)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerCompany).setText(owner.company)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerTitle).setText(owner.title)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerLastName).setText(owner.lastName)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerFirstName).setText(owner.firstName)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerStreetName).setText(owner.streetName)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerStreetNumber).setText(owner.streetNumber)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerZip).setText(owner.zip)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerTown).setText(owner.town)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerCountry).setText(owner.country)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerEmail).setText(owner.email)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerPhone).setText(owner.phone)
        viewModel.setOwnerBindUI(false)
    }

    /**
     * Chooses the radio button from the account flags, with installer checked first; only when
     * neither flag is set are the operator's own fields filled.
     */
    private fun bindOperatorContactDataUI(operator: OperatorContactUI){
        // When both flags are true, the installer account wins because this branch is tested
        // first.
        if (operator.asInstallerAccount){
            requireView().findViewById<RadioButton>(R.id.radioBtnOperatorInstallerAccount).isChecked = true
        }
        else if (operator.asOwnerAccount){
            requireView().findViewById<RadioButton>(R.id.radioBtnOperatorOwnerAccount).isChecked = true
        }
        else{
            // The bind flag is raised only on this branch, around the radio change and the text
            // writes that follow.
            viewModel.setOperatorBindUI(true)
            // Checking OTHER can run its listener, which reports the OTHER source to the view
            // model during the flagged span.
            requireView().findViewById<RadioButton>(R.id.radioBtnOperatorOther).isChecked = true
            requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorCompany).setText(operator.company)
            requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorLastName).setText(operator.lastName)
            requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorTitle).setText(operator.title)
            requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorFirstName).setText(operator.firstName)
            requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorStreetName).setText(operator.streetName)
            requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorStreetNumber).setText(operator.streetNumber)
            requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorZip).setText(operator.zip)
            requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorTown).setText(operator.town)
            requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorCountry).setText(operator.country)
            requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorEmail).setText(operator.email)
            requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorPhone).setText(operator.phone)
        }
        // Called on every branch, so after this method the operator bind flag is always false.
        viewModel.setOperatorBindUI(false)
    }

    /**
     * Applies a map result to the installer fields: text fields receive the address parts, the
     * country field receives a display name, and the raw code and coordinates go to the view
     * model.
     */
    private fun setInstallerAddressData(street: String, streetNumber: String, zip: String, city: String, country: String, latitude: String, longitude: String){
        requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerStreetName).setText(street)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerStreetNumber).setText(streetNumber)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerZip).setText(zip)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerTown).setText(city)
        // countryPicker turns the returned country code into the display name shown in the field.
        requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerCountry).setText(countryPicker.getCountryName(country))

        // Coordinates and country code only reach the view model here, since the text fields hold
        // no latitude or longitude.
        viewModel.updateInstallerAccountData(countryCode = country, latitude = latitude, longitude = longitude)
    }

    /**
     * Same mapping as setInstallerAddressData, but for the owner fields and
     * updatePlantOwnerAccountData.
     */
    private fun setOwnerAddressData(street: String, streetNumber: String, zip: String, city: String, country: String, latitude: String, longitude: String){
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerStreetName).setText(street)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerStreetNumber).setText(streetNumber)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerZip).setText(zip)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerTown).setText(city)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerCountry).setText(countryPicker.getCountryName(country))

        viewModel.updatePlantOwnerAccountData(countryCode = country, latitude = latitude, longitude = longitude)
    }

    /**
     * Same mapping as setInstallerAddressData, but for the operator fields and
     * updatePlantOperatorAccountData.
     */
    private fun setOperatorAddressData(street: String, streetNumber: String, zip: String, city: String, country: String, latitude: String, longitude: String){
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorStreetName).setText(street)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorStreetNumber).setText(streetNumber)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorZip).setText(zip)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorTown).setText(city)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorCountry).setText(countryPicker.getCountryName(country))

        viewModel.updatePlantOperatorAccountData(countryCode = country, latitude = latitude, longitude = longitude)
    }

    /**
     * Same mapping as setInstallerAddressData, but for the plant location fields and
     * updatePlantLocationData.
     */
    private fun setLocationAddressData(street: String, streetNumber: String, zip: String, city: String, country: String, latitude: String, longitude: String){
        requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationStreetName).setText(street)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationStreetNumber).setText(streetNumber)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationZip).setText(zip)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationTown).setText(city)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationCountry).setText(countryPicker.getCountryName(country))

        viewModel.updatePlantLocationData(countryCode = country, latitude = latitude, longitude = longitude)
    }

    /**
     * Writes a stored location record into the widgets, with the location bind flag raised for the
     * whole span.
     */
    private fun bindLocationDataUI(location: LocationUI){
        viewModel.setLocationBindUI(true)
        // The input layout's visibility is not set here; it follows only through the checkbox
        // listener, which runs only if this assignment changes the checked state.
        requireView().findViewById<CheckBox>(R.id.cbLocationOwnerData).isChecked = location.asOwnerInfo

        requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationStreetName).setText(location.streetName)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationStreetNumber).setText(location.streetNumber)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationZip).setText(location.zip)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationTown).setText(location.town)
        requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationCountry).setText(location.country)

        viewModel.setLocationBindUI(false)
    }

    /**
     * street defaults to an empty string, but every caller here passes the joined address text.
     */
    private fun navigateToMap(requestCode: Int, street: String = ""){
        val intent = Intent(requireContext(), FindLocationActivity::class.java)
        // The current address goes to FindLocationActivity as a single string under the street
        // key.
        intent.putExtra(ADDRESS_STREET_EXTRA, street)
        // The result arrives in onActivityResult with the same request code, which selects the
        // section to fill.
        startActivityForResult(intent, requestCode)
    }

    /**
     * Only RESULT_OK results are used; cancelled or failed picks leave all fields unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code other than the four defined ones is read but matches no branch below,
        // so nothing is written.
        if (resultCode == RESULT_OK){
            val extras = data?.extras
            val street: String
            val streetNumber: String
            val zip: String
            val city: String
            val countryCode: String
            val latitude: String
            val longitude: String

            // Each missing extra, or a missing bundle, becomes an empty string, so the setters
            // below always receive non-null text even when the result carries no address.
            if (extras != null){
                street = extras.getString("street") ?: ""
                streetNumber = extras.getString("streetNumber") ?: ""
                zip = extras.getString("zip") ?: ""
                city = extras.getString("city") ?: ""
                countryCode = extras.getString("countryCode") ?: ""
                latitude = extras.getString("latitude") ?: ""
                longitude = extras.getString("longitude") ?: ""
            }
            else{
                street = ""
                streetNumber = ""
                zip = ""
                city = ""
                countryCode = ""
                latitude = ""
                longitude = ""
            }

            // The request code picks which section's setter runs and which street field is made
            // editable.
            when(requestCode){
                INSTALLER_ADDRESS_REQUEST_CODE ->{
                    setInstallerAddressData(street, streetNumber, zip, city, countryCode, latitude, longitude)
                    // After a picked address the street field becomes focusable, so later taps
                    // type into it instead of reopening the map; the right-hand icon still opens
                    // it.
                    requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerStreetName).isFocusable = true
                    requireView().findViewById<TextInputEditText>(R.id.edtPlantInstallerStreetName).isFocusableInTouchMode = true
                }
                OWNER_ADDRESS_REQUEST_CODE ->{
                    setOwnerAddressData(street, streetNumber, zip, city, countryCode, latitude, longitude)
                    requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerStreetName).isFocusable = true
                    requireView().findViewById<TextInputEditText>(R.id.edtPlantOwnerStreetName).isFocusableInTouchMode = true
                }
                OPERATOR_ADDRESS_REQUEST_CODE ->{
                    setOperatorAddressData(street, streetNumber, zip, city, countryCode, latitude, longitude)
                    requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorStreetName).isFocusable = true
                    requireView().findViewById<TextInputEditText>(R.id.edtPlantOperatorStreetName).isFocusableInTouchMode = true
                }
                LOCATION_ADDRESS_REQUEST_CODE ->{
                    setLocationAddressData(street, streetNumber, zip, city, countryCode, latitude, longitude)
                    requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationStreetName).isFocusable = true
                    requireView().findViewById<TextInputEditText>(R.id.edtPlantLocationStreetName).isFocusableInTouchMode = true
                }

            }
        }
    }

}
