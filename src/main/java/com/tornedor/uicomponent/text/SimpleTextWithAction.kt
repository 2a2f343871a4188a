/*
 * Displays one line of text in an inflated layout, where render copies State.text into the content
 * view and returns the widget so calls can be chained.
 */
package com.tornedor.uicomponent.text

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tornedor.uicomponent.R
import com.tornedor.uicomponent.Widget
import com.tornedor.uicomponent.databinding.WidgetSimpleTextWithActionBinding

class SimpleTextWithAction @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), Widget<SimpleTextWithAction, SimpleTextWithAction.State> {

    /**
     * Lazy so binding happens after init has inflated the layout into this frame.
     */
    private val binding by lazy { WidgetSimpleTextWithActionBinding.bind(getChildAt(0)) }
    init {
        inflate(context, R.layout.widget_simple_text_with_action, this)
    }


    override fun render(state: State): SimpleTextWithAction {
        binding.tvContent.text = state.text
        return this
    }

    data class State(val text: String) : Widget.State
}
