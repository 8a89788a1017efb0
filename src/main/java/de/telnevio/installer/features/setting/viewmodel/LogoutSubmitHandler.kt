/*
 * Drives the settings logout submit: it relays the flow from the view model's login-state use case
 * and calls the repository logout on its final results.
 */
package de.telnevio.installer.features.setting.viewmodel

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class LogoutSubmitHandler(
    private val viewModel: SettingsViewModel,
) : (Unit) -> Flow<Resource<Unit>> {
    override fun invoke(p1: Unit): Flow<Resource<Unit>> {
        return viewModel.loginState()
            .onEach {
                // Error also triggers logout, so a failed use case still logs out; Empty and
                // Loading pass through with no side effect.
                when (it) {
                    is Resource.Empty,
                    is Resource.Loading -> {
                    }

                    is Resource.Success,
                    is Resource.Error -> viewModel.authRepository.repository.logout()
                }
            }
    }
}
