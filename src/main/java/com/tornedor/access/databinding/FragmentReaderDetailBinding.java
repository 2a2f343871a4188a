/*
 * Binds the views of the fragment_reader_detail layout to typed fields so callers avoid repeated
 * id lookups. Callers get an instance from either inflate overload, which inflates the layout and
 * hands the root to bind, or by calling bind directly on a root that is already inflated. bind
 * resolves each of the twelve child views in a fixed order. It then either builds the holder or
 * throws, naming the first id it could not find. All fields are final and set once in the private
 * constructor, so a binding keeps pointing at the view tree it was built from.
 */
package com.tornedor.access.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.tornedor.access.R;
import com.tornedor.uicomponent.button.LargeLoadingButton;

public final class FragmentReaderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LargeLoadingButton btAction;

  @NonNull
  public final AppCompatImageView btUnlocked;

  @NonNull
  public final ConstraintLayout containerPermission;

  @NonNull
  public final ConstraintLayout containerTapin;

  @NonNull
  public final View dividerReader;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivPermission;

  @NonNull
  public final AppCompatImageView ivReader;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final LottieAnimationView lottieTapIn;

  @NonNull
  public final TextView tvReader;

  @NonNull
  public final TextView tvReport;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null here.
   */
  private FragmentReaderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LargeLoadingButton btAction, @NonNull AppCompatImageView btUnlocked,
      @NonNull ConstraintLayout containerPermission, @NonNull ConstraintLayout containerTapin,
      @NonNull View dividerReader, @NonNull AppCompatImageView ivCancel,
      @NonNull AppCompatImageView ivPermission, @NonNull AppCompatImageView ivReader,
      @NonNull AppCompatImageView ivRefresh, @NonNull LottieAnimationView lottieTapIn,
      @NonNull TextView tvReader, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.btUnlocked = btUnlocked;
    this.containerPermission = containerPermission;
    this.containerTapin = containerTapin;
    this.dividerReader = dividerReader;
    this.ivCancel = ivCancel;
    this.ivPermission = ivPermission;
    this.ivReader = ivReader;
    this.ivRefresh = ivRefresh;
    this.lottieTapIn = lottieTapIn;
    this.tvReader = tvReader;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached nowhere and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are generated from it. Attaching
    // is always false here and done by hand below, so one code path serves both cases.
    View root = inflater.inflate(R.layout.fragment_reader_detail, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the earliest
      // one; for example, if bt_action exists but bt_unlocked does not, id is R.id.bt_unlocked
      // when the block is left.
      id = R.id.bt_action;
      LargeLoadingButton btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.bt_unlocked;
      AppCompatImageView btUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (btUnlocked == null) {
        break missingId;
      }

      id = R.id.container_permission;
      ConstraintLayout containerPermission = ViewBindings.findChildViewById(rootView, id);
      if (containerPermission == null) {
        break missingId;
      }

      id = R.id.container_tapin;
      ConstraintLayout containerTapin = ViewBindings.findChildViewById(rootView, id);
      if (containerTapin == null) {
        break missingId;
      }

      id = R.id.divider_reader;
      View dividerReader = ViewBindings.findChildViewById(rootView, id);
      if (dividerReader == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_permission;
      AppCompatImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.iv_reader;
      AppCompatImageView ivReader = ViewBindings.findChildViewById(rootView, id);
      if (ivReader == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.lottie_tap_in;
      LottieAnimationView lottieTapIn = ViewBindings.findChildViewById(rootView, id);
      if (lottieTapIn == null) {
        break missingId;
      }

      id = R.id.tv_reader;
      TextView tvReader = ViewBindings.findChildViewById(rootView, id);
      if (tvReader == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast assumes the layout's root
      // element is a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentReaderDetailBinding((ConstraintLayout) rootView, btAction, btUnlocked,
          containerPermission, containerTapin, dividerReader, ivCancel, ivPermission, ivReader,
          ivRefresh, lottieTapIn, tvReader, tvReport);
    }
    // Turns the numeric id into its resource name, so the exception message identifies the layout
    // element rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
