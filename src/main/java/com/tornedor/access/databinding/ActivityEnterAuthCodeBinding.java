/*
 * Finds the auth-code screen's views once and keeps them in final fields, so callers reach each
 * view without further lookups. Either inflate builds the view tree from the layout and passes it
 * to bind, and bind alone can wrap a tree that is already inflated. bind checks the five ids in a
 * fixed order and fails on the first one that is absent. An instance therefore only exists when
 * every field is set.
 */
package com.tornedor.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of R.layout.activity_enter_auth_code. codeInput is the 6-digit
 * VerificationCodeEditText.
 */
public final class ActivityEnterAuthCodeBinding implements ViewBinding {
  /**
   * Kept private: callers reach it only through getRoot, typed as ConstraintLayout rather than
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerificationCodeEditText codeInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvEnterAuthHint;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvResend;

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityEnterAuthCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerificationCodeEditText codeInput, @NonNull ImageView ivBack,
      @NonNull TextView tvEnterAuthHint, @NonNull TextView tvError, @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.ivBack = ivBack;
    this.tvEnterAuthHint = tvEnterAuthHint;
    this.tvError = tvError;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so the root's own
    // layout attributes are not applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false here so the parent only supplies layout params, and the view is
    // added separately below. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_enter_auth_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterAuthCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so when a check breaks out of the block, id still names the
      // view that was missing.
      id = R.id.code_input;
      VerificationCodeEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_enter_auth_hint;
      TextView tvEnterAuthHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterAuthHint == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityEnterAuthCodeBinding((ConstraintLayout) rootView, codeInput, ivBack,
          tvEnterAuthHint, tvError, tvResend);
    }
    // Reached only by a break. If iv_back and tv_error were both absent, the message names
    // iv_back, the first in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
