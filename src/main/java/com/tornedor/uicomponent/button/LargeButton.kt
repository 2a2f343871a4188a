/*
 * A frame layout that inflates a one-button layout into itself and drives it through render. The
 * binding is lazy, so it reads the first child only after init has inflated it. render sets the
 * text, applies green background and white text for Green states, and wires the button's click to
 * the stored lambda.
 */
package com.tornedor.uicomponent.button

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tornedor.uicomponent.R
import com.tornedor.uicomponent.Widget
import com.tornedor.uicomponent.databinding.WidgetLargeButtonBinding

class LargeButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    Widget<LargeButton, LargeButton.State> {

    private var onClickListener: (() -> Unit)? = null

    private val binding by lazy { WidgetLargeButtonBinding.bind(getChildAt(0)) }

    init {
        inflate(context, R.layout.widget_large_button, this)
    }

    fun setOnClick(onClick: () -> Unit) {
        onClickListener = onClick
    }

    override fun render(state: State) = apply {
        binding.btButton.text = state.text

        if (state is State.Green) {
            binding.btButton.setBackgroundResource(R.drawable.bg_button_action_green)
            binding.btButton.setTextColor(context.getColor(R.color.white))
        }

        // The lambda is looked up at click time, so setOnClick works whether it is called before
        // or after render.
        binding.btButton.setOnClickListener {
            onClickListener?.invoke()
        }
    }

    sealed class State(open val text: String) : Widget.State {
        // ----------------- STATES -----------------//

        class Green(override val text: String) : State(text)
    }

}
