package app.di2

import app.installation2.SelectionHolder
import kotlin.jvm.functions.Function2
import app.installation.WifiCredentials

class SelectionHolderProvider : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = SelectionHolder()
        .apply {
            // A new holder always starts with no Wi-Fi credentials selected.
            state = WifiCredentials.NotSet
        }
}
