/*
 * View helpers: three of them set visibility directly, and two build inflaters from the group's
 * context.
 */
package com.tornedor.uicomponent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible(){
    this.visibility = View.INVISIBLE
}

fun View.visible(){
    this.visibility = View.VISIBLE
}

fun ViewGroup.inflater() : LayoutInflater{
    return LayoutInflater.from(context)
}

/**
 * The cast is unchecked. When attachToRoot is true, LayoutInflater returns this group rather than
 * the inflated root, so T must match the group.
 */
inline fun <reified T : View> ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = true): T =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot) as T
