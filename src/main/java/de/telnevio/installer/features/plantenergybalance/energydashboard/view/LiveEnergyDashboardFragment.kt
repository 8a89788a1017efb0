/*
 * Shows a live energy dashboard for one plant: the current PV generation, the plant details,
 * per-flow energy values, and percentage rings for battery charge, self-consumption and autarky.
 * On creation it first fills the views from the arguments passed to newInstance, then draws empty
 * charts. It registers observers on the activity-shared EnergyBalanceViewModel, and each emission
 * rewrites the text views and redraws the matching PieChart through setupPieChart. Two pieces of
 * state link the observers: lastPVGeneration, the last known generation, and peakPowerText, the
 * cached peak power label. Swipe-to-refresh and the profile button forward to the ViewModel.
 */
package de.telnevio.installer.features.plantenergybalance.energydashboard.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.extension.concatenate
import de.telnevio.installer.base.presentation.view.extension.latestTimeUpdate
import de.telnevio.installer.base.presentation.view.extension.toWattUnitLiveEnergy
import de.telnevio.installer.base.presentation.view.ui.LoadingView
import de.telnevio.installer.features.login.view.LoginActivity
import de.telnevio.installer.features.plantenergybalance.view.EnergyItemInfoView
import de.telnevio.installer.features.plantenergybalance.view.PlantEnergyInfoView
import de.telnevio.installer.features.plantenergybalance.viewmodel.EnergyBalanceViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.text.DecimalFormat

class LiveEnergyDashboardFragment : Fragment() {

    /**
     * Koin's sharedViewModel scopes this ViewModel to the host activity, so other fragments of
     * that activity see the same plant and live data.
     */
    private val sharedViewModel: EnergyBalanceViewModel by sharedViewModel()
    /**
     * NaN means no generation value is known yet. Live updates overwrite it with each valid
     * reading, so later empty readings fall back to it.
     */
    private var lastPVGeneration = Double.NaN
    /**
     * Empty until the plant observer runs. Cached so the live-data success branch can restore the
     * peak label after a "-- W" state.
     */
    private var peakPowerText: CharSequence = ""
    /**
     * One LoadingView instance is kept and reused for every show/dismiss pair driven by onLoading.
     */
    private val loadingView = LoadingView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_live_energy_dashboard, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bundle.getDouble returns 0.0 when the key is absent, so NaN results only when there are
        // no arguments at all.
        lastPVGeneration =
            arguments?.getDouble(LAST_PV_GENERATION) ?: Double.NaN

        requireView().findViewById<PlantEnergyInfoView>(R.id.plantEnergyInfoView)
            .setCurrentPower(lastPVGeneration?.toWattUnitLiveEnergy()?.concatenate() ?: "--")

        requireView().findViewById<TextView>(R.id.tvCurrentProductionValue).text =
            lastPVGeneration.toWattUnitLiveEnergy().concatenate()

        requireView()
            .findViewById<EnergyItemInfoView>(R.id.viewProductionItem)
            .setEnergyItemValue(lastPVGeneration)

        // LiveData delivers to these observers only once the view lifecycle is started. The
        // zero-value charts drawn below are therefore set up before the first data arrives and
        // replaced by it.
        observeSolroLioEntity()

        observePlantLiveEnergyData()

        initProfileButton()

        initSwipeLiveEnergy()

        val productionChart = requireView().findViewById<PieChart>(R.id.currentPowerChart)
        // Every chart starts at 0 out of 100, an empty ring, until data comes in. Only the
        // production chart is drawn as a half circle.
        setupPieChart(productionChart, 0f, isHalf = true)
        val batteryChargedChart = requireView().findViewById<PieChart>(R.id.chartBatteryCharged)
        setupPieChart(batteryChargedChart, 0f, isHalf = false)

        val autarkyChart = requireView().findViewById<PieChart>(R.id.chartAutarky)
        setupPieChart(autarkyChart, 0f, isHalf = false)

