/*
 * Drives the contact step of customer creation. Every edit in the text fields, the title picker
 * and the agreement checkbox goes to the contact view model one named field at a time, and the
 * form is redrawn from that view model's contactDataEvent. An address can also arrive from the map
 * activity started for a result, or from an address-confirmation event on the shared view model.
 * Both routes write the whole address with addressConfirmed = true. The contact data status is
 * passed on to the shared view model and decides whether the button to the plant step is enabled.
 */
package de.telnevio.installer.features.customer.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.extension.afterTextChanged
import de.telnevio.installer.base.presentation.view.ui.MonthsPicker
import de.telnevio.installer.base.presentation.view.ui.TitlesPicker
import de.telnevio.installer.features.customer.uimodel.CustomerContactUI
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationContactViewModel
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationSharedViewModel
import de.telnevio.installer.features.plant_registration.view.FindLocationActivity
import kotlinx.android.synthetic.main.fragment_customer_creation_contact.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomerCreationContactFragment : Fragment() {
    private val viewModel: CustomerCreationContactViewModel by viewModel()
    private val sharedViewModel: CustomerCreationSharedViewModel by sharedViewModel()
    /**
     * Built once in onCreate and reused on every tap of the title field; being lateinit, it must
     * not be read before onCreate runs.
     */
    private lateinit var titlesPicker: TitlesPicker

    companion object {
        /**
         * The same code starts the map activity, matches its result in onActivityResult and is
         * handed to the confirmation dialog.
         */
        const val CONTACT_ADDRESS_REQUEST_CODE = 100
        private const val TAG_ADDRESS_CONFIRMATION_DIALOG = "address.confirmation"
        /**
         * Carries the single combined address string sent to the map; the returned extras are read
         * under separate literal keys instead.
         */
        const val ADDRESS_STREET_EXTRA = "street"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
            R.layout.fragment_customer_creation_contact,
            container,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titlesPicker = TitlesPicker()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The synthetic view references used by these setup calls resolve here because
        // onCreateView has already inflated the layout; initContactData runs only after the
        // observers are attached.
        initInputListener()
        observeClearDataEvent()
        observeContactDataEvent()
        observeAddressConfirmationEvent()

        viewModel.initContactData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or any other request code is ignored, and the stored contact data is
        // left unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == CONTACT_ADDRESS_REQUEST_CODE) {
            // A missing intent, bundle or key becomes an empty string, so the view model never
            // gets null. Coordinates stay strings, exactly as returned.
            with(data?.extras) {
                val street: String = this?.getString("street") ?: ""
                val streetNumber: String = this?.getString("streetNumber") ?: ""
                val zip: String = this?.getString("zip") ?: ""
                val city: String = this?.getString("city") ?: ""
                val state: String = this?.getString("state") ?: ""
                val country: String = this?.getString("country") ?: ""
                val countryCode: String = this?.getString("countryCode") ?: ""
                val latitude: String = this?.getString("latitude") ?: ""
                val longitude: String = this?.getString("longitude") ?: ""
                viewModel.updateContactData(
                    street = street,
                    streetNumber = streetNumber,
                    zip = zip,
                    town = city,
                    state = state,
                    country = country,
                    countryCode = countryCode,
                    latitude = latitude,
                    longitude = longitude,
                    addressConfirmed = true
                )
                // The dialog is built from location data read back from the view model, so it
                // shows the address just stored.
                AddressConfirmationFragment.newInstance(CONTACT_ADDRESS_REQUEST_CODE, viewModel.getCustomerLocationData())
                    .show(childFragmentManager, TAG_ADDRESS_CONFIRMATION_DIALOG)
            }
        }
    }

    private fun initInputListener() {
        edtTitle.setOnClickListener {
            // The listener is replaced on every tap, so only the latest callback sets the title
            // field and the view model.
            titlesPicker.show(childFragmentManager, "")
            titlesPicker.setOnDoneButtonCLickListener(object : MonthsPicker.OnDoneButtonClickListener {
                override fun onItemSelected(itemValue: String) {
                    edtTitle.setText(itemValue)
                    viewModel.updateContactData(title = itemValue)
                }
            })
        }
        // Each listener sends only its own field as a named argument, so one keystroke updates
        // exactly one contact property.
        edtLastName.afterTextChanged { viewModel.updateContactData(lastName = it) }
        edtFirstName.afterTextChanged { viewModel.updateContactData(firstName = it) }
        edtStreetName.afterTextChanged { viewModel.updateContactData(street = it) }
        edtStreetNumber.afterTextChanged { viewModel.updateContactData(streetNumber = it) }
        edtZip.afterTextChanged { viewModel.updateContactData(zip = it) }
        edtTown.afterTextChanged { viewModel.updateContactData(town = it) }
        edtState.afterTextChanged { viewModel.updateContactData(state = it) }
        edtCountry.afterTextChanged { viewModel.updateContactData(country = it) }
        edtEmail.afterTextChanged { viewModel.updateContactData(email = it) }
        edtPhone.afterTextChanged { viewModel.updateContactData(phone = it) }
        // CompoundButton also calls this listener when bindContactDataUI changes isChecked, so a
        // redraw can send the agreement flag back to the view model.
        cbTermsOfAgreement.setOnCheckedChangeListener { _, isChecked -> viewModel.updateContactData(agreementAccepted = isChecked) }
        btnSetAddress.setOnClickListener {
            navigateToMap()
        }
        btnPlantData.setOnClickListener { sharedViewModel.onNavigationChanged(CustomerCreationSharedViewModel.Navigation.NavigatePvPlant) }
    }

    private fun observeClearDataEvent() {
        sharedViewModel.clearContactDataEvent.observe(viewLifecycleOwner, Observer {
            viewModel.clearData()
        })
    }

    private fun observeContactDataEvent() {
        viewModel.contactDataStatus.observe(viewLifecycleOwner, Observer { status ->
            status?.run {
                sharedViewModel.onContactDataStatusChanged(this)
                // The button is enabled only for FILLED; every other status disables it.
                btnPlantData.isEnabled = this == CustomerCreationSharedViewModel.DataStatus.FILLED
            }
        })

        viewModel.contactDataEvent.observe(viewLifecycleOwner, Observer {
            it?.let {
                bindContactDataUI(it)
            }
        })
    }

    private fun observeAddressConfirmationEvent() {
        sharedViewModel.contactAddressConfirmationEvent.observe(viewLifecycleOwner, Observer {
            viewModel.updateContactData(
                street = it.streetName,
                streetNumber = it.streetNumber,
                zip = it.zip,
                town = it.town,
                state = it.state,
                country = it.country,
                countryCode = it.countryCode,
                latitude = it.latitude,
                longitude = it.longitude,
                addressConfirmed = true
            )

            // The scroll is posted 100 ms later on the main thread's Handler instead of running at
            // once. fullScroll(FOCUS_DOWN) then moves scrView to its bottom.
            Handler().postDelayed({
                scrView.fullScroll(View.FOCUS_DOWN)
            }, 100)
        })
    }

    private fun bindContactDataUI(it: CustomerContactUI) {
        // The address block is shown only when isAddressFill() is true; otherwise it is GONE and
        // takes no space.
        layoutAddress.visibility = if (it.isAddressFill()) View.VISIBLE else View.GONE
        edtTitle.setText(it.title)
        edtLastName.setText(it.lastName)
        edtFirstName.setText(it.firstName)
        edtEmail.setText(it.email)
        edtPhone.setText(it.phone)

        edtStreetName.setText(it.streetName)
        edtStreetNumber.setText(it.streetNumber)
        edtZip.setText(it.zip)
        edtTown.setText(it.town)
        edtState.setText(it.state)
        edtCountry.setText(it.country)

        cbTermsOfAgreement.isChecked = it.agreementAccepted
    }

    private fun navigateToMap() {
        val intent = Intent(requireContext(), FindLocationActivity::class.java)
        val street = edtStreetName.text.toString()
        val streetNumber = edtStreetNumber.text.toString()
        val zip = edtZip.text.toString()
        val country = edtCountry.text
        // For example, street "Main St", number "5", zip "12345" and country "DE" give "Main St, 5
        // 12345, DE". Town and state are left out, and all-empty fields give ",  , ".
        intent.putExtra(ADDRESS_STREET_EXTRA, "$street, $streetNumber $zip, $country")
        // The result comes back to onActivityResult above under CONTACT_ADDRESS_REQUEST_CODE.
        startActivityForResult(intent, CONTACT_ADDRESS_REQUEST_CODE)
    }

}
