package com.tornedor.access.sdk.model

/**
 * Data class representing option for a photo
 * @property applyFilter set true if a filter should be applied to the photo
 */
data class PhotoFlags(val applyFilter: Boolean = false, val isCustom: Boolean = false,
    val isDefault: Boolean = false)
