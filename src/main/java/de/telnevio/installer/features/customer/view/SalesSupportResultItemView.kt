/*
 * A horizontal row, inflated from view_sales_support_result_item, that shows a title and a value.
 * The title comes from the resultItemTitle XML attribute. The value is set from code, and its
 * color depends on which setter is called.
 */
package de.telnevio.installer.features.customer.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import de.telnevio.installer.R

/**
 * One line of the profitability results: its title (attribute resultItemTitle) and the value, shown
 * as a benefit of the plant (setBenefitItemValue), a benefit for the customer
 * (setCustomerBenefitItemValue) or a cost (setBenefitCostValue).
 */
class SalesSupportResultItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val title: TextView
    private val value: TextView

    init {
        orientation = HORIZONTAL
        View.inflate(context, R.layout.view_sales_support_result_item, this)
        title = findViewById(R.id.tvResultItemTitle)
        value = findViewById(R.id.tvResultItemValue)
        // An absent attribute gives null and leaves the title empty; recycle returns the
        // TypedArray, which must not be used afterwards.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SalesSupportResultItemView)
        title.text = attributes.getString(R.styleable.SalesSupportResultItemView_resultItemTitle)
        attributes.recycle()
    }

    /**
     * Reads back the text that the last setter put in.
     */
    val valueText: CharSequence get() = value.text

    fun setBenefitItemValue(text: String) = show(text, BENEFIT)

    fun setCustomerBenefitItemValue(text: String) = show(text, CUSTOMER_BENEFIT)

    fun setBenefitCostValue(text: String) = show(text, COST)

    private fun show(text: String, color: Int) {
        value.text = text
        value.setTextColor(color)
    }

    /**
     * Parsed once when the class is first used, and shared by all rows.
     */
    private companion object {
        val BENEFIT = Color.parseColor("#2E7D32")
        val CUSTOMER_BENEFIT = Color.parseColor("#1565C0")
        val COST = Color.parseColor("#C62828")
    }
}
