/*
 * Keeps typed references to the main screen's animation, list and refresh container after one
 * lookup pass. The inflate overloads build the tree from the layout and delegate to bind. bind
 * resolves animation, rv_list and swipe in that order and throws on the first absent id, naming
 * it.
 */
package com.tornedor.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tornedor.access.R;

/**
 * Binding for activity_main: the reader list inside its pull-to-refresh layout, and the signal
 * indicator animation.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the others. The cast to LottieAnimationView happens at the assignment in
   * bind, so a view of another type under this id throws there.
   */
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.animation = animation;
    this.rvList = rvList;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached and built without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root. The explicit addView below does
    // that instead when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so the shared throw below can report which view failed.
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type fails this cast.
      return new ActivityMainBinding((ConstraintLayout) rootView, animation, rvList, swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
