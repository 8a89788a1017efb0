/*
 * Stands in for App Center Analytics (not served here): keeps the analytics switch the settings set and read;
 * it sends nothing anywhere.
 */
package com.microsoft.appcenter.analytics

import android.content.Context
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future
import org.koin.core.context.GlobalContext

/**
 * The analytics switch of the settings, in the form the settings call it (isEnabled().get(),
 * setEnabled). The analytics service the app reports to (App Center) is not part of the
 * build, so nothing is sent anywhere: this keeps the user's choice, which the settings store as
 * "crash_analytics_enabled" in Installer_Pref; without a stored choice analytics counts as enabled,
 * as the service's own default is.
 */
object Analytics {

    @Volatile
    private var enabled: Boolean? = null

    /** The current choice, completed at once. */
    @JvmStatic
    fun isEnabled(): Future<Boolean> = CompletableFuture.completedFuture(
        enabled ?: preferences()?.getBoolean(PREF_KEY, true) ?: true
    )

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    private fun preferences() = GlobalContext.getOrNull()?.getOrNull<Context>()
        ?.getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE)

    private const val PREF_KEY = "crash_analytics_enabled"
}
