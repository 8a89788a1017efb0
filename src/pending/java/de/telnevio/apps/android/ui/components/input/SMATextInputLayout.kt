/*
 * Extends the Material input layout so the number style gets a full-height, vertically centered
 * unit suffix. Two XML flags can clear the error icon or turn its slot into a password-visibility
 * toggle. The inner edit text switches between a normal and an error background whenever the error
 * text or the error-enabled flag changes.
 */
package de.telnevio.apps.android.ui.components.input

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import de.telnevio.apps.android.ui.components.R
import extensions.getDrawableCompat
import app.ui.passwordtoggle.PasswordToggleListener
import app.ui.passwordtoggle.VisibilityLayoutListener

import com.google.android.material.textfield.TextInputLayout

/**
 * Material TextInputLayout with additional features:
 *
 *  - adjusted unit suffix view for the number input style
 *  - optional password visibility icon and disabled error icons
 */
@SuppressLint("CustomViewStyleable")
class SMATextInputLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : TextInputLayout(context, attrs, 0) {

  init {

    // for the number input style, the unit suffix view fills the height and centers its text vertically
    if (attrs?.getStyleAttribute() == R.style.Widget_SMA_NumberTextInputLayout) {

      val unitTextView = suffixTextView!!
      // Assumes the suffix view's parent is a LinearLayout; any other params type would throw
      // ClassCastException.
      val layoutParams = unitTextView.layoutParams as LinearLayout.LayoutParams
      layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
      layoutParams.topMargin =
        unitTextView.resources.getDimension(R.dimen.sma_baseline3dp).toInt()
      unitTextView.layoutParams = layoutParams
      unitTextView.textAlignment = TEXT_ALIGNMENT_GRAVITY
      unitTextView.gravity = Gravity.CENTER_VERTICAL

      val listener = VisibilityLayoutListener(unitTextView)
      unitTextView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputLayout)
    val showPasswordVisibility =
      typedArray.getBoolean(R.styleable.InputLayout_sma_showPasswordVisibility, DEFAULT_VALUE)
    val disableErrorIcons =
      typedArray.getBoolean(R.styleable.InputLayout_sma_disableErrorIcons, DEFAULT_VALUE)
    typedArray.recycle()

    // The flags are applied in this order, so when both are true the password icon set below
    // replaces the cleared error icon.
    if (disableErrorIcons) {
      errorIconDrawable = null
      errorIconOnClickListener = null
    }
    if (showPasswordVisibility) {
      errorIconDrawable = context.getDrawableCompat(R.drawable.sma_vector_password_visibility)
      errorIconOnClickListener = PasswordToggleListener(this)
    }
  }

  /**
   * Only a null error counts as no error, so setError("") with errors enabled still gets the error
   * background.
   */
  override fun setError(error: CharSequence?) {
    super.setError(error)
    editText?.background = if (error == null) {
      resources.getDrawable(R.drawable.sma_edit_text_background, null)
    } else {
      if (isErrorEnabled) {
        resources.getDrawable(R.drawable.sma_edit_text_background_error, null)
      } else {
        resources.getDrawable(R.drawable.sma_edit_text_background, null)
      }
    }
  }
  override fun setErrorEnabled(enabled: Boolean) {
    super.setErrorEnabled(enabled)
    // Reads the error through the getter after the super call. Disabling always restores the
    // normal background, while enabling shows the error background only if an error is already
    // present.
    editText?.background = if (error == null) {
      resources.getDrawable(R.drawable.sma_edit_text_background, null)
    } else {
      if (enabled) {
        resources.getDrawable(R.drawable.sma_edit_text_background_error, null)
      } else {
        resources.getDrawable(R.drawable.sma_edit_text_background, null)
      }
    }
  }

  private companion object {
    const val DEFAULT_VALUE = false
  }
}
