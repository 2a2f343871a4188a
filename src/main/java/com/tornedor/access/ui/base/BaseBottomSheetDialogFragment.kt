/*
 * Shared base, so a bottom sheet subclass only declares its binding.
 */
package com.tornedor.access.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet whose view is its binding's root; subclasses supply the binding.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    abstract val binding: ViewBinding

    /**
     * The inflater and container are ignored, so the subclass's binding must already be inflated
     * when this runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    /**
     * Wraps dismiss() for callers.
     */
    fun close() {
        dismiss()
    }
}
