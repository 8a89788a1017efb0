// View accessors of layout fragment_history_energy_dashborad, as the Kotlin Android Extensions plugin
// generated them for a Fragment: one property per view id the code names, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_history_energy_dashborad

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import de.telnevio.installer.R
import de.telnevio.installer.features.plantenergybalance.valnevia.view.HistoryCalenderTabsView
import de.telnevio.installer.features.plantenergybalance.view.EnergyItemInfoView
import de.telnevio.installer.features.plantenergybalance.view.PlantEnergyInfoView

/**
 * Each getter calls requireView() and searches the fragment's view again on every read. It throws
 * IllegalStateException outside the span between onCreateView and onDestroyView, and frequent
 * callers such as chart updates may keep the result in a local.
 */
val Fragment.plantEnergyInfoView: PlantEnergyInfoView get() = requireView().findViewById(R.id.plantEnergyInfoView)
val Fragment.historyCalenderTabs: HistoryCalenderTabsView get() = requireView().findViewById(R.id.historyCalenderTabs)
val Fragment.tvCalenderText: TextView get() = requireView().findViewById(R.id.tvCalenderText)
/**
 * The accessor declares this view as a LinearLayout, so the view under this id must be one or a
 * subclass, or the read fails with a cast error.
 */
val Fragment.swipeableLinearLayout: LinearLayout get() = requireView().findViewById(R.id.swipeableLinearLayout)
/**
 * The two charts are MPAndroidChart types, a LineChart and a BarChart under separate ids, each
 * reached on its own.
 */
val Fragment.daysWeekChart: LineChart get() = requireView().findViewById(R.id.daysWeekChart)
val Fragment.barChart: BarChart get() = requireView().findViewById(R.id.barChart)
val Fragment.btnProfile: Button get() = requireView().findViewById(R.id.btnProfile)
/**
 * The six history rows all use EnergyItemInfoView and differ only by id, so a value written
 * through the wrong accessor lands in the wrong row without any error.
 */
val Fragment.itemPlantHistoryProduction: EnergyItemInfoView get() = requireView().findViewById(R.id.itemPlantHistoryProduction)
val Fragment.itemPlantHistoryConsumption: EnergyItemInfoView get() = requireView().findViewById(R.id.itemPlantHistoryConsumption)
val Fragment.itemPlantHistoryBatteryCharging: EnergyItemInfoView get() = requireView().findViewById(R.id.itemPlantHistoryBatteryCharging)
val Fragment.itemPlantHistoryBatteryDischarging: EnergyItemInfoView get() = requireView().findViewById(R.id.itemPlantHistoryBatteryDischarging)
val Fragment.itemPlantHistoryGridFeedIn: EnergyItemInfoView get() = requireView().findViewById(R.id.itemPlantHistoryGridFeedIn)
val Fragment.itemPlantHistoryGridSuppliedPower: EnergyItemInfoView get() = requireView().findViewById(R.id.itemPlantHistoryGridSuppliedPower)
