/*
 * Bottom sheet dialog that inflates the roof pitch measurement layout and requires its host
 * context to implement Callback. Its close and confirm buttons get listener objects built with the
 * dialog itself. The binding exists only between onCreateView and onDestroyView.
 */
package de.telnevio.installer.features.customer.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.RoofPitchMeasurementDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.customer.creation.ButtonDismissListener
import app.customer.creation.DismissWithCallbackListener
import de.telnevio.installer.R

class RoofPitchMeasurementDialog : BottomSheetDialogFragment() {

    @JvmField
    var callback: Callback? = null
    var binding: RoofPitchMeasurementDialogBinding? = null

    interface Callback {
        fun onCallbackDone()
    }

    /**
     * The as? cast yields null when the context does not implement Callback, and that is turned
     * into a ClassCastException naming the context, so the dialog fails when it is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? Callback
        if (callback == null) {
            throw ClassCastException(
                "$context must implement RoofPitchMeasurementDialog.Callback"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.roof_pitch_measurement_dialog, container, false)
        binding = RoofPitchMeasurementDialogBinding.bind(rootView)
        return rootView
    }

    /**
     * Nulling the binding lets the view hierarchy be released while the fragment instance outlives
     * its view.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.closeButton?.setOnClickListener(ButtonDismissListener(this))
        binding?.confirmButton?.setOnClickListener(DismissWithCallbackListener(this))
    }
}
