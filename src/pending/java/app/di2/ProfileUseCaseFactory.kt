package app.di2

import events.EventSource
import usecase.ProfileUseCase

/**
 * Factory for creating ProfileUseCase instances
 * Dependencies: EventSource
 */
class ProfileUseCaseFactory : Function2<xn.a_2, un.a_2, ProfileUseCase> {
    /**
     * The parameters are unused, and the EventSource comes from an unqualified scope lookup.
     */
    override fun invoke(scope: xn.a_2, params: un.a_2): ProfileUseCase {
        val eventSource = scope.b(EventSource::class, null) as EventSource
        return ProfileUseCase(eventSource)
    }
}
