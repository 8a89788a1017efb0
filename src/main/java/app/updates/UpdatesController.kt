/*
 * Holds an AppUpdateApi as updatesRepository and defines no behaviour.
 */
package app.updates

import app.api4.AppUpdateApi

class UpdatesController(val updatesRepository: AppUpdateApi)
