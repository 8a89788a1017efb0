package de.telnevio.sdk.entity

/**
 * Power forecast model.
 * @param forecasts list of power forecasts.
 * */
class PowerForecast(
    val forecasts: List<TimePointMeasurement>
)
