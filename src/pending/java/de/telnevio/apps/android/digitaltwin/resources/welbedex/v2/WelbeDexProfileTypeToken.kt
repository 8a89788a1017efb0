/*
 * Lets Gson deserialize JSON into the generic Profile type.
 */
package de.telnevio.apps.android.digitaltwin.resources.welbedex.v2

import com.google.gson.reflect.TypeToken
import app.dradelio.Profile

internal class WelbeDexProfileTypeToken : TypeToken<Profile>()
