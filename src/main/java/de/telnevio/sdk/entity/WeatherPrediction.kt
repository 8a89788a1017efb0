/*
 * Wraps a list of weather forecasts in a reassignable property.
 */
package de.telnevio.sdk.entity

class WeatherPrediction(var weatherForecasts: List<WeatherForecast>)
