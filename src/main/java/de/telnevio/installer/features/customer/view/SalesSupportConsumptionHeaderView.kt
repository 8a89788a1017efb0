/*
 * Inflates a header row made of a label, a hint and a divider, and restyles it whenever
 * headerStatus is written. OPEN hides the label and moves its text into the hint, shown in a
 * demibold 16dp style with an up arrow. CLOSED shows the label again and either sets the gray
 * placeholder or keeps a chosen value in violet, at 18dp with a down arrow. setHintText changes
 * only the text, so callers then write the status or call showHint to get matching colors.
 */
package de.telnevio.installer.features.customer.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import de.telnevio.installer.R
import kotlinx.android.synthetic.main.view_consumption_header.view.*

class SalesSupportConsumptionHeaderView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    // The initializer here does not run the custom setter; the first styling comes from the
    // assignment at the end of init.
    var headerStatus: HeaderState = HeaderState.CLOSED
        set(status) {
            field = status
            when (status) {
                HeaderState.OPEN -> {
                    val openTypeFace = ResourcesCompat.getFont(context, R.font.custom_sma_demibold)
                    tvHeaderLabel.visibility = GONE
                    // Copying the label into the hint is why CLOSED resets a hint equal to the
                    // label text: opening and then closing with no value chosen brings back the
                    // placeholder.
                    tvHeaderHint.text = tvHeaderLabel.text
                    tvHeaderHint.setTextColor(ContextCompat.getColor(context, R.color.sma_almost_black))
                    tvHeaderHint.typeface = openTypeFace
                    tvHeaderHint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                    viewHeaderDivider.visibility = GONE
                    tvHeaderHint.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context,R.drawable.ico_arrow_up),null)
                }
                HeaderState.CLOSED -> {
                    val closeTypeFace = ResourcesCompat.getFont(context, R.font.custom_sma_regular)
                    tvHeaderLabel.visibility = VISIBLE
                    if (tvHeaderHint.text.isEmpty() || tvHeaderHint.text == ""|| tvHeaderHint.text == `tvHeaderLabel`.text) {
                        tvHeaderHint.text = resources.getString(R.string.sales_and_support_consumption_choose)
                        tvHeaderHint.setTextColor(ContextCompat.getColor(context, R.color.sma_gray))
                        viewHeaderDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.sma_gray))
                    } else {
                        setHeaderFilledColor()
                    }
                    // A hint that already reads as the placeholder is not empty and differs from
                    // the label, so the branch above turns it violet; this check puts it back to
                    // gray.
                    if(tvHeaderHint.text == resources.getString(R.string.sales_and_support_consumption_choose)){
                        tvHeaderHint.text = resources.getString(R.string.sales_and_support_consumption_choose)
                        tvHeaderHint.setTextColor(ContextCompat.getColor(context, R.color.sma_gray))
                        viewHeaderDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.sma_gray))
                    }
                    tvHeaderHint.typeface = closeTypeFace
                    tvHeaderHint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                    viewHeaderDivider.visibility = VISIBLE
                    tvHeaderHint.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context,R.drawable.ico_arrow_down),null)
                }
            }
        }

    var headerDataStatus: DataState


    fun setHeaderFilledColor() {
        tvHeaderHint.setTextColor(ContextCompat.getColor(context, R.color.sma_violet))
        viewHeaderDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.sma_violet))
    }



    enum class DataState{
        FILLED,
        NOT_FILLED
    }

    enum class HeaderState {
        OPEN,
        CLOSED
    }

    fun setHintText(text: String) {
        // An empty value falls back to the placeholder, but the colors stay as they are until the
        // status is written again.
        if (text.isNotEmpty()) {
            tvHeaderHint.text = text
        } else {
            tvHeaderHint.text =
                resources.getString(R.string.sales_and_support_consumption_choose)
        }
        tvHeaderHint.invalidate()
    }

    /** The header's state as a call (the consumption fragment sets it so). */
    @JvmName("changeHeaderStatus")
    fun setHeaderStatus(status: HeaderState) {
        headerStatus = status
    }

    /** Shows the hint as a chosen value (violet), unless it is still the placeholder. */
    fun showHint() {
        if (tvHeaderHint.text != resources.getString(R.string.sales_and_support_consumption_choose)) {
            setHeaderFilledColor()
        }
    }

    /** Styles the header again for its state and its hint as it is now. */
    fun updateHint() {
        // Writing the property to itself reruns the whole custom setter.
        headerStatus = headerStatus
    }

    fun setLabelText(text: String) {
        tvHeaderLabel.text = text
    }

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SalesSupportConsumptionHeaderView)
        // Inflating must come before the synthetic views are touched; the typed array is read
        // after it and recycled only at the end.
        inflate(context, R.layout.view_consumption_header, this)
        // Styleable index 0 holds the hint text, index 1 the label text
        tvHeaderHint.text = typedArray.getString(0)
        tvHeaderLabel.text = typedArray.getString(1)
        headerDataStatus = DataState.NOT_FILLED
        // This first write runs the CLOSED styling on the hint from the attributes; a missing hint
        // attribute leaves empty text, which becomes the gray placeholder.
        headerStatus = HeaderState.CLOSED
        typedArray.recycle()
    }
}