        val selfConsumptionChart = requireView().findViewById<PieChart>(R.id.chartSelfConsumption)
        setupPieChart(selfConsumptionChart, 0f, isHalf = false)
    }

    private fun initSwipeLiveEnergy() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLiveEnergy).setOnRefreshListener {
            // The spinner is cleared at once because loading progress is shown by the LoadingView
            // dialog through onLoading instead.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLiveEnergy).isRefreshing =
                false
            sharedViewModel.onRefresh()
        }
    }

    /**
     * Rebuilds a chart's data from scratch on every call, so calling it repeatedly with new values
     * simply replaces the previous ring. Example: percentage 42 and total 100 give segments of 42
     * and 58, drawn as 42% and 58% of the ring.
     */
    @Suppress("MagicNumber")
    private fun setupPieChart(
        pieChart: PieChart,
        percentage: Float,
        total: Float = 100F,
        isHalf: Boolean
    ) {
        // The charts are display-only, so touch and rotation are turned off.
        pieChart.isTouchEnabled = false
        pieChart.isRotationEnabled = false
        pieChart.description.isEnabled = false
        pieChart.setDrawEntryLabels(false)
        pieChart.legend.isEnabled = false
        pieChart.setUsePercentValues(true)
        pieChart.setDrawCenterText(false)
        if (isHalf) {
            pieChart.maxAngle = 180f // Minimum = 90f, Maximum = 360f
            // Together with the 180-degree sweep, this draws the chart as a semicircle starting at
            // the 180-degree position.
            pieChart.rotationAngle = 180f
        }
        val entryList = ArrayList<PieEntry>().apply {
            // The entry order matches the color list below: the first color fills the value and
            // the second fills the remainder up to total.
            add(PieEntry(percentage, "", 0))
            add(PieEntry(total - percentage, "", 1))
        }

        val dataSet = PieDataSet(entryList, "").apply {
            colors = mutableListOf(
                ContextCompat.getColor(requireContext(), R.color.sma_violet),
                ContextCompat.getColor(requireContext(), R.color.SMA_light_gray)
            )
        }

        val data = PieData(dataSet).apply {
            setValueFormatter(PercentFormatter())
            // The value labels are hidden by a zero text size and a transparent color, so the
            // percent formatter produces no visible text.
            setValueTextSize(0f)
            setValueTextColor(Color.TRANSPARENT)
        }

        pieChart.data = data
        pieChart.transparentCircleRadius = 20f
        pieChart.holeRadius = 30f
        // Forces a redraw, because the data object was replaced.
        pieChart.invalidate()
    }

    private fun initProfileButton() {
        requireView().findViewById<Button>(R.id.btnProfile).setOnClickListener {
            sharedViewModel.onProfileButtonCLicked()
        }
    }

    /**
     * Fills the plant header on every plant emission. It also stores the formatted peak power in
     * peakPowerText for reuse by the live-data observer.
     */
    private fun observeSolroLioEntity() {
        sharedViewModel.plantObservableResource.observe(viewLifecycleOwner, Observer { plantEntity ->
            peakPowerText = plantEntity.installation.peakPower
                .toWattUnitLiveEnergy().concatenate()
            requireView().findViewById<TextView>(R.id.tvProductionPeekPower).text = peakPowerText
            requireView().findViewById<PlantEnergyInfoView>(R.id.plantEnergyInfoView)
                .setPlantName(plantEntity.plantName)
            requireView().findViewById<PlantEnergyInfoView>(R.id.plantEnergyInfoView)
                .setPlantLocation(plantEntity.location.oneLineAddress)
            requireView().findViewById<PlantEnergyInfoView>(R.id.plantEnergyInfoView)
                .setPeekPower(plantEntity.installation.dcPowerInputMax)
            // The image link comes from the fragment arguments, not from the plant entity. A
            // missing key gives an empty string.
            requireView().findViewById<PlantEnergyInfoView>(R.id.plantEnergyInfoView)
                .setImageLink(
                    arguments?.getString(PLANT_LARGE_IMAGE_LINK).orEmpty()
                )
        })
    }

    /**
     * Observes two sources: the live energy resource, which has separate callbacks for success,
     * loading and error states, and pieChartValues, which feeds the half production chart.
     */
    @Suppress("LongMethod")
    private fun observePlantLiveEnergyData() {
        // Observed with viewLifecycleOwner, so the callback is removed together with the view on
        // onDestroyView.
        sharedViewModel.liveEnergyDashboard.observe(
            viewLifecycleOwner,
            onSuccess = { liveEnergyEntity ->
                // Fall back to the last known generation when the live value is missing
                val plantPVGeneration =
                    if (liveEnergyEntity.pvGeneration != null &&
                        liveEnergyEntity.pvGeneration?.isNaN() == false
                    ) {
                        // A valid reading is remembered, so a later null or NaN reading keeps
                        // showing this value instead of blanking.
                        lastPVGeneration = liveEnergyEntity.pvGeneration ?: Double.NaN
                        liveEnergyEntity.pvGeneration
                    } else {
                        lastPVGeneration
                    }
                if (plantPVGeneration != null && !plantPVGeneration.isNaN()) {
                    // Reached with a live or remembered value. It resets the texts and full
                    // opacity in case an earlier emission had dimmed them.
                    requireView().findViewById<TextView>(R.id.tvCurrentProductionValue).text =
                        plantPVGeneration.toWattUnitLiveEnergy().concatenate()
                    requireView().findViewById<TextView>(R.id.tvCurrentProductionValue).alpha = 1f
                    requireView().findViewById<TextView>(R.id.tvMinimumPower).setText(R.string.energy_balance_zero_power)
                    requireView().findViewById<TextView>(R.id.tvMinimumPower).alpha = 1f
                    requireView().findViewById<TextView>(R.id.tvProductionPeekPower).text = peakPowerText
                    requireView().findViewById<TextView>(R.id.tvProductionPeekPower).alpha = 1f
                } else {
                    // These views are dimmed and set to "-- W" here. The success branch above
                    // restores them once a real value returns.
                    requireView().findViewById<TextView>(R.id.tvCurrentProductionValue).text = "-- W"
                    // Half opacity marks the values as unavailable. This only happens when no
                    // valid generation has been seen since the fragment was created.
                    requireView().findViewById<TextView>(R.id.tvCurrentProductionValue).alpha = 0.5f
                    requireView().findViewById<TextView>(R.id.tvMinimumPower).text = "-- W"
                    requireView().findViewById<TextView>(R.id.tvMinimumPower).alpha = 0.5f
                    requireView().findViewById<TextView>(R.id.tvProductionPeekPower).text = "-- W"
                    requireView().findViewById<TextView>(R.id.tvProductionPeekPower).alpha = 0.5f
                }

                requireView().findViewById<PlantEnergyInfoView>(R.id.plantEnergyInfoView)
                    .setCurrentPower(plantPVGeneration?.toWattUnitLiveEnergy()?.concatenate() ?: "--")

                val lastUpdate = liveEnergyEntity.time.latestTimeUpdate()
                requireView().findViewById<PlantEnergyInfoView>(R.id.plantEnergyInfoView)
                    .setLastUpdate(
                        lastUpdate
                    )



                requireView().findViewById<EnergyItemInfoView>(R.id.viewConsumptionItem)
                    .setEnergyItemValue(liveEnergyEntity.totalConsumption)
                requireView().findViewById<EnergyItemInfoView>(R.id.viewProductionItem)
                    .setEnergyItemValue(plantPVGeneration)
                requireView().findViewById<EnergyItemInfoView>(R.id.viewBatteryChargingItem)
                    .setEnergyItemValue(liveEnergyEntity.batteryCharging)
                requireView().findViewById<EnergyItemInfoView>(R.id.viewBatteryDisChargingItem)
                    .setEnergyItemValue(liveEnergyEntity.batteryDischarging)
                requireView().findViewById<EnergyItemInfoView>(R.id.viewGridSuppliedPower)
                    .setEnergyItemValue(liveEnergyEntity.gridConsumption)
                requireView().findViewById<EnergyItemInfoView>(R.id.viewGridFeedIn)
                    .setEnergyItemValue(liveEnergyEntity.gridFeedIn)

                val batteryState =
                    if (liveEnergyEntity.batteryStateOfCharge != null &&
                        !liveEnergyEntity.batteryStateOfCharge!!.isNaN()
                    ) {
                        // The pattern gives one decimal digit with at least one integer digit,
                        // e.g. 87.26 becomes "87.3". The state of charge is used unscaled, so it
                        // is taken as already being on a 0–100 scale for the chart.
                        val df = DecimalFormat("#0.0")
                        df.format(liveEnergyEntity.batteryStateOfCharge!!)
                            .also {
                                setupPieChart(
                                    requireView().findViewById<PieChart>(R.id.chartBatteryCharged),
                                    liveEnergyEntity.batteryStateOfCharge!!.toFloat(),
                                    isHalf = false
                                )
                            }
                    } else "--"

                val selfConsumptionRate =
                    if (liveEnergyEntity.selfConsumptionRate != null &&
                        !liveEnergyEntity.selfConsumptionRate!!.isNaN()
                    ) {
                        val df = DecimalFormat("#0.0")
                        // The rate is multiplied by 100 before formatting and charting, so a
                        // fraction is expected here. Example: 0.423 becomes 42.3, shown as
                        // "42.3%", and the ring is filled 42.3 of 100.
                        df.format((liveEnergyEntity.selfConsumptionRate!! * 100).toFloat()).apply {
                            setupPieChart(
                                requireView().findViewById<PieChart>(R.id.chartSelfConsumption),
                                (liveEnergyEntity.selfConsumptionRate!! * 100).toFloat(),
                                isHalf = false
                            )
                        }
                    } else "--"


                val autarkyRate =
                    if (liveEnergyEntity.autarkyRate != null &&
                        !liveEnergyEntity.autarkyRate!!.isNaN()
                    ) {
                        val df = DecimalFormat("#0.0")
                        // Same scaling as the self-consumption rate. For example, 0.8 becomes
                        // "80.0%" and an 80/20 ring.
                        df.format((liveEnergyEntity.autarkyRate!! * 100).toFloat()).also {
                            setupPieChart(
                                requireView().findViewById<PieChart>(R.id.chartAutarky),
                                (liveEnergyEntity.autarkyRate!! * 100).toFloat(),
                                isHalf = false
                            )
                        }
                    } else "--"

                requireView().findViewById<TextView>(R.id.tvBatteryStateValue).text =
                    TextUtils.concat(
                        batteryState,
                        "%"
                    )
                requireView().findViewById<TextView>(R.id.tvSelfConsumptionRate).text =
                    TextUtils.concat(
                        selfConsumptionRate,
                        "%"
                    )
                requireView().findViewById<TextView>(R.id.tvSelfSufficiencyQuota).text =
                    TextUtils.concat(
                        autarkyRate,
                        "%"
                    )
            },
            onLoading = {
                switchLoadingVisibility(it)
            },
            onError = {},
            onNoInternetError = {
                Toast.makeText(context, "No Internet", Toast.LENGTH_SHORT).show()
            },
            onServerError = {
                Toast.makeText(context, "Server is down" + it.errorCode, Toast.LENGTH_SHORT)
                    .show()
            }
        )

        // Pair.first is used as the chart total and Pair.second as the filled part. For example,
        // (5000, 1200) gives segments of 1200 and 3800, about 24% of the half ring.
        sharedViewModel.pieChartValues.observe(viewLifecycleOwner, Observer {
            setupPieChart(
                requireView().findViewById<PieChart>(R.id.currentPowerChart),
                it.second.toFloat(),
                it.first.toFloat(),
                isHalf = true
            )
        })
    }

    /**
     * Driven by the onLoading flag. The dialog is shown in the child fragment manager, so it is
     * tied to this fragment.
     */
    private fun switchLoadingVisibility(isVisible: Boolean) {
        if (isVisible) {
            loadingView.show(childFragmentManager, "Loading")
        } else {
            loadingView.dismiss()
        }
    }

    private fun logout() {
        // Opens the login screen with all intent flags cleared.
        val intent = Intent(context, LoginActivity::class.java).apply {
            flags = 0
        }
        startActivity(intent)
    }

    companion object {
        /**
         * Bundle keys shared by newInstance, which writes them, and onActivityCreated and the
         * plant observer, which read them.
         */
        private const val PLANT_LARGE_IMAGE_LINK = "plant_large_image_link"
        private const val LAST_PV_GENERATION = "last_pv_generation"
        fun newInstance(
            lastPVGeneration: Double,
            largeImageLink: String
        ): LiveEnergyDashboardFragment {
            // The values travel in the fragment arguments, so they remain available when the
            // system recreates the fragment.
            return LiveEnergyDashboardFragment().apply {
                arguments = bundleOf(
                    PLANT_LARGE_IMAGE_LINK to largeImageLink,
                    LAST_PV_GENERATION to lastPVGeneration
                )
            }
        }
    }
}
