/*
 * Holds the title, message and image shown on one guide page.
 */
package com.tornedor.access.ui.guide

import androidx.annotation.DrawableRes

data class GuideItem(
    val title: String,
    val message: String,
    @DrawableRes val imageRes: Int,
)
