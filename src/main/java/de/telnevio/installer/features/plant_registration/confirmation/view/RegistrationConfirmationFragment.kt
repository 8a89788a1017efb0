/*
 * Shows the final step of plant registration, which has a commission date field, a training
 * confirmation checkbox and a send button. The fragment-scoped
 * PlantRegistrationConfirmationViewModel holds the date and the training confirmation state. The
 * activity-scoped PlantRegistrationSharedViewModel supplies the device list and receives the
 * chosen date and the navigation request. onActivityCreated prefills today's date, wires the click
 * listeners and then starts the observers, which use viewLifecycleOwner so they stop when the view
 * is destroyed.
 */
package de.telnevio.installer.features.plant_registration.confirmation.view

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.material.textfield.TextInputEditText
import de.telnevio.installer.R
import de.telnevio.installer.base.utils.DateUtils
import de.telnevio.installer.features.plant_registration.confirmation.viewmodel.PlantRegistrationConfirmationViewModel
import de.telnevio.installer.features.plant_registration.register_new_plant.viewmodel.PlantRegistrationSharedViewModel
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RegistrationConfirmationFragment : Fragment() {

    /**
     * Created lazily on first use, which happens in onActivityCreated after the view exists.
     */
    private val viewModel by lazy {
        getViewModel<PlantRegistrationConfirmationViewModel>()
    }
    /**
     * Scoped to the hosting activity, so this instance outlives the fragment and is shared with
     * anything else that requests it from the same activity.
     */
    private val sharedViewModel
            by lazy { getSharedViewModel<PlantRegistrationSharedViewModel>(owner = { activity as ViewModelStoreOwner }) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_registration_confirmation, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The field starts at the current date; a later confirmationDate emission overwrites it.
        requireView().findViewById<TextInputEditText>(R.id.edtCommissionDate).setText(
            DateUtils.getCurrentDate()
        )

        initCommissionDatePicker()
        initCheckBox()
        initSendCommissioningDataButton()
        observePlantRegistrationSharedViewModel()
        observeDataPolicyStates()
        observeConfirmationDate()
    }

    private fun observeConfirmationDate() {
        viewModel.confirmationDate.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // The pair's first value is stored in the shared view model, and its second value
                // is the text put into the date field.
                sharedViewModel.confirmationDate.value = it.first
                requireView().findViewById<TextInputEditText>(R.id.edtCommissionDate)
                    .setText(it.second)
            }
        })
    }

    private fun initCheckBox() {
        requireView().findViewById<CheckBox>(R.id.cbConfirmationTraining)
            .setOnCheckedChangeListener { compoundButton, checked ->
                if (viewModel.trainingConfirmationStates.value == PlantRegistrationConfirmationViewModel.TrainingConfirmationStates.XL) {
                    requireView().findViewById<Button>(R.id.btnSendReport).isEnabled = checked
                }

            }
    }


    private fun initCommissionDatePicker() {
        requireView().findViewById<FrameLayout>(R.id.layoutPickCommissionDate)
            .setOnClickListener {
                showDatePicker()
            }
    }

    private fun showDatePicker() {
        // The dialog opens on today's date.
        val c = Calendar.getInstance()
        val mYear = c.get(Calendar.YEAR)
        val mMonth = c.get(Calendar.MONTH)
        val mDay = c.get(Calendar.DAY_OF_MONTH)

        val mDatePickerDialog = DatePickerDialog(
            requireContext(), DatePickerDialog.OnDateSetListener
            { _, year, monthOfYear, dayOfMonth ->
                viewModel.onConfirmationDateChanged(year, monthOfYear, dayOfMonth)
            }, mYear, mMonth, mDay
        )
        val picker = mDatePickerDialog.datePicker
        val calendar = Calendar.getInstance()
        val date = calendar.time
        // maxDate is the current time in epoch milliseconds, so no future date can be picked. The
        // chosen year, zero-based month and day are passed to onConfirmationDateChanged.
        picker.maxDate = date.time
        mDatePickerDialog.show()
    }

    private fun observePlantRegistrationSharedViewModel() {
        sharedViewModel.devices.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Only the first device's productBundleName is passed on; first() throws on an
                // empty list.
                viewModel.setProductBundleName(it.first().productBundleName)
            }
        })
    }

    private fun observeDataPolicyStates() {
        viewModel.trainingConfirmationStates.observe(viewLifecycleOwner,
            Observer
            { dataPolicyStates ->
                when (dataPolicyStates) {
                    // DEFAULT needs no training confirmation, so the box is hidden and sending is
                    // enabled at once; every other state shows the box.
                    PlantRegistrationConfirmationViewModel.TrainingConfirmationStates.DEFAULT -> {
                        requireView().findViewById<CheckBox>(R.id.cbConfirmationTraining).visibility =
                            View.GONE
                        requireView().findViewById<Button>(R.id.btnSendReport).isEnabled = true
                    }
                    else -> {
                        requireView().findViewById<CheckBox>(R.id.cbConfirmationTraining).visibility =
                            View.VISIBLE
                    }
                }
            })
    }

    private fun initSendCommissioningDataButton() {
        requireView().findViewById<Button>(R.id.btnSendReport).setOnClickListener {
            // The button only sets a NavigateSendCommissioning value on the shared navigation;
            // whatever observes that value carries out the step.
            sharedViewModel.navigation.value =
                PlantRegistrationSharedViewModel.Navigation.NavigateSendCommissioning()
        }
    }

}
