/*
 * Builds one aboutlibraries Library from a JSON object. License names are resolved through a map
 * supplied at construction, so that map must be filled before invoke runs. Developers,
 * organization, SCM and funding are read through optional lookups, and absent sections become
 * empty or null. The required fields uniqueId, the organization name and the funding platform and
 * url throw JSONException when missing.
 */
package app.license

import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import com.mikepenz.aboutlibraries.entity.Developer
import com.mikepenz.aboutlibraries.entity.Library
import model.LibraryItem
import com.mikepenz.aboutlibraries.entity.Organization
import com.mikepenz.aboutlibraries.entity.Scm
import org.json.JSONArray
import org.json.JSONObject

/**
 * Any license name that is absent from licensesByName is silently dropped from the library.
 */
class LibraryMapper(@JvmField val licensesByName: LinkedHashMap<String, LibraryItem>) : (JSONObject) -> Library {
    override fun invoke(obj: JSONObject): Library {
        // Read licenses
        val licenses = obj.optJSONArray("licenses")
            .asListOrEmpty()
            .map { licensesByName[it] }
            .filterNotNull()
            .toHashSet()

        // Read developers
        val developers = obj.optJSONArray("developers")
            .parseArray { developer ->
                val name = developer.optString("name")
                // The key read is "organisationUrl", and a missing value yields an empty string.
                val organizationUrl = developer.optString("organisationUrl")
                Developer(name, organizationUrl)
            }

        // Read organization
        val organization = obj.optJSONObject("organization")
            ?.let { organization ->
                val name = organization.getString("name")
                val url = organization.optString("url")
                Organization(name, url)
            }

        // Read SCM
        val scm = obj.optJSONObject("scm")
            ?.let { scm ->
                val connection = scm.optString("connection")
                val developerConnection = scm.optString("developerConnection")
                val url = scm.optString("url")
                Scm(connection, developerConnection, url)
            }

        // Read funding
        val funding = obj.optJSONArray("funding")
            .parseArray(PlatformMapper())
            .toSet()

        // Read the remaining fields
        val uniqueId = obj.getString("uniqueId")
        val artifactVersion = obj.optString("artifactVersion")
        // The name falls back to uniqueId, so {"uniqueId":"a:b"} gives the name "a:b".
        val name = obj.optString("name", uniqueId)
        // optString gives an empty string for the missing description, website and tag fields.
        val description = obj.optString("description")
        val website = obj.optString("website")
        val tag = obj.optString("tag")

        return Library(uniqueId,
            artifactVersion,
            name,
            description,
            website,
            developers.toImmutableList(),
            organization,
            scm,
            licenses.toImmutableSet(),
        funding.toImmutableSet(),
        tag)
    }
}

/**
 * A null array gives an empty list, and elements are read by index in array order.
 */
private fun JSONArray?.asListOrEmpty(): List<String> = buildList {
    // Iterate over optional array and parse elements
    this@asListOrEmpty?.let { array ->
        var index = 0
        while (index < array.length()) {
            add(array.getString(index))
            index++
        }
    }
}
