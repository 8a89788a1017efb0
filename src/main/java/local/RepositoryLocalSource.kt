package local

import android.content.Context

/** The application context the repositories keep their local files under. */
class RepositoryLocalSource(val context: Context)
