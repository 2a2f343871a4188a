/*
 * Binds the activity_enter_account layout to eight public fields: an underline view, a
 * LargeLoadingButton, an account text input, a cancel image and four text views for title, type
 * hint, wrong-account error and switch-method link. inflate builds the tree from that layout and
 * hands the root to bind. bind collects all eight views under the root and throws naming the first
 * one it cannot find. The root is private and exposed only by getRoot.
 */
package com.tornedor.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornedor.access.R;
import com.tornedor.uicomponent.button.LargeLoadingButton;

public final class ActivityEnterAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View accountUnderline;

  @NonNull
  public final LargeLoadingButton btAction;

  @NonNull
  public final AppCompatEditText etAccountInput;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final TextView tvEnterAccountTitle;

  @NonNull
  public final TextView tvEnterAccountTypeHint;

  @NonNull
  public final TextView tvErrorWrongAccount;

  @NonNull
  public final TextView tvSwitchMethod;

  private ActivityEnterAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull View accountUnderline, @NonNull LargeLoadingButton btAction,
      @NonNull AppCompatEditText etAccountInput, @NonNull AppCompatImageView ivCancel,
      @NonNull TextView tvEnterAccountTitle, @NonNull TextView tvEnterAccountTypeHint,
      @NonNull TextView tvErrorWrongAccount, @NonNull TextView tvSwitchMethod) {
    this.rootView = rootView;
    this.accountUnderline = accountUnderline;
    this.btAction = btAction;
    this.etAccountInput = etAccountInput;
    this.ivCancel = ivCancel;
    this.tvEnterAccountTitle = tvEnterAccountTitle;
    this.tvEnterAccountTypeHint = tvEnterAccountTypeHint;
    this.tvErrorWrongAccount = tvErrorWrongAccount;
    this.tvSwitchMethod = tvSwitchMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no layout params drawn from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size layout params for that parent while
    // returning the layout root itself for bind. If attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_enter_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Eight lookups run in field order, and a break skips every lookup after the failed one. For
    // example, if tv_error_wrong_account and tv_switch_method are both missing, the exception
    // names only tv_error_wrong_account.
    missingId: {
      id = R.id.account_underline;
      // Typed as a plain View, so any view kind with this id satisfies the lookup; only its
      // absence fails.
      View accountUnderline = ViewBindings.findChildViewById(rootView, id);
      if (accountUnderline == null) {
        break missingId;
      }

      id = R.id.bt_action;
      LargeLoadingButton btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.et_account_input;
      // Typed as AppCompatEditText, so the view found under this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      AppCompatEditText etAccountInput = ViewBindings.findChildViewById(rootView, id);
      if (etAccountInput == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_enter_account_title;
      TextView tvEnterAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_enter_account_type_hint;
      TextView tvEnterAccountTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterAccountTypeHint == null) {
        break missingId;
      }

      id = R.id.tv_error_wrong_account;
      TextView tvErrorWrongAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorWrongAccount == null) {
        break missingId;
      }

      id = R.id.tv_switch_method;
      TextView tvSwitchMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchMethod == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; otherwise this line throws
      // ClassCastException after all eight lookups have passed.
      return new ActivityEnterAccountBinding((ConstraintLayout) rootView, accountUnderline,
          btAction, etAccountInput, ivCancel, tvEnterAccountTitle, tvEnterAccountTypeHint,
          tvErrorWrongAccount, tvSwitchMethod);
    }
    // Reached only by a break, so id holds the first unresolved view id. getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
