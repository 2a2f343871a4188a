/*
 * A frame layout wrapping one button and a looping Lottie loader. render sets the text and enabled
 * state, hides the loader and installs the click handler. While loading is enabled, a click calls
 * the stored lambda once and then swaps the text for the animation. Later clicks are ignored until
 * render or backToActive runs again. currentText keeps the last rendered text so that backToActive
 * can restore it.
 */
package com.tornedor.uicomponent.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieDrawable
import com.tornedor.uicomponent.R
import com.tornedor.uicomponent.Widget
import com.tornedor.uicomponent.databinding.WidgetLargeLoadingButtonWidgetBinding

class LargeLoadingButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    Widget<LargeLoadingButton, LargeLoadingButton.State> {
    /**
     * This is set by setLoading and by a handled click, and cleared only by render.
     */
    private var isAnimationPlaying = false
    private var onClickListener: (() -> Unit)? = null

    private val binding by lazy { WidgetLargeLoadingButtonWidgetBinding.bind(getChildAt(0)) }
    /**
     * When false, clicks only call the lambda and never show the loader.
     */
    private var loadingEnabled = true

    private val animationResourceId = R.raw.animation_loader_white
    private var currentText = String()

    init {
        inflate(context, R.layout.widget_large_loading_button_widget, this)
    }

    /**
     * Shows the loader without invoking the click lambda, so the handler from render then ignores
     * clicks until the next render.
     */
    fun setLoading(){
        binding.loadingAnimation.visibility = View.VISIBLE
        binding.btLoading.text = String()
        loadAnimation()
        isAnimationPlaying = true
    }

    fun setOnClick(onClick: () -> Unit) {
        onClickListener = onClick
    }

    fun disableLoading(){
        loadingEnabled = false
    }

    fun backToActive(){
        render(State.Active(text = currentText))
    }

    override fun render(state: State) = apply {

        isAnimationPlaying = false
        binding.btLoading.text = state.text
        currentText = state.text
        binding.loadingAnimation.visibility = View.GONE

        if (state is State.Active) {
            binding.btLoading.isEnabled = true
        } else if (state is State.InActive) {
            binding.btLoading.isEnabled = false
        }

        binding.btLoading.setOnClickListener {
            if(loadingEnabled){
                // Clicks during loading return before the lambda runs, so repeated taps fire it
                // only once.
                if (isAnimationPlaying)
                    return@setOnClickListener
                onClickListener?.invoke()
                binding.loadingAnimation.visibility = View.VISIBLE
                binding.btLoading.text = String()
                loadAnimation()
                isAnimationPlaying = true
            }else{
                onClickListener?.invoke()
            }
        }
    }

    private fun loadAnimation(){
        binding.loadingAnimation.setAnimation(animationResourceId)
        binding.loadingAnimation.repeatCount = LottieDrawable.INFINITE
        binding.loadingAnimation.playAnimation()
    }

    sealed class State(open val text: String) : Widget.State {
        // ----------------- STATES -----------------//

        class Active(override val text: String) : State(text)
        class InActive(override val text: String) : State(text)
    }

}
