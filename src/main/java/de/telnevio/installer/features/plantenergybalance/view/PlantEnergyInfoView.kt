/*
 * Compound view showing a plant's name, location, current power, last update time, peak power and
 * image. Each text is first seeded from an XML attribute in init and then replaced through its
 * setter. The binding fields do not match their content: the name sits in unit, the location in
 * value, the current power in title, the last update in subtitle and the peak power in status.
 * Peak power is either formatted here from a number, with its unit and a trailing "p" drawn
 * smaller in the regular font, or passed in already styled.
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
import coil.ImageLoader
import coil.load
import app.view.binding.PlantStatusBinding
import de.telnevio.installer.R
import androidx.core.content.res.ResourcesCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.typeface.TypefaceSpan
import app.ui.formatPower

class PlantEnergyInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0), KoinComponent {
    private val unitSpan: RelativeSizeSpan
    private val binding: PlantStatusBinding
    /**
     * Resolved from Koin only on the first setImageLink call.
     */
    private val imageLoader: ImageLoader by lazy { get<ImageLoader>() }
    private val typefaceSpan: TypefaceSpan

    init {
        unitSpan = RelativeSizeSpan(0.7f)
        // Inflated without attaching, so the returned view is the layout's own root rather than
        // this container; it is then added by hand.
        val view = LayoutInflater.from(context).inflate(R.layout.status, this, false)
        addView(view)
        binding = PlantStatusBinding.bind(view)
        typefaceSpan = TypefaceSpan(Typeface.create(ResourcesCompat.getFont(context, R.font.regular), Typeface.NORMAL))

        val array = context.obtainStyledAttributes(attrs, R.styleable.PlantEnergyInfoView)
        with(binding) {
            unit.text = array.getString(R.styleable.PlantEnergyInfoView_plantName)
            value.text = array.getString(R.styleable.PlantEnergyInfoView_plantLocation)
            title.text = array.getString(R.styleable.PlantEnergyInfoView_plantCurrentPower)
            subtitle.text = array.getString(R.styleable.PlantEnergyInfoView_plantLastUpdate)
            status.text = array.getString(R.styleable.PlantEnergyInfoView_plantPeakPower)
            divider.visibility = GONE
        }
        array.recycle()
    }

    /**
     * Returns the status text as shown, spans included.
     */
    val peekPower: CharSequence
        get() = binding.status.text

    fun setPeekPower(value: Float) {
        val (formattedValue, unit) = formatPower(value.toDouble())
        // Example: if formatPower returns "5.2" and "kW", the text is "5.2 kWp", unitStart is 4
        // and unitEnd is 7, so the spans cover "kWp".
        val status = SpannableString("$formattedValue $unit" + "p")
        // The span covers the unit and its "p" suffix
        val unitStart = formattedValue.length + 1
        val unitEnd = unit.length + formattedValue.length + 2
        status.setSpan(typefaceSpan, unitStart, unitEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        status.setSpan(unitSpan, unitStart, unitEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.status.text = status
    }

    fun setLastUpdate(value: String) {
        binding.subtitle.text = value
    }

    fun setPlantName(name: String) {
        binding.unit.text = name
    }

    fun setCurrentPower(value: String) {
        binding.title.text = value
    }

    fun setPlantLocation(value: String) {
        binding.value.text = value
    }

    fun setPeekPower(value: SpannableString) {
        binding.status.text = value
    }

    fun setImageLink(imageLink: String) {
        // The same placeholder covers loading, load errors and an empty link; an empty link skips
        // the loader entirely.
        val placeholder = context.getDrawable(R.drawable.ic_placeholder)
        if (imageLink.isNotEmpty()) {
            binding.icon.load(imageLink, imageLoader) {
                placeholder(placeholder)
                error(placeholder)
            }
        } else {
            binding.icon.setImageDrawable(placeholder)
        }
    }
}
