package de.telnevio.domain.tracking.entity.history

/**
 * The actions kept in the tracking history; they are stored by [name].
 */
enum class TrackingHistoryEntry {
    ActionUniverseStartCommissioning,
    ActionUniverseFinishCommissioning,
    ActionUniverseFinishEldeTor,
    ActionUniverseOpenWebView,
}
