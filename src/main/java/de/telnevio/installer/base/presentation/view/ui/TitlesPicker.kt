/*
 * Shows a bottom sheet whose single NumberPicker lists entries from the titles string array, and
 * on the done button passes the chosen string to the registered listener and closes. The layout
 * and listener type are shared with the other pickers; the listener must be set through the setter
 * before the user presses done, or the choice is dropped.
 */
package de.telnevio.installer.base.presentation.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.telnevio.installer.R

class TitlesPicker : BottomSheetDialogFragment() {

    /**
     * Stays null until setOnDoneButtonCLickListener is called, in which case the done button only
     * dismisses.
     */
    private var listener: MonthsPicker.OnDoneButtonClickListener? = null
    private lateinit var titles: Array<String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_months_picker, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        titles = requireContext().resources.getStringArray(R.array.titles)

        requireView().findViewById<NumberPicker>(R.id.Picker).wrapSelectorWheel = false

        // The range 1..2 gives two rows, so the titles array must hold at least two entries or
        // setting displayedValues throws.
        requireView().findViewById<NumberPicker>(R.id.Picker).minValue = 1

        requireView().findViewById<NumberPicker>(R.id.Picker).maxValue = 2

        requireView().findViewById<NumberPicker>(R.id.Picker).displayedValues = titles

        requireView().findViewById<Button>(R.id.btnDone).setOnClickListener {
            // The picker value starts at 1, so subtracting 1 maps it to a zero-based array index:
            // value 2 selects titles[1].
            listener?.onItemSelected(titles[requireView().findViewById<NumberPicker>(R.id.Picker).value - 1])
            dismiss()

        }
    }

    fun setOnDoneButtonCLickListener(listener: MonthsPicker.OnDoneButtonClickListener) {
        this.listener = listener
    }
}
