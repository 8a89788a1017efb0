/*
 * Turns one license JSON object and its map key into a LibraryItem, passing the key as the last
 * argument. A missing name throws JSONException, and the other fields default to empty strings.
 */
package app.license

import model.LibraryItem
import org.json.JSONObject

class LicenseMapper : (JSONObject, String) -> LibraryItem {
    override fun invoke(obj: JSONObject, key: String): LibraryItem {
        val name = obj.getString("name")
        val url = obj.optString("url")
        val year = obj.optString("year")
        val spdxId = obj.optString("spdxId")
        val content = obj.optString("content")

        return LibraryItem(name, url, year, spdxId, content, key)
    }
}
