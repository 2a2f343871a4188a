/*
 * Binds eight child views of the report screen to final fields, among them two row containers, the
 * description field and its count label. inflate creates the tree from the layout and calls bind.
 * bind resolves each id in the order the fields are declared and constructs the binding only when
 * all eight are found. The first missing id ends the pass with a NullPointerException naming it,
 * so later ids are not checked.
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
 * Binding for activity_report: the category and reader rows, the description with its counter,
 * and the send button.
 */
public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LargeLoadingButton btAction;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView; the same holds for
   * containerReader.
   */
  @NonNull
  public final ConstraintLayout containerCategory;

  @NonNull
  public final ConstraintLayout containerReader;

  /**
   * Typed as AppCompatEditText. The cast in bind fails if the view under et_description is another
   * class.
   */
  @NonNull
  public final AppCompatEditText etDescription;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvReader;

  @NonNull
  public final TextView tvTextCount;

  /**
   * Private, with nine non-null parameters that only bind supplies after its checks.
   */
  private ActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LargeLoadingButton btAction, @NonNull ConstraintLayout containerCategory,
      @NonNull ConstraintLayout containerReader, @NonNull AppCompatEditText etDescription,
      @NonNull ImageView ivBack, @NonNull TextView tvCategory, @NonNull TextView tvReader,
      @NonNull TextView tvTextCount) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.containerCategory = containerCategory;
    this.containerReader = containerReader;
    this.etDescription = etDescription;
    this.ivBack = ivBack;
    this.tvCategory = tvCategory;
    this.tvReader = tvReader;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked, so the parent contributes only layout params.
    // Attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id pointing at the missing view.
    missingId: {
      id = R.id.bt_action;
      LargeLoadingButton btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      // For example, a layout that has bt_action but lacks container_category breaks here. The
      // message names container_category even if tv_text_count is also absent.
      id = R.id.container_category;
      ConstraintLayout containerCategory = ViewBindings.findChildViewById(rootView, id);
      if (containerCategory == null) {
        break missingId;
      }

      id = R.id.container_reader;
      ConstraintLayout containerReader = ViewBindings.findChildViewById(rootView, id);
      if (containerReader == null) {
        break missingId;
      }

      id = R.id.et_description;
      AppCompatEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_reader;
      TextView tvReader = ViewBindings.findChildViewById(rootView, id);
      if (tvReader == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException when the layout's root is not a
      // ConstraintLayout.
      return new ActivityReportBinding((ConstraintLayout) rootView, btAction, containerCategory,
          containerReader, etDescription, ivBack, tvCategory, tvReader, tvTextCount);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
