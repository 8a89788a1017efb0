package app.results

import credentials.Credentials
import de.telnevio.installer.features.customer.view.CustomerSendResultsActivity
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory.ConnectionLoginContentStateFactory
import util.collections.ListUtils

/**
 * Shared callback: kind 0 logs in with the given credentials, any other kind puts the given
 * items in front of the items of the customer results adapter.
 */
internal class ResultsCallback(private val kind: Int, private val owner: Any) : Function1<Any?, Any?> {
    /**
     * Kind 0 returns the result of login; every other kind returns Unit. A wrong kind-owner
     * pairing fails at the casts with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val credentials = p1 as Credentials
                val authApi = (owner as ConnectionLoginContentStateFactory).loginRepository.authApiDataSource
                authApi.login(credentials)
            }
            else -> {
                val newItems = p1 as List<*>?
                if (newItems != null) {
                    val adapter = (owner as CustomerSendResultsActivity).adapter
                    // Clearing first makes the insert at index 0 yield exactly the new items.
                    adapter.clearItems()
                    val copied = ListUtils.toArrayList(newItems)
                    adapter.items.addAll(0, copied)
                    // The notified range uses the size of the list just added, so it matches the
                    // inserted rows.
                    adapter.notifyItemRangeInserted(0, copied.size)
                } else {
                    // Only reads the activity's static value; the result is not used.
                    CustomerSendResultsActivity.DEFAULT_VALUE
                }
                Unit
            }
        }
}
