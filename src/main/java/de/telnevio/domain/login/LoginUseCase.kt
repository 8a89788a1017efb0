/*
 * Turns an authorization code into a flow of login results: the token request feeds a
 * framework-tracking step, and results passed to whenSuccess switch to watching device state
 * before repeated emissions are dropped.
 */
package de.telnevio.domain.login

import auth.UserTokenStore
import de.telnevio.apps.android.core.extensions.runOnSuccess
import de.telnevio.apps.android.core.extensions.whenSuccess
import device.UserRepository
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.apierror.Resource
import tracking3.TrackingRepository

internal class LoginUseCase(
    private val userTokenStore: UserTokenStore,
    private val trackingRepository: TrackingRepository,
    private val deviceRepository: UserRepository
) {

    /**
     * flatMapLatest cancels the previous device observation whenever the token flow emits again,
     * so only the newest result is mapped.
     */
    operator fun invoke(authorizationCode: String) =
        userTokenStore.requestToken(
            authorizationCode = authorizationCode
        )
            .runOnSuccess {
                // Called through runOnSuccess on the token flow, ahead of the device-state switch.
                trackingRepository.trackAllFrameworks()
            }
            .flatMapLatest { result ->
                result.whenSuccess {
                    // While the device state is still loading, pass that on; otherwise report the login result
                    deviceRepository.observe().map { resource ->
                        when (resource) {
                            is Resource.Loading -> resource
                            else -> result
                        }
                    }
                }
            }
            .distinctUntilChanged()
}
