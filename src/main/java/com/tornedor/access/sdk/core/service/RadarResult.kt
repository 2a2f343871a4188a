package com.tornedor.access.sdk.core.service

data class RadarResult(
  val txPower: String?,
  val partialDeviceId: String?,
  val version: String?,
  val flags: List<RadarSignallingFlag>,
  val address: String?,
  val partialRoamingId: String?,
) {
  enum class RadarSignallingFlag(val flag: Int) {
    NO_TOKEN(1),
    RECEIPT_AVAILABLE(1 shl 1),
    RECEIPT_EXHAUSTED(1 shl 2),
    RECEIPT_SENT_VIA_WIFI(1 shl 3),
    SUPPORT_READING_ROAMING_ID(1 shl 4),
    LAST_HEALTH_READ_OVER_30MIN(1 shl 5)
  }

  /**
   * This is a suffix match: roamingId "a1b2c3d4" matches partial "c3d4". Either null gives false,
   * and so does a roamingId shorter than partialRoamingId.
   */
  fun matchRoamingId(roamingId: String?): Boolean {
    return if (partialRoamingId != null && roamingId != null) {
      val actual = roamingId.takeLast(partialRoamingId.length)
      actual == partialRoamingId
    } else {
      false
    }
  }
}
