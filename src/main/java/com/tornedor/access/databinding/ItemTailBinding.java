/*
 * Wraps the item_tail layout and binds no child views, so the holder carries only its
 * ConstraintLayout root. inflate builds the tree, and bind only checks the root and casts it.
 */
package com.tornedor.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tornedor.access.R;

import java.util.Objects;

public final class ItemTailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemTailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTailBinding bind(@NonNull View rootView) {
    // A null rootView fails at once with a NullPointerException naming rootView, since no child
    // lookup runs that would otherwise reject it.
    Objects.requireNonNull(rootView, "rootView");
    // No lookups can fail here; the only remaining failure is a root that is not a
    // ConstraintLayout.
    return new ItemTailBinding((ConstraintLayout) rootView);
  }
}
