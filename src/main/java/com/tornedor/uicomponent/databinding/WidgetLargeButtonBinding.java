/*
 * Binds the widget_large_button layout to typed fields: inflate builds the view tree, optionally
 * attaches it to a parent, then bind looks up the button by ID and wraps it with the root. The
 * root is cast to ConstraintLayout and also serves as animationLayout, so both fields point at the
 * same view. A missing button aborts binding with a NullPointerException naming the resource.
 */
package com.tornedor.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornedor.uicomponent.R;

public final class WidgetLargeButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animationLayout;

  @NonNull
  public final AppCompatButton btButton;

  private WidgetLargeButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animationLayout, @NonNull AppCompatButton btButton) {
    this.rootView = rootView;
    this.animationLayout = animationLayout;
    this.btButton = btButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLargeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLargeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching is
    // done by addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.widget_large_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLargeButtonBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // animationLayout is the root itself, not a looked-up child, so no ID check is made for it.
      ConstraintLayout animationLayout = (ConstraintLayout) rootView;

      id = R.id.bt_button;
      AppCompatButton btButton = ViewBindings.findChildViewById(rootView, id);
      if (btButton == null) {
        break missingId;
      }

      return new WidgetLargeButtonBinding((ConstraintLayout) rootView, animationLayout, btButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
