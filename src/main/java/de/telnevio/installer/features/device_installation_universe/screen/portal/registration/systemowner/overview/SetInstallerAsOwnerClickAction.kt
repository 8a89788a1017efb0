/*
 * Decides what a tap on continue does on the owner overview. It first runs the pre-check callback,
 * then checks the typed e-mail against EmailPattern and compares it, ignoring case, with the
 * signed-in user's e-mail. The result picks one of three paths: the installer-as-owner continue
 * step, a plain submit, or clearing submittable.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview

import kotlinx.coroutines.flow.update
import overviewstate.OverviewScreenState
import overviewstate.SystemOwnerOverviewUiState
import pool.EmailPattern

internal class SetInstallerAsOwnerClickAction(
    private val currentUiState: SystemOwnerOverviewUiState,
    private val overviewActions: SystemOwnerOverviewActionsImpl,
    private val onPreCheck: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onPreCheck()
        // run exposes the fragment, and the with block scopes screenState, currentUser and
        // submittable for the checks below.
        overviewActions.run {
            with(fragment.viewModel) {
                val isValidEmail =
                    EmailPattern.pattern
                        .matcher((screenState.value as OverviewScreenState.Content).contentState.email)
                        .matches()
                val curentUser = currentUser.value
                val installerIsOwner =
                    curentUser?.email?.equals(
                        (screenState.value as OverviewScreenState.Content).contentState.email,
                        ignoreCase = true,
                    ) == true

                // The installer's own address continues as owner, any other valid address proceeds,
                // an invalid one marks the input as not submittable.
                when {
                    isValidEmail && installerIsOwner -> {
                        onSetInstallerAsSystemOwnerContinueClick()
                    }
                    isValidEmail -> {
                        submittable.submit()
                    }
                    else -> {
                        // Only submittable changes here, and the typed e-mail is kept so it can be
                        // corrected.
                        screenState.update {
                            OverviewScreenState.Content(
                                (it as OverviewScreenState.Content).contentState.copy(
                                    submittable = false,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }
}
