/*
 * Immutable value holder for one firmware version string, compared by value.
 */
package app.data.assistant

data class AssistantWelcomePageData(
    val firmwareVersion: String
)
