/*
 * Wraps the fragment_report_reader layout: a ConstraintLayout root with a divider, a RecyclerView
 * and two TextViews exposed as final fields. The two inflate overloads create the view tree and
 * funnel into bind, which checks each required child before constructing the holder.
 */
package com.tornedor.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornedor.access.R;

public final class FragmentReportReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReaderTitle;

  private FragmentReportReaderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RecyclerView rvList, @NonNull TextView tvCancel,
      @NonNull TextView tvReaderTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvReaderTitle = tvReaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no container; the root is neither attached nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_reader, parent, false);
    // When true, parent is required; a null parent here throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportReaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // id is set before each lookup, so at any break it names exactly the view just missed. The
      // order here decides which view is reported when several are absent.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_reader_title;
      TextView tvReaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReaderTitle == null) {
        break missingId;
      }

      // Every lookup succeeded at this point; the root itself is cast to ConstraintLayout and
      // stored as the binding's root.
      return new FragmentReportReaderBinding((ConstraintLayout) rootView, divider, rvList,
          tvCancel, tvReaderTitle);
    }
    // getResourceName gives the package-qualified name for the id, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
