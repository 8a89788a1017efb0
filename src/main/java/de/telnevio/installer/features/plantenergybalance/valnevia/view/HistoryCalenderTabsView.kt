/*
 * Renders four period tabs (day, week, month, year) in a horizontal layout, keeps one of them
 * styled as selected and records its period in selectedType. Construction inflates the layout,
 * binds the buttons and marks the day tab selected, so the drawables and colors have to be loaded
 * before that first selection. Callers attach their own click listener per tab. The week, month
 * and year handlers run the caller's listener, then restyle the tabs and update selectedType. Tabs
 * can be hidden or shown by period without changing the selection.
 */
package de.telnevio.installer.features.plantenergybalance.valnevia.view

import app.valnevia.ui.DayClickListener
import databinding.ViewHistoryCalenderTabsBinding
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import de.telnevio.apps.android.core.entity.HistoryPeriod
import de.telnevio.installer.R

class HistoryCalenderTabsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    // UI Elements
    private val tabButtons: ViewHistoryCalenderTabsBinding

    // Colors and Styling
    val disabledImg: Drawable?
    val enabledImg: Drawable?
    private val deactiveTextColor: Int
    private val activeTextColor: Int

    // State
    var selectedType: HistoryPeriod = HistoryPeriod.DAY
        /**
         * Only this class changes the value, through selectDayTab and the week, month and year
         * click handlers; hiding a tab with setTabInvisible leaves it as it was.
         */
        private set

    init {
        // Initialize drawables
        disabledImg = ResourcesCompat.getDrawable(context.resources, R.drawable.button_style_white_fill, null)
        enabledImg = ResourcesCompat.getDrawable(context.resources, R.drawable.button_style_turquoise_fill, null)

        // Initialize colors
        deactiveTextColor = context.getColor(R.color.historyCalenderTabsDeActiveTextColor)
        activeTextColor = context.getColor(R.color.colorWhite)

        // Inflate layout
        inflate(context, R.layout.view_history_calender_tabs, this)

        // Initialize UI components; a missing button throws with its resource name
        tabButtons = ViewHistoryCalenderTabsBinding.bind(this)

        // Default selection
        selectedType = HistoryPeriod.DAY
        // This has to stay last in init, because it reads tabButtons, both drawables and both text
        // colors, which are unassigned before this point.
        selectDayTab()
    }

    // Tab Selection Methods
    private fun setButtonActive(btn: Button) {
        btn.setBackground(enabledImg)
        btn.setTextColor(activeTextColor)
    }

    private fun setButtonDeactive(btn: Button) {
        btn.setBackground(disabledImg)
        btn.setTextColor(deactiveTextColor)
    }

    fun selectDayTab() {
        with(tabButtons) {
            setButtonActive(btnDay)
            setButtonDeactive(btnWeek)
            setButtonDeactive(btnMonth)
            setButtonDeactive(btnYear)
        }
        selectedType = HistoryPeriod.DAY
    }

    // Click Listeners
    fun setDayButtonCLickListener(listener: OnClickListener) {
        // The day tab hands the caller's listener and this view to DayClickListener, instead of
        // wrapping the listener inline like the other three tabs.
        tabButtons.btnDay.setOnClickListener(DayClickListener(listener, this))
    }

    fun setWeekButtonCLickListener(listener: OnClickListener) {
        with(tabButtons) {
            btnWeek.setOnClickListener {
                // The caller's listener runs before the restyle and the selectedType update, so
                // inside it selectedType still reports the previous period.
                listener.onClick(it)
                setButtonActive(btnWeek)
                setButtonDeactive(btnDay)
                setButtonDeactive(btnMonth)
                setButtonDeactive(btnYear)
                selectedType = HistoryPeriod.WEEK
            }
        }
    }

    fun setMonthButtonCLickListener(listener: OnClickListener) {
        with(tabButtons) {
            btnMonth.setOnClickListener {
                listener.onClick(it)
                setButtonActive(btnMonth)
                setButtonDeactive(btnDay)
                setButtonDeactive(btnWeek)
                setButtonDeactive(btnYear)
                selectedType = HistoryPeriod.MONTH
            }
        }
    }

    fun setYearButtonCLickListener(listener: OnClickListener) {
        with(tabButtons) {
            btnYear.setOnClickListener {
                listener.onClick(it)
                setButtonActive(btnYear)
                setButtonDeactive(btnWeek)
                setButtonDeactive(btnMonth)
                setButtonDeactive(btnDay)
                selectedType = HistoryPeriod.YEAR
            }
        }
    }

    // Visibility Control
    fun setTabInvisible(type: HistoryPeriod) {
        with(tabButtons) {
            // Any period other than DAY, WEEK or MONTH, including TOTAL, falls to the else branch
            // and hides the year button.
            when (type) {
                HistoryPeriod.DAY -> btnDay.visibility = GONE
                HistoryPeriod.WEEK -> btnWeek.visibility = GONE
                HistoryPeriod.MONTH -> btnMonth.visibility = GONE
                else -> btnYear.visibility = GONE
            }
        }
    }

    fun setTabVisible(type: HistoryPeriod) {
        with(tabButtons) {
            // This mirrors setTabInvisible, so passing TOTAL here makes the year button visible.
            when (type) {
                HistoryPeriod.DAY -> btnDay.visibility = VISIBLE
                HistoryPeriod.WEEK -> btnWeek.visibility = VISIBLE
                HistoryPeriod.MONTH -> btnMonth.visibility = VISIBLE
                else -> btnYear.visibility = VISIBLE
            }
        }
    }

    companion object {
        const val DEFAULT_TAB = 0
    }

    /** The tabs' periods under the name the history tab uses for them. */
    object Type {
        val DAY = HistoryPeriod.DAY
        val WEEK = HistoryPeriod.WEEK
        val MONTH = HistoryPeriod.MONTH
        val YEAR = HistoryPeriod.YEAR
    }
}
