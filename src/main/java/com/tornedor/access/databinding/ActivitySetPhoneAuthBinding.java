/*
 * Inflates the activity_set_phone_auth layout and keeps typed references to eight of its child
 * views, with the FrameLayout at the layout's root held privately and returned by getRoot. Both
 * inflate overloads pass the inflated view to bind, which looks up each required child by id. bind
 * then either builds the binding or throws an exception naming the first id it could not find.
 * Callers therefore get a complete binding or an exception, never a partly filled object.
 */
package com.tornedor.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornedor.access.R;
import com.tornedor.uicomponent.text.VerificationCodeEditText;

/**
 * The constructor is private, so bind is the only way to create an instance, and every public
 * field has already passed bind's null check.
 */
public final class ActivitySetPhoneAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VerificationCodeEditText codeInput;

  @NonNull
  public final ConstraintLayout containerSetPhoneAuth;

  @NonNull
  public final ConstraintLayout containerSetPhoneSuccess;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTitle;

  private ActivitySetPhoneAuthBinding(@NonNull FrameLayout rootView,
      @NonNull VerificationCodeEditText codeInput,
      @NonNull ConstraintLayout containerSetPhoneAuth,
      @NonNull ConstraintLayout containerSetPhoneSuccess, @NonNull ImageView ivBack,
      @NonNull ImageView ivCheck, @NonNull TextView tvHint, @NonNull TextView tvResend,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.containerSetPhoneAuth = containerSetPhoneAuth;
    this.containerSetPhoneSuccess = containerSetPhoneSuccess;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.tvHint = tvHint;
    this.tvResend = tvResend;
    this.tvTitle = tvTitle;
  }

  /**
   * The covariant return type gives callers the FrameLayout directly, with no cast from View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPhoneAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root instead of the parent, and
    // bind needs that root. The parent is still passed so its layout params are applied.
    View root = inflater.inflate(R.layout.activity_set_phone_auth, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPhoneAuthBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the id names and stop at the first miss. If both
      // code_input and tv_hint are absent, only code_input is reported.
      id = R.id.code_input;
      VerificationCodeEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.container_set_phone_auth;
      ConstraintLayout containerSetPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (containerSetPhoneAuth == null) {
        break missingId;
      }

      id = R.id.container_set_phone_success;
      ConstraintLayout containerSetPhoneSuccess = ViewBindings.findChildViewById(rootView, id);
      if (containerSetPhoneSuccess == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all eight children are found, so a root of another
      // type fails here with ClassCastException.
      return new ActivitySetPhoneAuthBinding((FrameLayout) rootView, codeInput,
          containerSetPhoneAuth, containerSetPhoneSuccess, ivBack, ivCheck, tvHint, tvResend,
          tvTitle);
    }
    // Only a break reaches this line. The String can share the label's name because Java keeps
    // labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
