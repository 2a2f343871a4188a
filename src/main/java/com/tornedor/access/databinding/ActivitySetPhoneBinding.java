/*
 * Inflates the activity_set_phone layout and binds its ConstraintLayout root plus five required
 * child views into final fields. Each inflate overload passes the inflated root to bind, and bind
 * either returns a fully populated binding or throws on the first absent id.
 */
package com.tornedor.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornedor.access.R;
import com.tornedor.uicomponent.button.LargeLoadingButton;

/**
 * Instances come only from bind, since the constructor is private, so none of the five view fields
 * can be null.
 */
public final class ActivitySetPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LargeLoadingButton btAction;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private ActivitySetPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LargeLoadingButton btAction, @NonNull AppCompatEditText etPhone,
      @NonNull ImageView ivBack, @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent. Attaching, when requested, happens in the next step and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_set_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // Each lookup stores its id in "id" before searching, so a break leaves the id of the view
      // that was not found. With et_phone missing, the exception names et_phone even if views
      // later in the order are absent too.
      id = R.id.bt_action;
      LargeLoadingButton btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructor arguments are positional. tvHint and tvTitle are both TextView, so swapping
      // them would still compile.
      return new ActivitySetPhoneBinding((ConstraintLayout) rootView, btAction, etPhone, ivBack,
          tvHint, tvTitle);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
