/*
 * Draws a fixed number of underlined slots and paints each typed character centred above its slot
 * in place of the default background. init scales sizes by screen density, reads the slot count
 * from android:maxLength and the line colours from a styled attribute, and installs its selection
 * and click handlers through super so the public overrides cannot replace them. onDraw recomputes
 * the slot width from the view width on each draw, and updateColorForLines picks each line's
 * colour from focus, cursor position and the error state set by setStatusToError.
 */
package com.tornedor.uicomponent.text

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.tornedor.uicomponent.R

/**
 * An EditText that draws an underscore for each available digit to enter.
 *
 * Attributes read from XML:
 *
 * <ul>
 * <li>lineColorState: a color state list used for the lines.</li>
 * <li>android:maxLength: number of chars accepted and drawn (default: {@code 4}).</li>
 * </ul>
 */
class VerificationCodeEditText : AppCompatEditText {
    private val XML_NAMESPACE_ANDROID = "http://schemas.android.com/apk/res/android"

    private var maxLength: Int = DEFAULT_MAX_LENGTH
    private var numChars: Float = DEFAULT_MAX_LENGTH.toFloat()
    private var lineSpacing: Float = DEFAULT_SPACING
    private var lineTopPadding: Float = DEFAULT_TOP_PADDING
    private var charSize: Float = 0f
    private var lineStroke: Float = DEFAULT_LINE_STROKE
    private var lineStrokeSelected: Float = DEFAULT_LINE_STROKE_SELECTED
    private var linesPaint: Paint? = null
    private var colorStates: ColorStateList? = null
    private var clickListener: View.OnClickListener? = null
    private var errorColor: Int? = null
    private var errorStatus = false

    /**
     * Runs init like the XML constructors, with no attributes.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Defaults are in dp, and multiplying by density gives pixels, so spacing 14 at density 2
        // becomes 28 px.
        val multi = context.resources.displayMetrics.density
        lineStroke = DEFAULT_LINE_STROKE * multi
        lineStrokeSelected = DEFAULT_LINE_STROKE_SELECTED * multi
        // Starts from a copy of the text paint, so the lines share its settings and only the
        // stroke width and colour are changed later.
        linesPaint = Paint(paint).apply {
            strokeWidth = lineStroke
        }
        // Skipped in layout preview, where colorStates stays null and every line falls back to
        // gray.
        if (!isInEditMode) {
            context.theme.obtainStyledAttributes(attrs, R.styleable.CodeInput, 0, 0).apply {
                colorStates = getColorStateList(R.styleable.CodeInput_lineColorState)
                recycle()
            }
        }
        // Removes the default EditText background so only the drawn lines appear.
        setBackgroundResource(0)
        lineSpacing = DEFAULT_SPACING * multi
        lineTopPadding = DEFAULT_TOP_PADDING * multi
        // Falls back to 4 when attrs is null or the attribute is absent.
        maxLength = attrs?.getAttributeIntValue(XML_NAMESPACE_ANDROID, "maxLength", DEFAULT_MAX_LENGTH)
            ?: DEFAULT_MAX_LENGTH
        numChars = maxLength.toFloat()

        // Disable copy paste
        super.setCustomSelectionActionModeCallback(object : ActionMode.Callback {
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

            // Returning false here stops the selection menu from opening, and the callback is
            // installed through super because the public override throws.
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

            override fun onDestroyActionMode(mode: ActionMode?) {
                // No action required when the action mode is destroyed
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
        })

        // When tapped, move cursor to end of text.
        super.setOnClickListener {
            // Registered through super so callers cannot replace it, and a null text puts the
            // cursor at 0.
            setSelection(text?.length ?: 0)
            clickListener?.onClick(it)
        }

    }

    /**
     * A caller's listener runs after the move of the cursor to the end set in init.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        clickListener = l
    }

    override fun setCustomSelectionActionModeCallback(actionModeCallback: ActionMode.Callback?) {
        throw RuntimeException("setCustomSelectionActionModeCallback() not supported.")
    }

    override fun onDraw(canvas: Canvas) {
        val availableWidth = width
        // With width 400, four slots and spacing 28, charSize is (400 - 84) / 4 = 79, so the slots
        // start at 0, 107, 214 and 321. A negative spacing instead makes each gap as wide as a
        // slot, giving width / (2n - 1).
        charSize = if (lineSpacing < 0) {
            availableWidth / (numChars * 2 - 1)
        } else {
            (availableWidth - (lineSpacing * (numChars - 1))) / numChars
        }
        var startX = 0
        val bottom = height - paddingBottom
        var rightX: Float
        val text = text!!
        val textLength = text.length
        val textWidths = FloatArray(textLength)
        paint.getTextWidths(getText(), 0, textLength, textWidths)
        paint.color = Color.WHITE
        for (i in 0 until numChars.toInt()) {
            rightX = startX + charSize
            // The slot at index textLength is where the next character goes, so it gets the
            // selected colour while the view is focused.
            updateColorForLines(i == textLength)
            canvas.drawLine(startX.toFloat(), bottom.toFloat(), rightX, bottom.toFloat(), linesPaint!!)
            if (getText()!!.length > i) {
                val middle = startX + charSize / 2
                // Centres the glyph on its slot and puts its baseline lineTopPadding above the
                // line.
                canvas.drawText(text, i, i + 1, middle - textWidths[i] / 2, (bottom - lineTopPadding), paint)
            }
            startX += if (lineSpacing < 0) {
                (charSize * 2).toInt()
            } else {
                (charSize + lineSpacing.toInt()).toInt()
            }
        }
    }

    fun setStatusToError(error: Boolean){
        errorStatus = error
        invalidate()
    }

    /**
     * Takes a colour resource id, and the resolved colour is used for the lines only while the
     * error status is set.
     */
    fun setErrorColor(colorRes: Int){
        errorColor = context.getColor(colorRes)
        setTextColor(Color.WHITE)
    }

    /**
     * Gray when no colour list was read or no entry matches the given states.
     */
    private fun getColorForState(vararg states: Int): Int =
            colorStates?.getColorForState(states, Color.GRAY) ?: Color.GRAY

    private fun updateColorForLines(next: Boolean) {
        if (isFocused) {
            linesPaint!!.strokeWidth = lineStrokeSelected
            linesPaint!!.color = if (errorStatus && errorColor != null) errorColor!! else getColorForState(android.R.attr.state_focused)
            if (next) {
                linesPaint!!.color = if (errorStatus && errorColor != null) errorColor!! else getColorForState(android.R.attr.state_selected)
            }
        } else {
            linesPaint!!.strokeWidth = lineStroke
            // A negative state id matches ColorStateList entries that require the view not to be
            // focused.
            linesPaint!!.color = if (errorStatus && errorColor != null) errorColor!! else getColorForState(-android.R.attr.state_focused)
        }
    }

    companion object {
        private const val DEFAULT_MAX_LENGTH = 4
        private const val DEFAULT_LINE_STROKE = 1f
        private const val DEFAULT_LINE_STROKE_SELECTED = 1f
        private const val DEFAULT_SPACING = 14f
        private const val DEFAULT_TOP_PADDING = 16f
    }
}
