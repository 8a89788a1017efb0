/*
 * Shows a bottom sheet whose number picker lists every compass direction by the text getText
 * returns for it. Tapping Done passes the chosen direction and that same text to the registered
 * listener, then closes the sheet. The listener is set through setOnPickListener; if none is set,
 * Done only dismisses.
 */
package de.telnevio.installer.base.presentation.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.telnevio.installer.R
import de.telnevio.installer.utils.getText
import kotlinx.android.synthetic.main.fragment_months_picker.view.*

class CompassDirectionPicker : BottomSheetDialogFragment() {
    private var listener: OnPickListener? = null

    interface OnPickListener {
        fun onCompassDirectionPicked(direction: CompassDirection, text: String)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_months_picker, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val allValues = CompassDirection.values()
        // Titles share indices with allValues, so one picker index selects both the enum and its
        // label.
        val titles = allValues.map { it.getText(requireContext()) }

        view!!.Picker.apply {
            wrapSelectorWheel = false
            // Picker values run from 1 to size, so each read subtracts one to get the array index;
            // value 1 gives index 0, NORTH.
            minValue = 1
            maxValue = allValues.size
            displayedValues = titles.toTypedArray()
        }

        view!!.btnDone.setOnClickListener {
            listener?.onCompassDirectionPicked(
                    allValues[(view!!.Picker.value) - 1],
                    titles[(view!!.Picker.value - 1)]
            )
            dismiss()
        }
    }

    fun setOnPickListener(listener: OnPickListener) {
        this.listener = listener
    }
}
