/*
 * Bottom sheet that offers the titles from the R.array.title resource in a number picker. It
 * attaches a TitlePickerConfirmListener, which reads the choice back through the public titles and
 * titleListener fields. The binding is created in onCreateView and cleared in onDestroyView.
 */
package app.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.customer.creation.TitleSelectionCallback
import app.view.binding.NumberPickerDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TitlePickerSheet : BottomSheetDialogFragment() {

    private var binding: NumberPickerDialogBinding? = null

    /**
     * Set in onViewCreated; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var titles: Array<String>
    var titleListener: TitleSelectionCallback? = null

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
        titles = requireContext().resources.getStringArray(R.array.title)

        binding?.let {
            it.picker.apply {
                wrapSelectorWheel = false
                // Values 1 and 2 show titles[0] and titles[1], which matches the listener
                // subtracting one.
                minValue = 1
                maxValue = 2
                displayedValues = titles
            }
            it.confirmButton.setOnClickListener(TitlePickerConfirmListener(this, it))
        }
    }
}
