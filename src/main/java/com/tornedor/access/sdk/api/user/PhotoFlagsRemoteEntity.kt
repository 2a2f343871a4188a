/*
 * Photo flags from the server, each false when missing, copied one-to-one into PhotoFlags.
 */
package com.tornedor.access.sdk.api.user

import com.tornedor.access.sdk.model.PhotoFlags

internal data class PhotoFlagsRemoteEntity(
  val applyFilter: Boolean = false,
  val isCustom: Boolean = false,
  val isDefault: Boolean = false
) {
  /**
   * Arguments are passed by position, so PhotoFlags must keep the order applyFilter, isCustom,
   * isDefault.
   */
  fun toPhotoFlags(): PhotoFlags {
    return PhotoFlags(
      applyFilter,
      isCustom,
      isDefault
    )
  }
}
