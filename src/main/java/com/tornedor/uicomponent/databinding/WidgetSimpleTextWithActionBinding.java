/*
 * Binds the widget_simple_text_with_action layout to typed fields for its action icon and content
 * text. inflate creates the view tree and passes the root to bind, which finds both children by
 * ID, icon first, and wraps them with the root cast to ConstraintLayout. No separate alias of the
 * root is kept besides rootView.
 */
package com.tornedor.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornedor.uicomponent.R;

public final class WidgetSimpleTextWithActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final TextView tvContent;

  private WidgetSimpleTextWithActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAction, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSimpleTextWithActionBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root's layout params are not
    // resolved against any container and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSimpleTextWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_simple_text_with_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSimpleTextWithActionBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a wrong root type shows as
      // ClassCastException rather than the missing-view error.
      return new WidgetSimpleTextWithActionBinding((ConstraintLayout) rootView, ivAction,
          tvContent);
    }
    // getResourceName turns the int id into a readable resource name for the message; id holds the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
