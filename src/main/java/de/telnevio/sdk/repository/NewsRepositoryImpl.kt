/*
 * Loads a news feed for a culture and converts it into News entries. The API delivers the articles
 * as a JSON string in its content field. parseSuccessfulResponse therefore parses that string a
 * second time with Gson, then maps each article and defaults missing text fields to empty strings.
 * Because this parsing runs inside getNews's try, malformed content is reported as
 * API_MODEL_PARSING like any other conversion failure.
 */
package de.telnevio.sdk.repository

import com.google.gson.Gson
import com.google.gson.JsonParseException
import de.telnevio.sdk.Error as SMAError
import de.telnevio.sdk.Error.Reason
import de.telnevio.sdk.NEWS_SOURCE
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.News
import de.telnevio.sdk.entity.NewsFeed
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.NewsApiService
import de.telnevio.sdk.rest.model.ApiNewsFeed
import de.telnevio.sdk.rest.model.NewsContentFromJson
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import retrofit2.Response

internal class NewsRepositoryImpl(
    private val connectivity: Connectivity,
    private val newsApiService: NewsApiService
) : NewsRepository {

    override fun getNews(culture: String): Result<NewsFeed> {
        return if (connectivity.isConnectedToInternet()) {
            try {
                // NEWS_SOURCE is sent with every request alongside the caller's culture.
                val call = newsApiService.getNewsFeed(culture, NEWS_SOURCE)
                val response = call.execute()
                return if (response.isSuccessful) {
                    parseSuccessfulResponse(response)
                } else {
                    parseApiError(response)
                }
            } catch (e: Exception) {
                when (e) {
                    is SocketTimeoutException, is UnknownHostException -> SMAError(
                        Reason.SERVER_CONNECTION,
                        e
                    )
                    is JsonParseException -> SMAError(
                        Reason.API_MODEL_PARSING,
                        e
                    )
                    else -> SMAError(
                        Reason.UNKNOWN,
                        e
                    )
                }
            }
        } else {
            SMAError(
                Reason.NO_INTERNET,
                Throwable("No internet connection")
            )
        }
    }

    private fun parseSuccessfulResponse(response: Response<ApiNewsFeed?>): Result<NewsFeed> {
        response.body()?.let { feed ->
            if (feed.content != null) {
                // Parses the content string into an array. Gson signals malformed JSON with
                // JsonParseException subclasses, which propagate up to getNews's catch.
                val news = Gson().fromJson(
                    feed.content,
                    Array<NewsContentFromJson>::class.java
                )
                val newsFeed = mutableListOf<News>()
                news.forEach {
                    // Articles with a null or empty title are dropped; every other field is
                    // optional.
                    if (!it.title.isNullOrEmpty()) {
                        // The date must match the pattern exactly and is read as UTC, then
                        // converted to epoch milliseconds.
                        val date = try {
                            LocalDateTime.parse(
                                it.publishDate,
                                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
                            )
                                .atOffset(ZoneOffset.UTC)
                                .toInstant()
                                .toEpochMilli()
                        } catch (e: Exception) {
                            // A missing or unparseable date becomes Long.MIN_VALUE instead of
                            // dropping the article. This value sorts before every real timestamp.
                            Long.MIN_VALUE
                        }
                        newsFeed.add(
                            News(
                                title = it.title,
                                shortText = it.shortText ?: "",
                                isShortTextIncludedInLongText = it.isShortTextIncludedInLongText ?: false,
                                longText = it.longText ?: "",
                                pictureUrl = it.pictureUrl ?: "",
                                url = it.url ?: "",
                                publishDate = date
                            )
                        )
                    }
                }
                // The list keeps the server's order, and an empty content array still gives a
                // Success with no news.
                return Success(NewsFeed(newsFeed))
            } else {
                // A body present with null content is treated the same way as a missing body.
                return SMAError(
                    Reason.UNEXPECTED_API_RESULT,
                    Throwable("ApiNews content is null.")
                )
            }
        } ?: return SMAError(
            Reason.UNEXPECTED_API_RESULT,
            Throwable("ApiNews is null.")
        )
    }

}
