// Stand-in for the maps LatLng: holds a latitude and longitude, read by android.support.v4.media.c_2(20).
package com.google.android.gms.maps.model

/**
 * No clamping or wrapping is done here, unlike Maps' LatLng.
 */
class LatLng(val latitude: Double, val longitude: Double)
