/*
 * Exposes StateController.updateSecond as a suspend function value taking a Result2 of
 * GmsCoreOptions; every call forwards there.
 */
package de.telnevio.apps.android.universe.repository.gms.core.v1

import app.gmscore.GmsCoreOptions
import app.result.Result2
import statecontroller.StateController

internal class GmsCoreRepositoryV1ImplOptionsStateFactory3(private val stateController: StateController) : suspend (Result2<GmsCoreOptions>) -> Unit by stateController::updateSecond
