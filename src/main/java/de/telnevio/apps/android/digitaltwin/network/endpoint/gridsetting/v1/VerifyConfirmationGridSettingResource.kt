/*
 * Identity step that returns the same Resource, with its value and type unchanged.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gridsetting.v1

import app.apierror.Resource

internal fun <T> Resource<T?>.verifyConfirmationGridSettingResource() = this
