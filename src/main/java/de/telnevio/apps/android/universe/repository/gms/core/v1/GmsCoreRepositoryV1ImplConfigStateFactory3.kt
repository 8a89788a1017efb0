/*
 * Exposes StateController.updateFirst as a suspend function value taking a Result2 of
 * GmsCoreConfigState; every call forwards there.
 */
package de.telnevio.apps.android.universe.repository.gms.core.v1

import app.gmscore.GmsCoreConfigState
import app.result.Result2
import statecontroller.StateController

internal class GmsCoreRepositoryV1ImplConfigStateFactory3(private val stateController: StateController) : suspend (Result2<GmsCoreConfigState>) -> Unit by stateController::updateFirst
