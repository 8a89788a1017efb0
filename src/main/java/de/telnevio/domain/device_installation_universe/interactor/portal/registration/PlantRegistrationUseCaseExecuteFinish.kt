package de.telnevio.domain.device_installation_universe.interactor.portal.registration

import analytics.event.AnalyticsEvent

/**
 * Executes the final steps of the plant registration process.
 * This function tracks the completion of the portal registration event.
 */
internal suspend fun PlantRegistrationUseCase.finishEldeTor() {
    // Runs after the plant has been created, so the completion event is tracked only for a
    // finished registration.
    trackingUseCase(AnalyticsEvent.CommissioningEvent.FinishEldeTor())
}
