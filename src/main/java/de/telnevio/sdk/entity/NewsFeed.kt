/*
 * Wraps a list of News items as one feed.
 */
package de.telnevio.sdk.entity

class NewsFeed(
    val newsList: List<News>
)
