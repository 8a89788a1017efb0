// View accessors of layout activity_customer_send_results, as the Kotlin Android Extensions plugin
// generated them: one property per view id the code names, looked up in the activity's content view.
package kotlinx.android.synthetic.main.activity_customer_send_results

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.telnevio.installer.R

/**
 * Each getter runs findViewById again on every read, with no caching, and takes its type from the
 * declared property type. So the activity must already show this layout, and a view of another
 * class under the same id fails with a cast error when read.
 */
val Activity.peakPowerPlant: TextView get() = findViewById(R.id.peakPowerPlant)
val Activity.annualSavingsPlant: TextView get() = findViewById(R.id.annualSavingsPlant)
val Activity.annualElectricityCostSavingsPlant: TextView get() = findViewById(R.id.annualElectricityCostSavingsPlant)
val Activity.annualCO2AvoidancePlant: TextView get() = findViewById(R.id.annualCO2AvoidancePlant)
val Activity.selfSufficiencyQuotaPlant: TextView get() = findViewById(R.id.selfSufficiencyQuotaPlant)
/**
 * The storage figures repeat the plant figures above under their own ids, so each group is written
 * through its own accessors.
 */
val Activity.annualSavingsStorage: TextView get() = findViewById(R.id.annualSavingsStorage)
val Activity.annualElectricityCostSavingsStorage: TextView get() = findViewById(R.id.annualElectricityCostSavingsStorage)
val Activity.annualCO2AvoidanceStorage: TextView get() = findViewById(R.id.annualCO2AvoidanceStorage)
val Activity.selfSufficiencyQuotaStorage: TextView get() = findViewById(R.id.selfSufficiencyQuotaStorage)
/**
 * These two ids are looked up independently, and nothing here ties the empty-state text to the
 * list's content.
 */
val Activity.tvNoTemplates: TextView get() = findViewById(R.id.tvNoTemplates)
val Activity.rclTemplates: RecyclerView get() = findViewById(R.id.rclTemplates)
val Activity.progressSend: ProgressBar get() = findViewById(R.id.progressSend)
val Activity.cbConfirmSend: CheckBox get() = findViewById(R.id.cbConfirmSend)
val Activity.sendButton: Button get() = findViewById(R.id.sendButton)
