package de.telnevio.installer.resources

import android.content.Context
import de.telnevio.domain.provider.TitlesProvider
import de.telnevio.installer.R

/**
 * The salutations shown in the contact forms (string array "titles") and their API values,
 * matched by position.
 */
class TitlesProviderImp(private val context: Context) : TitlesProvider {
    private val apiTitles = arrayOf("Mr", "Ms", "Company")

    override fun getTitles(): Array<String> = context.resources.getStringArray(R.array.titles)

    override fun appToApi(title: String): String {
        val index = getTitles().indexOf(title)
        return if (index in apiTitles.indices) apiTitles[index] else title
    }

    override fun apiToApp(apiTitle: String): String {
        val index = apiTitles.indexOfFirst { it.equals(apiTitle, ignoreCase = true) }
        val titles = getTitles()
        return if (index in titles.indices) titles[index] else apiTitle
    }
}
