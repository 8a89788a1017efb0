/*
 * Lists reasons a failed AppResult carries; the failure classes default to Unknown.
 */
package de.telnevio.apps.android.core

/**
 * Why an [AppResult.Failure] failed.
 */
enum class AppError {
    /**
     * Every Cancelled carries this one.
     */
    Unknown,
    NotFound,
    NoConnection,
    Timeout,
    TaskFailed,
    DefaultGridCodeUnavailable,
    GridCodeNotSet,
    Warning,
    Alert,
}
