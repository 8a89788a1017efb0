package hf

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/** The app's resources as they resolve for [locale] (raw files from its language folder, else the default). */
fun localizedResources(context: Context, locale: Locale): Resources {
    val configuration = Configuration(context.resources.configuration).apply { setLocale(locale) }
    return context.createConfigurationContext(configuration).resources
}
