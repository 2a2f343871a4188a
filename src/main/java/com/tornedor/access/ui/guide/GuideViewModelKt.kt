/*
 * Builds the four guide pages in display order, pairing each numbered title and content string
 * with its numbered drawable. Strings are resolved through the given context when the function is
 * called, so the text follows that context's locale at that moment.
 */
@file:JvmName("GuideViewModelKt")

package com.tornedor.access.ui.guide

import android.content.Context
import com.tornedor.access.R

fun generateGuideItemList(context: Context): List<GuideItem> {
    // Insertion order becomes page order, so guide_1 is position 0 and guide_4 is position 3 in
    // the pager.
    return ArrayList<GuideItem>().apply {
        add(
            GuideItem(
                title = context.getString(R.string.guide_1_title),
                message = context.getString(R.string.guide_1_content),
                imageRes = R.drawable.guide_1
            )
        )

        add(
            GuideItem(
                title = context.getString(R.string.guide_2_title),
                message = context.getString(R.string.guide_2_content),
                imageRes = R.drawable.guide_2
            )
        )

        add(
            GuideItem(
                title = context.getString(R.string.guide_3_title),
                message = context.getString(R.string.guide_3_content),
                imageRes = R.drawable.guide_3
            )
        )

        add(
            GuideItem(
                title = context.getString(R.string.guide_4_title),
                message = context.getString(R.string.guide_4_content),
                imageRes = R.drawable.guide_4
            )
        )
    }
}
