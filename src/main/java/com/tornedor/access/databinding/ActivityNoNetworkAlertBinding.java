/*
 * Gives the no-network alert screen typed access to its button, back arrow, image and title.
 * Either inflate turns the layout into a detached or parent-attached tree and calls bind, which
 * resolves the four ids one after another. An absent id stops the sequence and becomes a
 * NullPointerException naming it. A returned binding therefore has all four fields set.
 */
package com.tornedor.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornedor.access.R;
import com.tornedor.uicomponent.button.LargeLoadingButton;

/**
 * Holds the views of R.layout.activity_no_network_alert. It uses the same ids as the other alert
 * screens.
 */
public final class ActivityNoNetworkAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LargeLoadingButton. A view under bt_action of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LargeLoadingButton btAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, once every lookup has succeeded.
   */
  private ActivityNoNetworkAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull LargeLoadingButton btAction, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoNetworkAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoNetworkAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The attach flag stays false, so the explicit
    // addView below is the only place the root joins the parent.
    View root = inflater.inflate(R.layout.activity_no_network_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoNetworkAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_action;
      LargeLoadingButton btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // iv_image is looked up as AppCompatImageView, while iv_back only needs to be an ImageView.
      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityNoNetworkAlertBinding((ConstraintLayout) rootView, btAction, ivBack,
          ivImage, tvTitle);
    }
    // For example, a layout without tv_title passes the first three checks and breaks with id
    // equal to R.id.tv_title, which is then turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
