/*
 * Binds the activity_check_bt_adapter layout, exposing its LargeButton action button and its title
 * text as public fields. inflate creates the tree from that layout and bind finds both views under
 * the root, throwing NullPointerException if either is absent. getRoot returns the
 * ConstraintLayout root.
 */
package com.tornedor.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornedor.access.R;
import com.tornedor.uicomponent.button.LargeButton;

public final class ActivityCheckBtAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LargeButton btAction;

  @NonNull
  public final TextView tvBtAdapterTitle;

  private ActivityCheckBtAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LargeButton btAction, @NonNull TextView tvBtAdapterTitle) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.tvBtAdapterTitle = tvBtAdapterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckBtAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckBtAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and false returns the layout root rather than the
    // parent. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_check_bt_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckBtAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Only two lookups are made here. If bt_action is missing, the block ends before
    // tv_bt_adapter_title is searched, and only bt_action appears in the error.
    missingId: {
      id = R.id.bt_action;
      LargeButton btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.tv_bt_adapter_title;
      TextView tvBtAdapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBtAdapterTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout is not rooted in a
      // ConstraintLayout.
      return new ActivityCheckBtAdapterBinding((ConstraintLayout) rootView, btAction,
          tvBtAdapterTitle);
    }
    // Reached only through a break, so id is always the first id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
