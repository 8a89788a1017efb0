/*
 * Compound view that shows a title from the energyItemTitle XML attribute and a value whose unit
 * is drawn smaller and in the regular font. Power readings go through formatPower and energy
 * readings through formatEnergy. A null or NaN reading shows "--" with a fixed unit instead. Every
 * displayed value, including the initial one, is built by formatValue from the two spans created
 * in init.
 */
package de.telnevio.installer.features.plantenergybalance.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.binding.EnergyItemBinding
import de.telnevio.installer.R
import androidx.core.content.res.ResourcesCompat
import app.typeface.TypefaceSpan
import app.ui.formatEnergy
import app.ui.formatPower

class EnergyItemInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private val binding: EnergyItemBinding
    private val smallUnitSpan: RelativeSizeSpan
    private val typefaceSpan: TypefaceSpan

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.energy_item, this)
        binding = EnergyItemBinding.bind(view)
        // Both spans must be assigned before the formatValue call below, which attaches them to
        // the initial text.
        smallUnitSpan = RelativeSizeSpan(0.8888889f)
        typefaceSpan = TypefaceSpan(Typeface.create(ResourcesCompat.getFont(context, R.font.regular), Typeface.NORMAL))

        val array = context.obtainStyledAttributes(attrs, R.styleable.EnergyItemInfoView)
        val title = array.getString(R.styleable.EnergyItemInfoView_energyItemTitle)
        binding.title.text = title
        // Placeholder shown until a setter runs.
        binding.value.text = formatValue("--", "W")

        array.recycle()
    }

    fun setEnergyItemValue(value: Double?) {
        // NaN is treated like a missing reading rather than passed to the formatter.
        binding.value.text = if (value != null && !value.isNaN()) {
            val (formattedValue, unit) = formatPower(value)
            formatValue(formattedValue, unit)
        } else {
            formatValue("--", "W")
        }
    }

    fun setEnergyItemValueHours(value: Double? = null) {
        binding.value.text = if (value != null && !value.isNaN()) {
            // The formatter's unit is shown (Wh below 10 kWh), so 8300 Wh does not read as 8300 kWh.
            val (formattedValue, unit) = formatEnergy(value)
            formatValue(formattedValue, unit)
        } else {
            // The empty-state unit here is kWh, unlike the W used for power.
            formatValue("--", "kWh")
        }
    }

    fun formatValue(value: String, unit: String): SpannableString {
        val valueString = SpannableString("$value $unit")
        // The unit after the space gets the smaller, regular-font styling
        val start = value.length + 1
        // Example: value "12.5" and unit "kW" give "12.5 kW", so start is 5 and end is 7, the end
        // of the string.
        val end = unit.length + value.length + 1
        valueString.setSpan(typefaceSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        valueString.setSpan(smallUnitSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return valueString
    }
}
