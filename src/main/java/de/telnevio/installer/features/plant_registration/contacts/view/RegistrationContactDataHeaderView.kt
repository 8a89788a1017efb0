/*
 * A collapsible section header whose look depends on two stored states: open or closed, and filled
 * or not filled. Changing either state repaints the whole header, so callers can set them in any
 * order. While open, the filled state has no visible effect.
 */
package de.telnevio.installer.features.plant_registration.contacts.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import de.telnevio.installer.R
import kotlinx.android.synthetic.main.view_contacts_data_header.view.*

class RegistrationContactDataHeaderView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    enum class HeaderState {
        OPEN,
        CLOSED
    }
    enum class DataState{
        FILLED,
        NOT_FILLED
    }

    // Kept so setHeaderDataStatus can repaint with the current open or closed look.
    private var headerStatus: HeaderState
    private var headerDataStatus : DataState
    // The layout must be inflated before tvHeaderTitle is used, and headerDataStatus must be set
    // before setHeaderStatus runs, because the CLOSED branch reads it.
    init {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.RegistrationContactDataHeaderView
            )
        inflate(context, R.layout.view_contacts_data_header, this)
        // First styleable attribute holds the header title
        tvHeaderTitle.text = typedArray.getString(0)
        headerDataStatus = DataState.NOT_FILLED
        headerStatus = HeaderState.CLOSED
        setHeaderStatus(headerStatus)
        // Recycled only after the title string has been read out.
        typedArray.recycle()
    }

    // Every call sets font, size, colours, divider and arrow again, so the result never depends on
    // the previous state.
    fun setHeaderStatus(status:HeaderState){
        headerStatus = status
        when (status) {
            // Open look: demibold title in almost black with an up arrow and no divider, whatever
            // the data state.
            HeaderState.OPEN -> {
                val custom_font = ResourcesCompat.getFont(context, R.font.custom_sma_demibold)
                tvHeaderTitle.setTextColor(ContextCompat.getColor(context,R.color.sma_almost_black))
                tvHeaderTitle.typeface = custom_font
                tvHeaderTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                viewHeaderDivider.visibility = View.GONE
                tvHeaderTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context,R.drawable.ico_arrow_up), null)
            }
            // Closed look: regular font, a visible divider and a down arrow. Violet title and
            // divider mark a filled section; otherwise the title is almost black over a gray
            // divider.
            HeaderState.CLOSED -> {
                val custom_font = ResourcesCompat.getFont(context, R.font.custom_sma_regular)
                tvHeaderTitle.typeface = custom_font
                tvHeaderTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                viewHeaderDivider.visibility = View.VISIBLE
                if(headerDataStatus == DataState.FILLED){
                    tvHeaderTitle.setTextColor(ContextCompat.getColor(context,R.color.sma_violet))
                    viewHeaderDivider.setBackgroundColor(ContextCompat.getColor(context,R.color.sma_violet))
                }else{
                    tvHeaderTitle.setTextColor(ContextCompat.getColor(context,R.color.sma_almost_black))
                    viewHeaderDivider.setBackgroundColor(ContextCompat.getColor(context,R.color.sma_gray_divider))
                }
                tvHeaderTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context,R.drawable.ico_arrow_down), null)
            }
        }
    }

    // Repaints with the stored header state, so marking data filled while the header is open only
    // shows once it closes.
    fun setHeaderDataStatus(status: DataState){
        headerDataStatus = status
        setHeaderStatus(headerStatus)
    }
}
