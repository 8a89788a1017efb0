/*
 * Builds a switch row from an inflated layout, binds its four child views once and styles them
 * from the Toggle XML attributes during init. The enabled attribute is read before the track is
 * tinted, because the checked-track alpha depends on it. The initial checked value is written
 * before the change listener is attached, so inflation fires no callback. After init, the
 * properties read and write the bound views directly. Setting the secondary text re-runs the
 * styling that shows or hides that view.
 */
package de.telnevio.apps.android.ui.components.toggle

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.alpha
import androidx.viewbinding.ViewBindings
import bindings.ToggleViews
import de.telnevio.apps.android.ui.components.R
import extensions.getColorCompat
import extensions.getDrawableCompat
import ui.toggle.ToggleCallbackWrapper
import ui.toggle.ToggleClickListener
import kotlin.math.roundToInt

class SMAExtendedToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    /**
     * Assigned once in init right after inflation; every property and styling step goes through
     * these bound views.
     */
    private val binding: ToggleViews
    /**
     * Stays null until setOnCheckedChangedListener is called, so switch changes made before that
     * reach no callback.
     */
    private var checkedChangeListener: ToggleCallbackWrapper? = null
    /**
     * Remembers the primary appearance read from XML, so that updateSecondaryStyle can restore it
     * after swapping in the secondary-text style.
     */
    private var primaryTextAppearance = R.style.TextAppearance_SMA_Body1Alt

    var checked: Boolean
        get() = binding.toggleSwitch.isChecked
        set(value) {
            binding.toggleSwitch.isChecked = value
        }

    var primaryText: String
        get() = binding.primaryTextView.text.toString()
        set(value) {
            binding.primaryTextView.text = value
        }

    var secondaryText: String
        get() = binding.secondaryText.text.toString()
        set(value) {
            binding.secondaryText.text = value
            // Re-evaluates visibility and primary styling on every assignment; assigning an empty
            // string hides the secondary view.
            updateSecondaryStyle(value)
        }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var tag: String

    init {
        inflate(
            context,
            R.layout.extended_toggle_layout,
            this
        )

        // findRequiredView throws with the missing ID's resource name if the inflated layout lacks
        // any of these four views.
        binding = ToggleViews(
            this@SMAExtendedToggle,
            findRequiredView(R.id.primaryTextView),
            findRequiredView(R.id.secondaryText),
            findRequiredView(R.id.layout),
            findRequiredView(R.id.toggle_switch)
        )

        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.Toggle)

        // Base orientation
        orientation = VERTICAL

        // Enabled
        runCatching {
            // When the attribute is absent, require throws and runCatching swallows the exception,
            // so isEnabled keeps its current value instead of being forced to false.
            require(styledAttrs.hasValue(R.styleable.Toggle_sma_enabled)) { "Attribute not defined in set." }
            isEnabled = styledAttrs.getBoolean(R.styleable.Toggle_sma_enabled, false)
        }

        // Not extended: move the primary text to the front of the layout
        with(binding) {
            val shouldExtend = styledAttrs.getBoolean(R.styleable.Toggle_sma_extended, false)
            // In non-extended mode the primary text moves to index 0 of the inner layout, and its
            // left margin becomes its right margin; for example, a left margin of 16 ends as left
            // 0, right 16.
            if (!shouldExtend) {
                layout.removeView(primaryTextView)
                val params = (primaryTextView.layoutParams as LayoutParams).apply {
                    rightMargin = leftMargin
                    leftMargin = 0
                }
                layout.addView(primaryTextView, 0, params)
            }
        }

        // Layout gravity
        with(binding) {
            val shouldTopAlign = styledAttrs.getBoolean(R.styleable.Toggle_sma_topAlign, false)
            layout.gravity = when (shouldTopAlign) {
                true -> Gravity.TOP
                false -> Gravity.CENTER_HORIZONTAL
            }
        }

        // PrimaryText styling
        with(binding) {
            primaryTextView.text = styledAttrs.getText(R.styleable.Toggle_sma_defaultText)
            // The fallback style applies when the attribute is missing. The color is set after the
            // appearance because setTextAppearance can replace the text color.
            primaryTextAppearance =
                styledAttrs.getResourceId(R.styleable.Toggle_sma_defaultTextAppearance, R.style.TextAppearance_SMA_Body1Alt)
            primaryTextView.setTextAppearance(primaryTextAppearance)

            val colorStateList =
                styledAttrs.getColorStateList(R.styleable.Toggle_sma_defaultTextColor)
            val textColor = colorStateList ?: ContextCompat.getColorStateList(context, R.color.sma_toggle_defaultTextColor)
            primaryTextView.setTextColor(textColor)
        }

        // Toggle styling
        with(binding.toggleSwitch) {
            val toggleActiveColor =
                styledAttrs.getColor(R.styleable.Toggle_sma_toggleActiveColor, context.getColorCompat(R.color.sma_green_600))

            val trackDrawable = StateListDrawable()
            val checkedDrawable = context.getDrawableCompat(R.drawable.sma_toggle_activated)
            val defaultDrawable = context.getDrawableCompat(R.drawable.sma_toggle_default)
            checkedDrawable?.let {
                // The active color's own alpha is scaled by the disabled factor only if the view
                // is disabled at this point. For example, alpha 255 with a factor of 0.5 gives
                // 127.5, rounded to 128. The tint is computed only here.
                val alpha = toggleActiveColor.alpha *
                    if (this@SMAExtendedToggle.isEnabled) 1.0f
                    else ResourcesCompat.getFloat(context.resources, R.dimen.sma_alpha_disabled)
                it.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ColorUtils.setAlphaComponent(toggleActiveColor, alpha.roundToInt()),
                    BlendModeCompat.SRC_IN
                )
            }
            // The unchecked and checked states are mutually exclusive, so exactly one entry
            // matches for any switch state.
            trackDrawable.addState(intArrayOf(-android.R.attr.state_checked), defaultDrawable)
            trackDrawable.addState(intArrayOf(android.R.attr.state_checked), checkedDrawable)
            binding.toggleSwitch.trackDrawable = trackDrawable

            // Resolves to this class's checked property, which writes the switch; it runs before
            // the listener below is attached.
            checked = styledAttrs.getBoolean(R.styleable.Toggle_sma_checked, false)

            // Forwards each change to the block given to setOnCheckedChangedListener.
            setOnCheckedChangeListener { _, isChecked -> checkedChangeListener?.invoke(this@SMAExtendedToggle, isChecked) }
        }

        // SecondaryText styling
        with(binding.secondaryText) {
            text = styledAttrs.getText(R.styleable.Toggle_sma_extendedText)
            setTextAppearance(
                styledAttrs.getResourceId(
                    R.styleable.Toggle_sma_extendedTextAppearance,
                    R.style.TextAppearance_SMA_Body1Alt
                )
            )

            val colorStateList =
                styledAttrs.getColorStateList(R.styleable.Toggle_sma_extendedTextColor)
            val textColor = colorStateList ?: ContextCompat.getColorStateList(context, R.color.sma_toggle_defaultTextColor)
            setTextColor(textColor)

            setOnClickListener(
                ToggleClickListener(this@SMAExtendedToggle)
            )
        }

        // Finish
        styledAttrs.recycle()

        // Update style (case: no extended text set)
        updateSecondaryStyle(secondaryText)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Passes the flag to each child view; the track tint computed in init is not recomputed.
        binding.toggleSwitch.isEnabled = enabled
        binding.secondaryText.isEnabled = enabled
        binding.primaryTextView.isEnabled = enabled
    }

    // Finds a required child view of the inflated layout
    private fun <T : View> findRequiredView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Updates the styling depending on provided [text].
     */
    private fun updateSecondaryStyle(text: String?) {
        // Captures the current text colors before each setTextAppearance call and reapplies them
        // afterwards, so switching the appearance keeps the colors set in init.
        with(binding) {
            // extended text view
            if (text.isNullOrEmpty()) {
                // Null or empty text hides the secondary view and restores the primary appearance
                // taken from XML.
                secondaryText.visibility = View.GONE
                val color = primaryTextView.textColors
                primaryTextView.setTextAppearance(primaryTextAppearance)
                primaryTextView.setTextColor(color)
            } else {
                secondaryText.visibility = View.VISIBLE
                val color = primaryTextView.textColors
                primaryTextView.setTextAppearance(R.style.ToggleStyledSecondaryText)
                primaryTextView.setTextColor(color)
                // When secondary text is present, the inner layout is reset to wrap its content in
                // both directions; the empty branch leaves its params as they are.
                layout.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    /**
     * Sets the checked-change listener. This listener will receive a boolean value when the
     * state of the extended switch changes.
     *
     * @param f block to invoke whenever the checked state of the extended toggle changes
     */
    fun setOnCheckedChangedListener(f: SMAExtendedToggle.(Boolean) -> Unit) {
        // The switch's checked listener set in init invokes the stored wrapper.
        this@SMAExtendedToggle.checkedChangeListener = ToggleCallbackWrapper(f)
    }
}
