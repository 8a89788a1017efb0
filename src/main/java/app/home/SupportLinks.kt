package app.home

import android.content.Context
import de.telnevio.installer.R

/** Where the home menu's support entry gets its link. */
fun interface SupportLinkSource {
    /** The support page's address, or null when the app has none. */
    fun getSupportLink(): String?
}

/** The support entry's link source, as the home view model hands it to the support listener. */
class SupportLinks(@JvmField val source: SupportLinkSource)

/**
 * The support link from the app's string resource support_link; blank means no support page,
 * and the support entry then does nothing.
 */
class ResourceSupportLinkSource(private val context: Context) : SupportLinkSource {
    override fun getSupportLink(): String? = context.getString(R.string.support_link).takeIf { it.isNotBlank() }
}
