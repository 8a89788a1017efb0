package de.telnevio.sdk.entity

/**
 * Weather status object.
 */
enum class WeatherStatus {
    /**
     * There is no or an unidentifiable status.
     */
    NO_STATUS,

    /**
     * Not a single cloud.
     */
    CLOUDLESS,

    /**
     * Up to 1/4 of the sky is covered by clouds.
     */
    SLIGHTLY_CLOUDY,

    /**
     * Up to 1/2 of the sky is covered by clouds.
     */
    CLOUDY,

    /**
     * Between 3/4 and the total sky is covered by clouds.
     */
    HEAVY_CLOUD_OR_OVERCAST,

    /**
     * A lot of fog without frost.
     */
    FOG,

    /**
     * A lot of fog with frost.
     */
    FOG_WITH_FROST,

    /**
     * Only slight fine rain.
     */
    DRIZZLE,

    /**
     * Only slight fine rain that freezes immediately.
     */
    DRIZZLE_FREEZING,

    /**
     * Small drops of rain.
     */
    LIGHT_RAIN,

    /**
     * Average drops of rain.
     */
    MODERATE_RAIN,

    /**
     * Big drops of rain.
     */
    HEAVY_RAIN,

    /**
     * Only light rain that freezes immediately.
     */
    LIGHT_RAIN_FREEZING,

    /**
     * Average or big rain drops that freezes immediately.
     */
    MODERATE_OR_HEAVY_RAIN_FREEZING,

    /**
     * Few snowflakes.
     */
    LIGHT_SNOW_FALL,

    /**
     * Medium number of snowflakes.
     */
    MODERATE_SNOW_FALL,

    /**
     * Many snowflakes.
     */
    HEAVY_SNOW_FALL,

    /**
     * Light rain for a short time.
     */
    LIGHT_RAIN_SHOWER,

    /**
     * Medium or big drops of rain for a short time.
     */
    MODERATE_OR_HEAVY_RAIN_SHOWER,

    /**
     * Very big drops of rain for a short time.
     */
    VERY_HEAVY_RAIN_SHOWER,

    /**
     * Few snowflakes for a short time.
     */
    LIGHT_SNOW_SHOWER,

    /**
     * Medium number of snowflakes for a short time.
     */
    MODERATE_OR_HEAVY_SNOW_SHOWER,

    /**
     * Light or medium rain combined with thunderstorm.
     */
    LIGHT_OR_MODERATE_THUNDERSTORM,

    /**
     * A lot of rain combined with thunderstorm.
     */
    HEAVY_THUNDERSTORM
}
