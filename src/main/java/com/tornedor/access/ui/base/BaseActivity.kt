/*
 * Makes every subclass draw edge-to-edge before its own creation runs, and offers one reusable
 * alert dialog built from an inflated layout. showAlertDialog first dismisses any dialog still
 * held in alertDialog, then fills the layout and wires the buttons, which dismiss through that
 * field when clicked. The dialog is shown only while the activity is not finishing, and the
 * binding is returned so callers can still change its views.
 */
package com.tornedor.access.ui.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import com.tornedor.access.R
import com.tornedor.access.databinding.AlertDialogBinding
import com.tornedor.uicomponent.button.LargeLoadingButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class BaseActivity : com.tornedor.access.ui.base.Hilt_BaseActivity() {

    /**
     * Holds the dialog last built by showAlertDialog; the click handlers read it at click time, so
     * they dismiss whichever dialog is stored then.
     */
    var alertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the window flags are set before any subclass sets its
        // content.
        fullScreen()
        super.onCreate(savedInstanceState)
    }

    fun showAlertDialog(
        @DrawableRes imageRes: Int?,
        title: String,
        content: CharSequence,
        actionText: String,
        dismissText: String,
        onAction: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        cancelable: Boolean = true,
        loadingButton: Boolean = false,
        dismissOnAction: Boolean = true
    ): AlertDialogBinding {
        // Dismissing the previous dialog first keeps at most one open; otherwise the old one would
        // stay on screen with no reference left to close it.
        clearAlertDialog()
        val alertBinding = AlertDialogBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(this)

        // With no image, the title takes the secondary background color instead.
        imageRes?.run { alertBinding.ivBanner.setImageResource(this) } ?: run {
            val color = getColor(R.color.secondary_background)
            alertBinding.tvTitle.setTextColor(color)
        }

        alertBinding.tvTitle.text = title

        alertBinding.tvContent.apply {
            // Lets links inside spanned content respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = content
        }

        alertBinding.btAction.apply {
            render(LargeLoadingButton.State.Active(actionText))
            if (loadingButton == false) {
                disableLoading()
            }

            setOnClick {
                // With dismissOnAction false, the dialog stays open and the action still runs.
                if (dismissOnAction) alertDialog?.dismiss()
                onAction?.invoke()
            }
        }

        alertBinding.tvCancel.apply {
            text = dismissText
            setOnClickListener {
                alertDialog?.dismiss()
                onCancel?.invoke()
            }
        }

        builder.setView(alertBinding.root)

        this.alertDialog = builder.create()
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // On a finishing activity nothing is shown, yet the dialog is still stored and the binding
        // still returned.
        if (isFinishing.not()) {
            alertDialog?.show()
            alertDialog?.setCancelable(cancelable)
            alertDialog?.setCanceledOnTouchOutside(cancelable)
        }

        return alertBinding
    }

    private fun clearAlertDialog() {
        alertDialog?.dismiss()
        alertDialog = null
    }

    /* Draw behind the status bar and a transparent navigation bar */
    private fun fullScreen() {
        window.setNavigationBarColor(Color.TRANSPARENT)
        // These layout flags let content extend under the status and navigation bars without
        // hiding the bars.
        window.decorView.systemUiVisibility = (android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }
}
