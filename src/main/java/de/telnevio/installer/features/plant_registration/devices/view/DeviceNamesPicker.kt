package de.telnevio.installer.features.plant_registration.devices.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.telnevio.domain.plant_registration.entity.PlantProductDevice
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.ui.MonthsPicker

/**
 * Bottom sheet that lets the user pick one product name from the given list. It reuses the months
 * picker layout and its done-button listener type. The list and the listener are not saved, so a
 * sheet the system recreates (rotation, process restore) closes itself.
 */
class DeviceNamesPicker(private val list: List<PlantProductDevice>) : BottomSheetDialogFragment() {
    private var listener: MonthsPicker.OnDoneButtonClickListener? = null

    // For the system's recreation of the fragment.
    constructor() : this(emptyList())

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_months_picker, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        // Wrapping is turned off so the wheel stops at the first and last product instead of
        // cycling.
        requireView().findViewById<NumberPicker>(R.id.Picker).wrapSelectorWheel = false
        requireView().findViewById<NumberPicker>(R.id.Picker).minValue = 1
        // The picker is 1-based, so a list of 3 devices gives values 1..3. An empty list makes
        // maxValue smaller than minValue.
        requireView().findViewById<NumberPicker>(R.id.Picker).maxValue = list.size
        requireView().findViewById<NumberPicker>(R.id.Picker).displayedValues = list.map { it.productName }.toTypedArray()
        requireView().findViewById<Button>(R.id.btnDone).setOnClickListener {
            // The picker value is shifted back to a 0-based index, so value 2 selects list[1].
            listener?.onItemSelected(list[requireView().findViewById<NumberPicker>(R.id.Picker).value-1].productName)
            dismiss()
        }
    }

    fun setOnDoneButtonCLickListener(listener: MonthsPicker.OnDoneButtonClickListener) {
        this.listener = listener
    }
}
