/*
 * Declares loading a news feed for a given culture.
 */
package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.NewsFeed

interface NewsRepository {

    fun getNews(culture: String): Result<NewsFeed>

}
