/*
 * Maps one funding JSON object to a Platform, and a missing platform or url throws JSONException.
 */
package app.license

import model.Platform
import org.json.JSONObject

class PlatformMapper : (JSONObject) -> Platform {
    override fun invoke(obj: JSONObject): Platform {
        val name = obj.getString("platform")
        val url = obj.getString("url")

        return Platform(name, url)
    }
}
