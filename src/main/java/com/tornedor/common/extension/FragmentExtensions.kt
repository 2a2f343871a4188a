package com.tornedor.common.extension

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The binding is made by the factory on first use (in onCreateView) and kept for the fragment.
 */
fun <T : ViewBinding> Fragment.viewBinding(factory: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE, factory)

/**
 * Reads the fragment argument under key on first use.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.args(key: String): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    requireArguments().get(key) as T
}
