package download

import download.DownloadIdle as DownloadCancelled

sealed class DownloadEvent {
    /**
     * Determines whether the provided [other] object is equal to this object according
     * instance type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime classes must match, so subclasses are never equal to each other.
        if (this::class.java != other?.javaClass) return false

        return try {
            when(this) {
                is DownloadCancelled -> other is DownloadCancelled
                is DownloadStarted -> (other as DownloadStarted).equals(this)
                is DownloadProgress -> (other as DownloadProgress).equals(this)
                is DownloadFinished -> (other as DownloadFinished).equals(this)
                is DownloadError -> (other as DownloadError).equals(this)
            }
        } catch (e: ClassCastException) {
            false
        }
    }

    /**
     * Returns a hash code value for the object using its class.
     * @see Any.hashCode
     */
    override fun hashCode(): Int {
        // Hash depends only on the class, so all events of one type share a hash, which stays
        // consistent with equals.
        return this::class.java.hashCode()
    }
}
