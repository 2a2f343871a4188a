/*
 * Wraps the set-name layout's views so callers reach them through typed fields instead of looking
 * them up by id. Both inflate methods inflate the layout and hand its root to bind, which looks up
 * the child views and builds the binding. Bind can also be called on a view that was inflated some
 * other way. The views it finds stay in final fields for as long as the binding lives.
 */
package com.tornedor.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornedor.access.R;
import com.tornedor.uicomponent.button.LargeLoadingButton;

/**
 * Binding for activity_set_name: the form container and the success container stacked in one
 * frame.
 */
public final class ActivitySetNameBinding implements ViewBinding {
  /**
   * Kept private so callers reach it through getRoot, which is typed as FrameLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LargeLoadingButton btAction;

  @NonNull
  public final ConstraintLayout containerSetName;

  @NonNull
  public final ConstraintLayout containerSetNameSuccess;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final ImageView ivBack;

  /**
   * The constructor is private, so a binding only comes out of bind, after all five child views
   * have been found non-null.
   */
  private ActivitySetNameBinding(@NonNull FrameLayout rootView,
      @NonNull LargeLoadingButton btAction, @NonNull ConstraintLayout containerSetName,
      @NonNull ConstraintLayout containerSetNameSuccess, @NonNull AppCompatEditText etName,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.containerSetName = containerSetName;
    this.containerSetNameSuccess = containerSetNameSuccess;
    this.etName = etName;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached to anything and no parent resolves its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the root stays the inflated
    // view and not the parent, which is the view bind needs. Passing attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_set_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. On a null, the break leaves id naming the first
    // missing view, and the views after it are never looked up.
    missingId: {
      id = R.id.bt_action;
      LargeLoadingButton btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.container_set_name;
      ConstraintLayout containerSetName = ViewBindings.findChildViewById(rootView, id);
      if (containerSetName == null) {
        break missingId;
      }

      id = R.id.container_set_name_success;
      ConstraintLayout containerSetNameSuccess = ViewBindings.findChildViewById(rootView, id);
      if (containerSetNameSuccess == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a FrameLayout.
      return new ActivitySetNameBinding((FrameLayout) rootView, btAction, containerSetName,
          containerSetNameSuccess, etName, ivBack);
    }
    // getResourceName turns the int id into its package:type/name form, so the error message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
