/*
 * Callback that passes each user token it receives to setConfig on the current value of Universe's
 * connection holder.
 */
package app.universe.factory

import app.auth.model.UserToken
import de.telnevio.apps.android.universe.Universe

class ConfigurationChangeHandler: Function1<UserToken, Unit> {

    override fun invoke(token: UserToken) {
        Universe.connectionHolder.value.setConfig(token)
    }
}
