/*
 * Behaves the same as the change handler; AuthDataSourceFactory gives this one to the auth data
 * source.
 */
package app.universe.factory

import app.auth.model.UserToken
import de.telnevio.apps.android.universe.Universe

class ConfigurationUpdateHandler: Function1<UserToken, Unit> {

    override fun invoke(token: UserToken) {
        Universe.connectionHolder.value.setConfig(token)
    }
}
