/*
 * Binds the activity_check_location_permission layout to two public fields: a LargeButton action
 * button and a location permission title text. Either inflate overload builds the tree from that
 * layout and passes the root to bind. bind fetches both views under the root and throws if one is
 * missing. getRoot gives back the ConstraintLayout root.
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

public final class ActivityCheckLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LargeButton btAction;

  @NonNull
  public final TextView tvLocationPermissionTitle;

  private ActivityCheckLocationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LargeButton btAction, @NonNull TextView tvLocationPermissionTitle) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.tvLocationPermissionTitle = tvLocationPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and false, so the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and false keeps the inflated root as the value
    // bind receives. Calling with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_check_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckLocationPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Checks run bt_action first, then tv_location_permission_title. A missing button ends the
    // block before the title is searched, so the error reports bt_action.
    missingId: {
      id = R.id.bt_action;
      LargeButton btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.tv_location_permission_title;
      TextView tvLocationPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermissionTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another top element fails here with
      // ClassCastException.
      return new ActivityCheckLocationPermissionBinding((ConstraintLayout) rootView, btAction,
          tvLocationPermissionTitle);
    }
    // id still holds the failed lookup, and getResourceName makes it readable for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
