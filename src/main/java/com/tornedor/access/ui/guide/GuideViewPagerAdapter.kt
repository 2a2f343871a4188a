/*
 * Feeds guide pages to a ViewPager. It inflates a fresh item layout for each requested position
 * and removes that layout when the pager discards the page. The inflated root itself serves as the
 * page key, which is why isViewFromObject compares identity.
 */
package com.tornedor.access.ui.guide

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.tornedor.access.databinding.ItemGuideBinding
import com.tornedor.uicomponent.inflater

class GuideViewPagerAdapter : PagerAdapter() {

    private var dataList = listOf<GuideItem>()

    override fun getCount() = dataList.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): ConstraintLayout {
        return ItemGuideBinding.inflate(container.inflater(), container, false).run {
            tvTitle.text = dataList[position].title
            tvContent.text = dataList[position].message
            iv.setImageResource(dataList[position].imageRes)
            // PagerAdapter requires instantiateItem to add the page to the container itself.
            container.addView(root)
            root
        }
    }

    override fun destroyItem(container: View, position: Int, `object`: Any) {
        (container as ViewGroup).removeView(`object` as View)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<GuideItem>) {
        // The list is replaced as a whole, not merged, and notifyDataSetChanged makes the pager
        // read getCount again.
        dataList = list
        notifyDataSetChanged()
    }
}
