/*
 * Mirrors each ValueCallback in the setting fragment's views by switching between a progress bar
 * and a last-result text. Progress only moves the bar. Failure and Success build a localized label
 * plus the date, store it under "_last_logging_date" and show the same string in the text view.
 */
package settings.ui

import android.content.SharedPreferences
import android.view.View
import androidx.core.content.edit
import de.telnevio.installer.features.setting.view.SettingFragment
import de.telnevio.installer.R
import settings.state.ValueCallback

class SettingStateObserver(
    val fragment: SettingFragment,
    val preferences: SharedPreferences?
) : Function1<ValueCallback, kotlin.Unit> {
    override fun invoke(valueCallback: ValueCallback) {
        // The two visibilities are always opposite: progress hides the text, and any finished
        // result hides the bar. A null binding skips the view updates.
        fragment.binding?.progressBar?.visibility =
            if (valueCallback is ValueCallback.Progress) View.VISIBLE else View.GONE
        fragment.binding?.lastLoggingText?.visibility =
            if (valueCallback is ValueCallback.Progress) View.GONE else View.VISIBLE

        when (valueCallback) {
            is ValueCallback.Progress -> {
                fragment.binding?.progressBar?.progress = valueCallback.progress
            }

            is ValueCallback.Failure -> {
                // Preferences must be non-null for Failure and Success because !! throws here,
                // before the text is set.
                preferences!!.edit {
                    putString(
                        "_last_logging_date",
                        fragment.getString(R.string.app_installer_failure) + " " + valueCallback.date
                    )
                }
                fragment.binding?.lastLoggingText?.text =
                    fragment.getString(R.string.app_installer_failure) + " " + valueCallback.date
            }

            is ValueCallback.Success -> {
                preferences!!.edit {
                    putString(
                        "_last_logging_date",
                        fragment.getString(R.string.app_installer_success) + " " + valueCallback.date
                    )
                }
                fragment.binding?.lastLoggingText?.text =
                    fragment.getString(R.string.app_installer_success) + " " + valueCallback.date
            }
        }

    }
}
