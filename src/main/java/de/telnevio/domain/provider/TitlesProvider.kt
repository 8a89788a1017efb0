/*
 * Lists titles and converts each between its app and API form.
 */
package de.telnevio.domain.provider

interface TitlesProvider {

    fun getTitles(): Array<String>

    fun appToApi(title: String): String

    fun apiToApp(apiTitle: String): String

}
