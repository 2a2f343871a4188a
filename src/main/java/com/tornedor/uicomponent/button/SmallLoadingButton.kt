/*
 * Shows a button that swaps its label for a looping loader animation while work runs. render
 * resets the loader, sets the label and enabled flag from the state subtype, and installs the
 * click handler. setOnClick only stores a callback that is read at click time, so it can be called
 * before or after render. isAnimationPlaying blocks repeat clicks until the next render.
 */
package com.tornedor.uicomponent.button

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.tornedor.uicomponent.R
import com.tornedor.uicomponent.Widget
import com.tornedor.uicomponent.databinding.WidgetSmallLoadingButtonWidgetBinding

class SmallLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), Widget<SmallLoadingButton, SmallLoadingButton.State> {

    /**
     * Lazy so the first child is read only after init has inflated the layout, because property
     * initializers run before the init block.
     */
    private val binding by lazy { WidgetSmallLoadingButtonWidgetBinding.bind(getChildAt(0)) }
    private var onClickListener: (() -> Unit)? = null
    private var isAnimationPlaying = false
    private val animationResourceId = R.raw.animation_loader_white
    /**
     * Once false, clicks only call the callback and never show the loader.
     */
    private var loadingEnabled = true

    init {
        inflate(context, R.layout.widget_small_loading_button_widget, this)
    }

    /**
     * Shows the loader without calling the click callback, and it stays until the next render.
     */
    fun setLoading() {
        binding.loadingAnimation.visibility = View.VISIBLE
        binding.btLoading.text = ""
        loadAnimation()
        isAnimationPlaying = true
    }

    fun isLoading(): Boolean = binding.loadingAnimation.isVisible

    fun setOnClick(onClick: () -> Unit) {
        onClickListener = onClick
    }

    fun disableLoading() {
        loadingEnabled = false
    }

    override fun render(state: State): SmallLoadingButton {
        isAnimationPlaying = false
        binding.btLoading.text = state.text
        binding.loadingAnimation.visibility = View.GONE

        if(state is State.Active) binding.btLoading.isEnabled = true
        else if(state is State.InActive) binding.btLoading.isEnabled = false

        // Replaced on every render. While loading is enabled, the callback runs first, then the
        // loader replaces the label, and further taps are dropped until render clears the flag.
        binding.btLoading.setOnClickListener {
            if(loadingEnabled){
                if(isAnimationPlaying) return@setOnClickListener
                onClickListener?.invoke()
                binding.loadingAnimation.visibility = View.VISIBLE
                binding.btLoading.text = ""
                loadAnimation()
                isAnimationPlaying = true
            } else {
                onClickListener?.invoke()
            }

        }
        return this
    }

    private fun loadAnimation() {
        binding.loadingAnimation.setAnimation(animationResourceId)
        binding.loadingAnimation.repeatCount = ValueAnimator.INFINITE
        binding.loadingAnimation.playAnimation()
    }

    sealed class State(open val text: String) : Widget.State{
        class Active(override val text: String): State(text = text)
        class InActive(override val text: String): State(text = text)
    }
}
