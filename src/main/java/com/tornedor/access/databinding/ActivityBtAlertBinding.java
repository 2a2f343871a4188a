/*
 * Binds the activity_bt_alert layout. inflate builds the tree from that layout, and bind collects
 * four views under its root into final public fields: a LargeLoadingButton action button, a back
 * image, a main image and a title text. The root stays private behind getRoot.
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

public final class ActivityBtAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LargeLoadingButton btAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  private ActivityBtAlertBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityBtAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, so the returned root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved. Because false is given, inflate
    // returns the layout root, which bind needs. With attachToParent true and a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.activity_bt_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block with id still holding the lookup that failed. Views are
    // checked in field order, so if both iv_back and tv_title are absent, only iv_back is
    // reported.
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

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // is any other type.
      return new ActivityBtAlertBinding((ConstraintLayout) rootView, btAction, ivBack, ivImage,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
