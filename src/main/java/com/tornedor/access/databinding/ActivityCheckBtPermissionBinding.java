/*
 * Binds the activity_check_bt_permission layout to a LargeButton action button and a permission
 * title text. inflate turns that layout into a view tree and hands the root to bind. bind looks up
 * both views under the root and throws naming the first id it cannot find. The root is returned by
 * getRoot.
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

public final class ActivityCheckBtPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LargeButton btAction;

  @NonNull
  public final TextView tvBtPermissionTitle;

  private ActivityCheckBtPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LargeButton btAction, @NonNull TextView tvBtPermissionTitle) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.tvBtPermissionTitle = tvBtPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckBtPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckBtPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets layout params fit the parent, yet still returns
    // the inflated root for bind. When attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_check_bt_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckBtPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of the block. Both views being absent therefore yields an
    // error naming only bt_action, since it is checked first.
    missingId: {
      id = R.id.bt_action;
      LargeButton btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.tv_bt_permission_title;
      TextView tvBtPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBtPermissionTitle == null) {
        break missingId;
      }

      // This cast fails with ClassCastException when the layout's top element is not a
      // ConstraintLayout.
      return new ActivityCheckBtPermissionBinding((ConstraintLayout) rootView, btAction,
          tvBtPermissionTitle);
    }
    // Converts the failing numeric id into its resource name, so the message reads as the layout
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
