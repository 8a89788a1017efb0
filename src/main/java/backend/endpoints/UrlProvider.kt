package backend.endpoints

import kotlinx.coroutines.flow.Flow

/** The addresses of the backend's web pages (the status page the announcements link to). */
interface UrlProvider {
    val statusPageUrl: Flow<String>
}
