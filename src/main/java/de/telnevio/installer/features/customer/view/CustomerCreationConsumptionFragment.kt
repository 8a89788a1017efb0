/*
 * Hosts the consumption step of customer creation: it inflates the consumption layout and wires
 * each input, header and toggle to a listener object built with the binding and/or this fragment.
 * It also observes the section states of its own view model and of the activity-scoped shared view
 * model. onViewCreated registers every listener and observer first and only then loads the stored
 * values into the view model's LiveData, so each observer is in place to receive its section. The
 * bind…Header methods collapse one section and copy its state into that section's header. A global
 * layout listener on the activity's content root and application-level lifecycle callbacks are set
 * up per view and removed in onDestroyView.
 */
package de.telnevio.installer.features.customer.view

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.os.ConfigurationCompat
import binding.CustomerConsumptionBinding
import app.customer.creation.ConsumptionStateListener
import creation.AdditionalConsumersHeaderClickListener
import app.customer.creation.CheckboxSyncFunction
import app.customer.creation.ConsumptionHeaderUpdateListener
import app.customer.creation.ConsumptionInputHandler
import app.customer.creation.ConsumptionSettingsHandler
import creation.ConsumptionToggleOneListener
import creation.ConsumptionToggleTwoListener
import app.customer.creation.CustomerRefreshAction
import app.customer.creation.CustomerViewHolder
import creation.DailyProfileHeaderClickListener
import app.customer.creation.DatePickerToggleClickListener
import app.customer.creation.EditorActionListener
import app.customer.creation.EditorDoneListener
import creation.ElectricityTariffWatcher
import creation.FeedInHeaderClickListener
import app.customer.creation.PowerValueHandler as FeedInStateHandler
import creation.FeedInTariffWatcher
import creation.MonthlyConsumptionHeaderClickListener
import app.customer.creation.PowerValueHandler
import creation.ElectricityStateHandler
import app.customer.creation.RadioSelectionFunction
import creation.SpinnerItemSelectedListener
import app.customer.creation.SpinnerPopulator
import creation.YearlyConsumptionHeaderClickListener
import de.telnevio.domain.customer.entity.YearlyConsumption
import de.telnevio.installer.R
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationConsumptionViewModel
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationSharedViewModel
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import app.lifecycle2.ListenerReferences as ActivityReferences
import app.lifecycle2.KeyboardVisibilityListener as GlobalLayoutListener
import app.lifecycle2.FragmentLayoutListenerCleaner
import ui.loading.LoadingFragment
import de.telnevio.domain.customer.entity.SettingsEntity
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.session2.SessionSource
import app.ui.InstallerTypeLabels
import app.ui.NumberFormatter
import app.ui.TextWatcherUtils
import androidx.lifecycle.Observer
import creation.YearlyConsumptionStateHandler

