/*
 * Wraps the guide screen's inflated tree and keeps typed references to its three views. inflate
 * builds the tree and passes it to bind. bind looks up bt_signin, indicator and vp in that order
 * and throws on the first that is missing, naming it.
 */
package com.tornedor.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import com.tornedor.access.R;
import com.tornedor.uicomponent.button.LargeButton;

/**
 * Holds the views of R.layout.activity_guide: the page pager, its dots indicator and the sign-in
 * button.
 */
public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LargeButton btSignin;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ViewPager vp;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull LargeButton btSignin,
      @NonNull DotsIndicator indicator, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.btSignin = btSignin;
    this.indicator = indicator;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. Adding to it happens on the
    // next line, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor and falls through to the throw,
    // with id still set to the failed lookup.
    missingId: {
      id = R.id.bt_signin;
      // The assignment casts the found view to LargeButton, so a view with this id but another
      // type throws ClassCastException instead of being treated as missing.
      LargeButton btSignin = ViewBindings.findChildViewById(rootView, id);
      if (btSignin == null) {
        break missingId;
      }

      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityGuideBinding((ConstraintLayout) rootView, btSignin, indicator, vp);
    }
    // getResourceName gives the id in package:type/entry form, ending in id/vp when the pager is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
