package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview

import app.apierror.Resource
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import app.setup2.PelriDorUser
import overviewstate.OverviewScreenState

// The view model's check of the owner's e-mail, as its submittable and handler name it.

/** The submit: the portal's check of the typed e-mail (CheckUserSubmittableHandler). */
internal fun EldeTorSystemOwnerOverviewViewModel.setCheckUserSubmittable(content: OverviewScreenState.Content) =
    CheckUserSubmittableHandler(this)(content)

/** Each result of the check for [email] (handleCheckUserResult). */
internal suspend fun EldeTorSystemOwnerOverviewViewModel.checkUserSubmittable(email: String, result: Resource<PelriDorUser>) =
    handleCheckUserResult(result, email)

/** Help: the portal registration's guide. */
internal fun ScreenNavigator2.trigger() = showScreen(UniverseNavigationRoute.EldeTorIntroRoute.EldeTorGuideScreen)
