/*
 * Supplies the texts for the connection screens by resolving string resources from the held
 * context. Every method is a single lookup with no caching, formatting or arguments. Each returned
 * string is therefore exactly the resource's text as resolved by that context at call time.
 */
package app.setup

import android.content.Context

import stores.ConnectionStore

class ContextStringProvider(private val context: Context) : ConnectionStore {

    override fun accessPointErrorMessage(): String {
        return context.getString(R.string.connection_ConnectionDetails_accessPointError)
    }

    override fun readyScanMessage(): String {
        return context.getString(R.string.connection_ConnectionDetails_ReadyScan_message)
    }

    override fun connectionFailButton(): String {
        return context.getString(R.string.connection_ConnectionFail_button)
    }

    override fun readyScanCheckbox(): String {
        return context.getString(R.string.connection_ConnectionDetails_ReadyScan_checkbox)
    }

    override fun readyScanButton(): String {
        return context.getString(R.string.connection_ConnectionDetails_ReadyScan_button)
    }

    override fun serialErrorMessage(): String {
        return context.getString(R.string.connection_ConnectionDetails_serialError)
    }
}
