/*
 * One news item: texts, picture and link URLs, and publish timestamp.
 */
package de.telnevio.sdk.entity

class News(
    val title: String,
    val shortText: String,
    val isShortTextIncludedInLongText: Boolean,
    val longText: String,
    val pictureUrl: String,
    val url: String,
    val publishDate: Long
)
