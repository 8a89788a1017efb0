/*
 * Shows a full-screen dialog in which the user reviews and edits an address, then hands the edited
 * address back when the dialog closes. newInstance puts a request code and the address into the
 * arguments, and onCreateView reads them back. onViewCreated fills six text fields and then adds
 * listeners that write each edit into that same location object. Every dismissal, including the
 * toolbar's navigation button, reports the request code and the current location to the listener
 * taken from the attaching context in onAttach.
 */
package de.telnevio.installer.features.customer.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputEditText
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.extension.afterTextChanged
import de.telnevio.installer.features.plant_registration.contacts.uimodel.LocationUI

class AddressConfirmationFragment : DialogFragment() {

    /**
     * This single object is changed in place by the field listeners, and it is also the object
     * passed to onAddressConfirmed.
     */
    private lateinit var location: LocationUI
    private var requestCode: Int? = null
    private var onConfirmationListener: OnConfirmationListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_address_confirmation, container, false)
        // Bundle.getInt returns 0 when the key is missing, so this is null only when there is no
        // arguments bundle at all.
        requestCode = arguments?.getInt(EXTRA_REQUEST_CODE)
        // When no location was supplied, an empty LocationUI is used, so later edits never touch
        // an uninitialized lateinit.
        location = arguments?.getSerializable(EXTRA_LOCATION) as LocationUI? ?: LocationUI()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolBar()
        // The fields are filled before the listeners are attached, so the initial values are not
        // echoed back through updateAddressData.
        initAddressDataUI()
        initAddressInputListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that does not implement the interface fails here, at attach time, rather than
        // silently losing the result on dismiss.
        onConfirmationListener = context as? OnConfirmationListener
                ?: throw ClassCastException(context.toString()
                        + " must implement OnConfirmationListener")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // No separate cancel path exists, so the host receives the edited location however the
        // dialog is closed.
        onConfirmationListener?.onAddressConfirmed(requestCode, location)
    }

    private fun setupToolBar() {
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            this.dismiss()
        }
    }

    private fun initAddressDataUI() {
        requireView().findViewById<TextInputEditText>(R.id.edtStreetName).setText(location.streetName)
        requireView().findViewById<TextInputEditText>(R.id.edtStreetNumber).setText(location.streetNumber)
        requireView().findViewById<TextInputEditText>(R.id.edtZip).setText(location.zip)
        requireView().findViewById<TextInputEditText>(R.id.edtTown).setText(location.town)
        requireView().findViewById<TextInputEditText>(R.id.edtState).setText(location.state)
        requireView().findViewById<TextInputEditText>(R.id.edtCountry).setText(location.country)
    }

    private fun initAddressInputListener() {
        requireView().findViewById<TextInputEditText>(R.id.edtStreetName).afterTextChanged {
            updateAddressData(streetName = it)
        }
        requireView().findViewById<TextInputEditText>(R.id.edtStreetNumber).afterTextChanged {
            updateAddressData(streetNumber = it)
        }
        requireView().findViewById<TextInputEditText>(R.id.edtZip).afterTextChanged {
            updateAddressData(zip = it)
        }
        requireView().findViewById<TextInputEditText>(R.id.edtTown).afterTextChanged {
            updateAddressData(town = it)
        }
        requireView().findViewById<TextInputEditText>(R.id.edtState).afterTextChanged {
            updateAddressData(state = it)
        }
        requireView().findViewById<TextInputEditText>(R.id.edtCountry).afterTextChanged {
            updateAddressData(country = it)
        }
    }

    /**
     * Each listener passes one named argument, and the rest default to null and are skipped. For
     * example, typing "12" into the street number calls updateAddressData(streetNumber = "12"),
     * which changes only streetNumber and never clears the other fields.
     */
    private fun updateAddressData(streetName: String? = null, streetNumber: String? = null,
                                  zip: String? = null, town: String? = null, state: String? = null,
                                  country: String? = null) {
        streetName?.let {
            location.streetName = it
        }
        streetNumber?.let {
            location.streetNumber = it
        }
        zip?.let {
            location.zip = it
        }
        town?.let {
            location.town = it
        }
        state?.let {
            location.state = it
        }
        country?.let {
            location.country = it
        }
    }

    interface OnConfirmationListener {
        /**
         * The requestCode is the value given to newInstance, returned unchanged.
         */
        fun onAddressConfirmed(requestCode: Int?, location: LocationUI)
    }

    companion object {

        private const val EXTRA_REQUEST_CODE = "request.code"
        private const val EXTRA_LOCATION = "location"

        /**
         * These keys must match the ones read in onCreateView. The location travels as a
         * Serializable inside the arguments bundle.
         */
        fun newInstance(requestCode: Int, location: LocationUI): AddressConfirmationFragment {
            return AddressConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_REQUEST_CODE, requestCode)
                    putSerializable(EXTRA_LOCATION, location)
                }
            }
        }
    }
}
