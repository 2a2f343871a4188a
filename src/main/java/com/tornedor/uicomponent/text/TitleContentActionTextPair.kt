/*
 * Shows a title and content text pair with an action image, where render sets both texts from
 * State and returns the widget, and hideArrow removes the image without changing the texts.
 */
package com.tornedor.uicomponent.text

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tornedor.uicomponent.R
import com.tornedor.uicomponent.Widget
import com.tornedor.uicomponent.databinding.WidgetTitleContentActionTextPairBinding

class TitleContentActionTextPair @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), Widget<TitleContentActionTextPair, TitleContentActionTextPair.State> {

    private val binding by lazy { WidgetTitleContentActionTextPairBinding.bind(getChildAt(0)) }
    init {
        inflate(context, R.layout.widget_title_content_action_text_pair, this)
    }
    /**
     * Uses GONE, so the image takes no layout space, and nothing in this class shows it again.
     */
    fun hideArrow(){
        binding.ivAction.visibility = GONE
    }
    override fun render(state: State): TitleContentActionTextPair {
        with(binding){
            tvTitle.text = state.title
            tvContent.text = state.text
        }
        return this
    }

    data class State(val title: String, val text: String) : Widget.State
}
