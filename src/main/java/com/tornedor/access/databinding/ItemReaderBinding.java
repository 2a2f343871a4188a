/*
 * Binds the item_reader layout to a holder with an unlock button, an unlocked icon, a divider, an
 * image and two text views. inflate creates the tree and calls bind, which looks up each required
 * child in order and throws naming the first missing one. itemReaderContainer is not looked up
 * like the other fields: it is the root itself, so it and getRoot refer to the same object.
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

import com.tornedor.access.R;
import com.tornedor.uicomponent.button.SmallLoadingButton;

public final class ItemReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmallLoadingButton btUnlock;

  @NonNull
  public final AppCompatImageView btUnlocked;

  /**
   * Same instance as rootView; bind assigns it from the root instead of searching the children.
   */
  @NonNull
  public final ConstraintLayout itemReaderContainer;

  @NonNull
  public final View itemReaderDivider;

  @NonNull
  public final AppCompatImageView ivReader;

  @NonNull
  public final TextView tvReader;

  @NonNull
  public final TextView tvStatus;

  private ItemReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmallLoadingButton btUnlock, @NonNull AppCompatImageView btUnlocked,
      @NonNull ConstraintLayout itemReaderContainer, @NonNull View itemReaderDivider,
      @NonNull AppCompatImageView ivReader, @NonNull TextView tvReader,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btUnlock = btUnlock;
    this.btUnlocked = btUnlocked;
    this.itemReaderContainer = itemReaderContainer;
    this.itemReaderDivider = itemReaderDivider;
    this.ivReader = ivReader;
    this.tvReader = tvReader;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reader, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.bt_unlock;
      SmallLoadingButton btUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btUnlock == null) {
        break missingId;
      }

      // Checks run in the order bt_unlock, bt_unlocked, item_reader_divider, iv_reader, tv_reader,
      // tv_status; for example, if only tv_reader and tv_status are missing, the message names
      // tv_reader.
      id = R.id.bt_unlocked;
      AppCompatImageView btUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (btUnlocked == null) {
        break missingId;
      }

      // Assigned from the root without a lookup, so id is left unchanged and this step can never
      // lead to the missing-view branch. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the later lookups run.
      ConstraintLayout itemReaderContainer = (ConstraintLayout) rootView;

      id = R.id.item_reader_divider;
      View itemReaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemReaderDivider == null) {
        break missingId;
      }

      id = R.id.iv_reader;
      AppCompatImageView ivReader = ViewBindings.findChildViewById(rootView, id);
      if (ivReader == null) {
        break missingId;
      }

      id = R.id.tv_reader;
      TextView tvReader = ViewBindings.findChildViewById(rootView, id);
      if (tvReader == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemReaderContainer.
      return new ItemReaderBinding((ConstraintLayout) rootView, btUnlock, btUnlocked,
          itemReaderContainer, itemReaderDivider, ivReader, tvReader, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
