/*
 * A function object that forwards each call to the activity's onBackPressed.
 */
package de.telnevio.installer.features.setting.view

internal class SettingLibrariesBackAction(private val activity: SettingLibrariesActivity) : Function0<Unit> {
    override fun invoke() {
        activity.onBackPressed()
    }
}
