/*
 * Binds the widget_large_loading_button_widget layout: inflate creates the views and hands the
 * root to bind, which looks up the loading button and the Lottie animation view by ID and wraps
 * them with the root. The root doubles as animationLayout. Lookups run in order, button first, so
 * when both are missing the exception names the button's ID.
 */
package com.tornedor.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tornedor.uicomponent.R;

public final class WidgetLargeLoadingButtonWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animationLayout;

  @NonNull
  public final AppCompatButton btLoading;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  private WidgetLargeLoadingButtonWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animationLayout, @NonNull AppCompatButton btLoading,
      @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.animationLayout = animationLayout;
    this.btLoading = btLoading;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLargeLoadingButtonWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLargeLoadingButtonWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView separately means a null parent is accepted
    // when attachToParent is false, while a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_large_loading_button_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLargeLoadingButtonWidgetBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, before
      // any child lookup runs.
      ConstraintLayout animationLayout = (ConstraintLayout) rootView;

      id = R.id.bt_loading;
      AppCompatButton btLoading = ViewBindings.findChildViewById(rootView, id);
      if (btLoading == null) {
        break missingId;
      }

      // id is reassigned before each lookup so the code after the block reports whichever lookup
      // failed.
      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      return new WidgetLargeLoadingButtonWidgetBinding((ConstraintLayout) rootView, animationLayout,
          btLoading, loadingAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
