/*
 * Shows a dialog for editing a postal address and hands the edited address back to the host when
 * the dialog closes. onCreateView inflates the layout and binds its fields. onViewCreated then
 * reads the request code and the starting address from the arguments, fills the fields and
 * attaches a watcher to each one. updateLocation merges edits into the shared location object, and
 * onDismiss passes that object to the listener that onAttach took from the host.
 */
package de.telnevio.installer.features.customer.view

import app.ui.TextWatcherUtils
import app.support.ViewFinder
import app.view.binding.LocationEditBinding
import app.customer.creation.LocationBundleReader
import app.customer.creation.ContactFirstLineSetter
import app.customer.creation.ContactSecondLineSetter
import app.customer.creation.ContactThirdLineSetter
import app.customer.creation.ContactFourthLineSetter
import app.customer.creation.ContactFifthLineSetter
import app.customer.creation.ContactSixthLineSetter
import app.customer.creation.SheetToggleListener

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText

import de.telnevio.installer.base.view.model.LocationUI

class LocationEditFragment : DialogFragment() {
    /**
     * Set only in onCreateView and cleared in onDestroyView, so every view access goes through a
     * null check.
     */
    private var binding: LocationEditBinding? = null
    /**
     * Taken from the host context in onAttach and notified once for each dismissal.
     */
    var listener: ConfirmationListener? = null

    /**
     * Assigned in onViewCreated, so calling updateLocation or onDismiss before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var location: LocationUI

    /**
     * Stays null only when the fragment has no arguments bundle.
     */
    private var requestCode: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        k(2132083005)
    }

    /**
     * The host activity must implement this; onAttach rejects any other context.
     */
    interface ConfirmationListener {
        fun onConfirm(requestCode: Int?, location: LocationUI?)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog machinery adds the returned view itself.
        val view = inflater.inflate(2131558477, container, false)
        // Binds the child views by id; the last id tried is reported if one is missing
        var missingId = 2131361985
        if (ViewFinder.findChildViewById<AppBarLayout>(view, 2131361985) != null) {
            missingId = 2131362180
            val country: TextInputEditText? = ViewFinder.findChildViewById(view, 2131362180)
            if (country != null) {
                missingId = 2131362196
                val state: TextInputEditText? = ViewFinder.findChildViewById(view, 2131362196)
                if (state != null) {
                    missingId = 2131362197
                    val streetName: TextInputEditText? = ViewFinder.findChildViewById(view, 2131362197)
                    if (streetName != null) {
                        missingId = 2131362198
                        val streetNumber: TextInputEditText? = ViewFinder.findChildViewById(view, 2131362198)
                        if (streetNumber != null) {
                            missingId = 2131362200
                            val town: TextInputEditText? = ViewFinder.findChildViewById(view, 2131362200)
                            if (town != null) {
                                missingId = 2131362201
                                val zip: TextInputEditText? = ViewFinder.findChildViewById(view, 2131362201)
                                if (zip != null) {
                                    missingId = 2131362331
                                    if (ViewFinder.findChildViewById<LinearLayout>(view, 2131362331) != null) {
                                        missingId = 2131362710
                                        val toolbar: Toolbar? = ViewFinder.findChildViewById(view, 2131362710)
                                        if (toolbar != null) {
                                            // Assumes the layout root is a LinearLayout; any other
                                            // root type throws ClassCastException here.
                                            val root = view as LinearLayout
                                            binding = LocationEditBinding(
                                                root,
                                                country,
                                                state,
                                                streetName,
                                                streetNumber,
                                                town,
                                                zip,
                                                toolbar
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when the first absent id is found, and that id's resource name is reported.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getInt gives 0 when the key is absent, so a bundle without "request.code" yields
        // 0, not null.
        requestCode = arguments?.getInt("request.code")

        // Falls back to an empty LocationUI when there are no arguments or the stored value is
        // absent, so later code always has an object to mutate.
        location = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                // On API 33 and above the helper result is cast to a nullable type, so a null
                // result also falls through to the default.
                LocationBundleReader.read(it) as LocationUI?
            } else {
                // The safe cast means a value of another type gives null and then the default,
                // instead of throwing.
                @Suppress("DEPRECATION") it.getSerializable(
                    "location"
                ) as? LocationUI
            }
        } ?: LocationUI()

        binding?.toolbar?.setNavigationOnClickListener(SheetToggleListener(this))

        // The fields are filled before the watchers are attached below, so these initial setText
        // calls do not reach the watchers.
        binding?.let {
            it.streetName.setText(location.streetName)
            it.streetNumber.setText(location.streetNumber)
            it.zip.setText(location.zip)
            it.town.setText(location.town)
            it.state.setText(location.state)
            it.country.setText(location.country)
        }

        binding?.let {
            // Each field gets its own watcher object, built with a reference to this fragment.
            TextWatcherUtils.attach(it.streetName, ContactFirstLineSetter(this))
            TextWatcherUtils.attach(it.streetNumber, ContactSecondLineSetter(this))
            TextWatcherUtils.attach(it.zip, ContactThirdLineSetter(this))
            TextWatcherUtils.attach(it.town, ContactFourthLineSetter(this))
            TextWatcherUtils.attach(it.state, ContactFifthLineSetter(this))
            TextWatcherUtils.attach(it.country, ContactSixthLineSetter(this))
        }
    }

    override fun onDestroyView() {
        // The reference is dropped before super so the fragment keeps no views after they are
        // destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ConfirmationListener fails at attach time and not later
        // on dismissal.
        listener = context as? ConfirmationListener
        if (listener == null) {
            throw ClassCastException("$context must implement OnConfirmationListener")
        }
    }

    /**
     * Only non-null arguments overwrite fields, so a field can't be cleared to null here. For
     * example, updateLocation(zip = "12345") changes only zip, while an empty string does replace
     * the old value.
     */
    fun updateLocation(
        streetName: String? = null,
        streetNumber: String? = null,
        zip: String? = null,
        town: String? = null,
        state: String? = null,
        country: String? = null
    ) {
        if (streetName != null) location.streetName = streetName
        if (streetNumber != null) location.streetNumber = streetNumber
        if (zip != null) location.zip = zip
        if (town != null) location.town = town
        if (state != null) location.state = state
        if (country != null) location.country = country
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal however the dialog closes, and passes the same mutated location
        // instance, not a copy.
        listener?.onConfirm(
            requestCode = requestCode,
            location = location
        )
    }
}
