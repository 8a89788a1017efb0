package app.data.web

import kotlinx.coroutines.flow.Flow

/**
 * The address of the public status page that the announcements link to (WebUrlRepositoryImpl).
 */
interface AnnouncementIdSource {
    fun getWebUrl(): Flow<String>

    /** The same address under the name the announcement callbacks read it by. */
    fun tokenFlow(): Flow<String> = getWebUrl()
}