class CustomerCreationConsumptionFragment : LoadingFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every use in this class goes through
     * binding?.apply, so a call after the view is destroyed does nothing.
     */
    @JvmField
    var binding: CustomerConsumptionBinding? = null
    /**
     * Kept so onDestroyView can remove the layout listener from the same root view it was added to
     * and unregister the same callbacks object.
     */
    private var layoutListenerRoot: View? = null
    private var keyboardLayoutListener: GlobalLayoutListener? = null
    private var keyboardCallbacks: FragmentLayoutListenerCleaner? = null
    @get:JvmName("consumptionViewModelValue")
    val consumptionViewModel: CustomerCreationConsumptionViewModel by viewModel()
    /**
     * Activity-scoped, so the same instance, with its settings and cancel events, is shared with
     * other fragments of the same activity.
     */
    private val sharedViewModel: CustomerCreationSharedViewModel by activityViewModel()
    /**
     * SessionSource is resolved from Koin on the first read of lazyService.value, not when the
     * fragment is constructed.
     */
    val lazyService = lazy { get<SessionSource>() }
    var pendingConsumption: SettingsEntity? = null
    var selectedPosition: Int = 0
    /**
     * NaN marks no tariff, the same no-value marker the bind methods test with isNaN.
     */
    var electricityTariff: Double = Double.NaN
    var feedInTariff: Double = Double.NaN

    companion object {
        @JvmStatic
        fun hideKeyboard(context: Context, view: View) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Returns the same instance as consumptionViewModel; the methods of this class reach the view
     * model through this getter.
     */
    fun getConsumptionViewModel(): CustomerCreationConsumptionViewModel = consumptionViewModel

    /** The yearly consumption in kWh last typed (capped at 20000). */
    var lastFocusedField: Int = 0

    /** The planning settings (profiles, consumers, tariffs) the step was opened with. */
    val settingsData: SettingsEntity get() = sharedViewModel.settingsData.value ?: SettingsEntity.NO_SETTINGS

    /**
     * Collapses the additional consumers section and closes its header; the hint is set only when
     * the state has one, otherwise the header keeps whatever hint it showed before.
     */
    fun bindAdditionalConsumersHeader() {
        binding?.apply {
            layoutAdditionalConsumersItem.visibility = View.GONE
            val state = getConsumptionViewModel().additionalConsumersState.value
            additionalConsumersHeader.apply {
                state?.additionalConsumersHint?.let { setHintText(it) }
                setHeaderStatus(SalesSupportConsumptionHeaderView.HeaderState.CLOSED)
            }
        }
    }

    /**
     * Collapses the yearly consumption section and writes a summary into its header. For PERSONS
     * the hint is the state's hint followed by the YearlyConsumption string, or no change when
     * that hint is null or empty. Otherwise the kWh value, defaulting to 0, is multiplied by 1000
     * before formatting: 4 becomes formatNumber(4000), and the two parts of the result are joined
     * with a space.
     */
    fun bindYearlyConsumptionHeader() {
        binding?.apply {
            layoutYearlyConsumptionItem.visibility = View.GONE
            val state = getConsumptionViewModel().yearlyConsumptionState.value
            val yearlyConsumption = state?.yearlyConsumption

            val yearlyConsumptionHint = if (yearlyConsumption == YearlyConsumption.PERSONS) {
                getConsumptionViewModel().yearlyConsumptionState.value?.yearlyConsumptionHint?.let {
                    if (it.isNotEmpty()) "$it ${getString(R.string.YearlyConsumption)}" else null
                }
            } else {
                val yearlyKwhStateValue =
                    getConsumptionViewModel().yearlyConsumptionState.value?.yearlyConsumptionKwh
                        ?: 0
                val formattedYearlyKwhValue = NumberFormatter.formatNumber(yearlyKwhStateValue * 1000)
                "${formattedYearlyKwhValue.first} ${formattedYearlyKwhValue.second}"
            }

            yearlyConsumptionHeader.apply {
                yearlyConsumptionHint?.let { setHintText(it) }
                setHeaderStatus(SalesSupportConsumptionHeaderView.HeaderState.CLOSED)
            }

            // Closing the section also dismisses the keyboard that may be open for the persons
            // field.
            val context = requireContext()
            hideKeyboard(context, personsInput)
        }
    }


    /**
     * Same collapse-and-close steps as bindAdditionalConsumersHeader, using the daily profile
     * hint.
     */
    fun bindDailyProfileHeader() {
        binding?.apply {
            layoutDailyProfileItem.visibility = View.GONE
            val state = getConsumptionViewModel().dailyProfileState.value
            dailyProfileHeader.apply {
                state?.dailyProfileHint?.let { setHintText(it) }
                setHeaderStatus(SalesSupportConsumptionHeaderView.HeaderState.CLOSED)
            }
        }
    }

    /**
     * Collapses the monthly section. The state hint is applied first, then replaced: with a
     * tariff, the input is refilled with formatValue(value, false) and the header gets
     * formatValue(value, true). When there is no tariff (NaN, also when the state is null), the
     * header hint becomes an empty string.
     */
    fun bindMonthlyConsumptionHeader() {
        binding?.apply {
            layoutMonthlyConsumptionItem.visibility = View.GONE
            val state = getConsumptionViewModel().electricityState.value
            monthlyConsumptionHeader.apply {
                state?.electricityHint?.let { setHintText(it) }

                val stateValue =
                    getConsumptionViewModel().electricityState.value?.electricityTariff ?: Double.NaN
                val hint = if (!stateValue.isNaN()) {
                    electricityInput.setText(
                        InstallerTypeLabels.formatValue(stateValue.toString(), false)
                    )
                    InstallerTypeLabels.formatValue(stateValue.toString(), true)
                } else ""

                setHintText(hint)
                setHeaderStatus(SalesSupportConsumptionHeaderView.HeaderState.CLOSED)
                val context = requireContext()
                hideKeyboard(context, electricityInput)
            }
        }
    }

    /**
     * Follows the same steps as bindMonthlyConsumptionHeader, but reads feedInState and refills
     * feedInInput; the keyboard is hidden through electricityInput's window token.
     */
    fun bindYearlyHeader() {
        binding?.apply {
            layoutFeedInItem.visibility = View.GONE
            val state = getConsumptionViewModel().feedInState.value
            feedInHeader.apply {
                state?.feedInHint?.let { setHintText(it) }

                val stateValue =
                    getConsumptionViewModel().feedInState.value?.feedInTariff ?: Double.NaN
                val hint = if (!stateValue.isNaN()) {
                    val formattedValue = InstallerTypeLabels.formatValue(stateValue.toString(), false)
                    feedInInput.setText(formattedValue)
                    InstallerTypeLabels.formatValue(stateValue.toString(), true)
                } else ""

                setHintText(hint)
                setHeaderStatus(SalesSupportConsumptionHeaderView.HeaderState.CLOSED)
                val context = requireContext()
                hideKeyboard(context, electricityInput)
            }
        }
    }

    /**
     * Inflated with attachToRoot false because the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.customer_consumption, container, false)
        binding = CustomerConsumptionBinding.bind(rootView)
        return rootView
    }

    /**
     * Drops the binding, detaches the layout listener from the stored root and unregisters the
     * application callbacks, then clears all three references. When the fragment has no activity
     * any more, the unregistration is skipped.
     */
    override fun onDestroyView() {
        binding = null
        keyboardLayoutListener?.let { layoutListenerRoot?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardCallbacks?.let { activity?.application?.unregisterActivityLifecycleCallbacks(it) }
        layoutListenerRoot = null
        keyboardLayoutListener = null
        keyboardCallbacks = null
        super.onDestroyView()
    }

    /**
     * On every resume, the selected daily profile id is posted to messageEvent again, so its
     * observer runs once more; nothing is posted while no profile is selected.
     */
    override fun onResume() {
        super.onResume()
        val viewModel = getConsumptionViewModel()
        viewModel.selectedDailyProfileId?.let { viewModel.messageEvent.value = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()
        // Built with this fragment and handed to the global layout listener below.
        val customerViewHolder = CustomerViewHolder(this@CustomerCreationConsumptionFragment)

        // 0x30 is SOFT_INPUT_ADJUST_NOTHING: the window would not resize when the keyboard opens
        if ((activity.window.attributes.softInputMode and 0x30) == 48) {
            throw IllegalArgumentException(
                "Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized"
            )
        }

        // The first child of the activity's content frame is observed, so layout passes for the
        // whole screen, such as a window resize when the keyboard opens, reach the listener.
        val rootView =
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val globalLayoutListener = GlobalLayoutListener(rootView, customerViewHolder)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        layoutListenerRoot = rootView
        keyboardLayoutListener = globalLayoutListener

        // Held through WeakReferences, which do not keep the activity or the listener from being
        // garbage collected.
        val activityReferences = ActivityReferences()
        activityReferences.activity = WeakReference(activity)
        activityReferences.layoutListener = WeakReference(globalLayoutListener)

        // Registered on the application and not on the fragment, so these callbacks are
        // unregistered in onDestroyView.
        val keyboardLifecycleCallbacks = FragmentLayoutListenerCleaner(activity, activityReferences)
        activity.application.registerActivityLifecycleCallbacks(keyboardLifecycleCallbacks)
        keyboardCallbacks = keyboardLifecycleCallbacks

        // Uses the device's system locale, not the app's configuration; !! throws if that locale
        // list is empty. The pattern #0.00 always writes two fraction digits and at least one
        // integer digit: 0.3 becomes 0.30, or 0,30 under a locale with a comma separator.
        val systemLocale =
            ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
        val symbols = DecimalFormatSymbols.getInstance(systemLocale!!)
        val decimalFormat = DecimalFormat("#0.00", symbols)

        binding?.apply {
            // Toggle Button Two functionality
            button2.setOnCheckedChangeListener(
                ConsumptionToggleTwoListener(this, this@CustomerCreationConsumptionFragment)
            )
            // Toggle Button One functionality
            button1.setOnCheckedChangeListener(
                ConsumptionToggleOneListener(this, this@CustomerCreationConsumptionFragment)
            )
        }
        binding?.apply {
            spinner.onItemSelectedListener =
                SpinnerItemSelectedListener(this, this@CustomerCreationConsumptionFragment)
        }
        binding?.apply {
            dailyProfileHeader.setOnClickListener(
                DailyProfileHeaderClickListener(this, this@CustomerCreationConsumptionFragment)
            )
            yearlyConsumptionHeader.setOnClickListener(
                YearlyConsumptionHeaderClickListener(this, this@CustomerCreationConsumptionFragment)
            )
            additionalConsumersHeader.setOnClickListener(
                AdditionalConsumersHeaderClickListener(this, this@CustomerCreationConsumptionFragment)
            )
            monthlyConsumptionHeader.setOnClickListener(
                MonthlyConsumptionHeaderClickListener(this, this@CustomerCreationConsumptionFragment)
            )
            feedInHeader.setOnClickListener(
                FeedInHeaderClickListener(this, this@CustomerCreationConsumptionFragment)
            )
        }
        binding?.apply {
            TextWatcherUtils.addTextWatcher(
                personsInput,
                ConsumptionInputHandler(this, this@CustomerCreationConsumptionFragment)
            )
        }

        // Both tariff inputs are given the separator of the same symbols that decimalFormat
        // formats with.
        val decimalSeparator = symbols.decimalSeparator
        binding?.apply {
            TextWatcherUtils.setDecimalSeparator(electricityInput, decimalSeparator)
            TextWatcherUtils.addTextWatcher(
                electricityInput,
                ElectricityTariffWatcher(this@CustomerCreationConsumptionFragment, decimalFormat)
            )
            electricityInput.setOnEditorActionListener(
                EditorActionListener(this@CustomerCreationConsumptionFragment)
            )
        }

        val feedInDecimalSeparator = symbols.decimalSeparator
        binding?.apply {
            TextWatcherUtils.setDecimalSeparator(feedInInput, feedInDecimalSeparator)
            TextWatcherUtils.addTextWatcher(
                feedInInput,
                FeedInTariffWatcher(0, this@CustomerCreationConsumptionFragment, decimalFormat)
            )
            feedInInput.setOnEditorActionListener(
                EditorDoneListener(this@CustomerCreationConsumptionFragment)
            )
        }

        binding?.apply {
            submitButton.setOnClickListener(
                DatePickerToggleClickListener(this@CustomerCreationConsumptionFragment, 0)
            )
        }

        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and registered anew on the next onViewCreated.
        sharedViewModel.settings
            .observe(viewLifecycleOwner, ConsumptionSettingsHandler(this@CustomerCreationConsumptionFragment))

        sharedViewModel.cancelEvent
            .observe(viewLifecycleOwner, CustomerRefreshAction(this@CustomerCreationConsumptionFragment))

        getConsumptionViewModel().messageEvent
            .observe(viewLifecycleOwner, Observer { RadioSelectionFunction(this@CustomerCreationConsumptionFragment).invoke(it) })

        getConsumptionViewModel().dailyProfileState
            .observe(viewLifecycleOwner, Observer { SpinnerPopulator(this@CustomerCreationConsumptionFragment).invoke(it) })

        getConsumptionViewModel().yearlyConsumptionState
            .observe(
                viewLifecycleOwner,
                YearlyConsumptionStateHandler(this@CustomerCreationConsumptionFragment)
            )

        getConsumptionViewModel().consumptionKwhText
            .observe(
                viewLifecycleOwner,
                ConsumptionStateListener(this@CustomerCreationConsumptionFragment, 1)
            )

        getConsumptionViewModel().additionalConsumersState
            .observe(
                viewLifecycleOwner,
                Observer { CheckboxSyncFunction(this@CustomerCreationConsumptionFragment).invoke(it) }
            )

        getConsumptionViewModel().electricityState
            .observe(
                viewLifecycleOwner,
                ElectricityStateHandler(this@CustomerCreationConsumptionFragment)
            )

        getConsumptionViewModel().feedInState
            .observe(
                viewLifecycleOwner,
                FeedInStateHandler(this@CustomerCreationConsumptionFragment)
            )

        getConsumptionViewModel().consumptionState
            .observe(
                viewLifecycleOwner,
                ConsumptionHeaderUpdateListener(this@CustomerCreationConsumptionFragment)
            )

        // Load the stored settings and publish each section to its state
        val viewModel = getConsumptionViewModel()
        // currentValues is replaced by one storedValues() snapshot, and every LiveData below is
        // set from it. Because this runs in onViewCreated, before the view lifecycle is started,
        // the observers above receive these values once it starts.
        viewModel.currentValues = viewModel.storedValues()
        viewModel.messageEvent.value = viewModel.currentValues.dailyProfile.dailyProfileId
        // The yearly kWh value is published as text for the consumptionKwhText observer.
        viewModel.consumptionKwhText.value = viewModel.currentValues.yearlyConsumption.yearlyConsumptionKwh.toString()
        viewModel.dailyProfileState.value = viewModel.currentValues.dailyProfile
        viewModel.yearlyConsumptionState.value = viewModel.currentValues.yearlyConsumption
        viewModel.additionalConsumersState.value = viewModel.currentValues.additionalConsumers
        viewModel.electricityState.value = viewModel.currentValues.electricity
        viewModel.feedInState.value = viewModel.currentValues.feedIn
    }
}
