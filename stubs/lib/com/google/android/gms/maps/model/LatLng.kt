/*
 * Stands in for Google Maps SDK (play-services-maps, which needs Google Play services): a position
 * in degrees.
 */
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)
