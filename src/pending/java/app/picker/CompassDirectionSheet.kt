/*
 * Bottom sheet that shows the compass directions in a number picker. The binding exists from
 * onCreateView to onDestroyView. onViewCreated fills the picker with labels from
 * CompassDirectionFormatter in enum order. It then gives the confirm button a FragmentNavCallback
 * that holds the directions, the binding and the labels.
 */
package app.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.view.binding.NumberPickerDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.telnevio.installer.base.view.ui.picker.CompassDirection

class CompassDirectionSheet : BottomSheetDialogFragment() {

    /**
     * Nullable so onDestroyView can drop it while the fragment itself may still exist. Later use
     * goes through binding?.let.
     */
    private var binding: NumberPickerDialogBinding? = null
    var directionListener: CompassDirectionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NumberPickerDialogBinding.inflate(inflater, container)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val directions = CompassDirection.values()
        val directionLabels = directions.map { direction ->
            with(CompassDirectionFormatter) { direction.getDirectionLabel(requireContext()) }
        }
        binding?.let {
            it.picker.apply {
                wrapSelectorWheel = false
                // Values run from 1 to directions.size, so value v shows the label at index v - 1.
                // For example, value 1 shows the first direction.
                minValue = 1
                maxValue = directions.size
                displayedValues = directionLabels.toTypedArray()
            }
            it.confirmButton.setOnClickListener(FragmentNavCallback(this,directions, it, directionLabels))
        }
    }
    /**
     * Receives the chosen direction together with the label that was shown for it.
     */
    interface CompassDirectionListener {
        fun onDirectionSelected(direction: CompassDirection, directionLabel: String)
    }
}
