/*
 * Bottom sheet for the energy app hint; its owner plugs in two optional callbacks before showing
 * it. The OK button runs the click callback and then dismisses. The close button only dismisses.
 * Every dismissal, including these, ends in onDismiss, which runs the dismiss callback.
 */
package de.telnevio.installer.features.home.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.telnevio.installer.R

class EnergyAppHintBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Plain fields not kept in the fragment's saved state, so after the fragment is recreated both
     * are null until set again.
     */
    private var _clickListener: (() -> Unit)? = null
    private var _dismissListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_energyapphint_bottomsheets, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageButton>(R.id.btnClose).setOnClickListener{
            dismiss()
        }

        requireView().findViewById<Button>(R.id.btnOk).setOnClickListener{
            _clickListener?.invoke()
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also fires after OK, so an OK tap runs the click callback first and then the dismiss
        // callback.
        _dismissListener?.invoke()
    }

    fun setClickListener(clickListener: () -> Unit) {
        _clickListener = clickListener
    }

    fun setDismissListener(dismissListener: () -> Unit) {
        _dismissListener = dismissListener
    }
}
