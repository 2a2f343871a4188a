/*
 * Binds the item_org layout, whose root is a CardView rather than a ConstraintLayout, to a holder
 * with an image view and a text view. inflate builds the view tree and delegates to bind, which
 * requires iv_org and tv_org and throws on the first one it cannot find.
 */
package com.tornedor.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornedor.access.R;

public final class ItemOrgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivOrg;

  @NonNull
  public final TextView tvOrg;

  private ItemOrgBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivOrg,
      @NonNull TextView tvOrg) {
    this.rootView = rootView;
    this.ivOrg = ivOrg;
    this.tvOrg = tvOrg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns CardView, so callers get the card's own API on the root without casting.
    return rootView;
  }

  @NonNull
  public static ItemOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrgBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.iv_org;
      // Looked up before tv_org, so if both are missing the message names iv_org.
      AppCompatImageView ivOrg = ViewBindings.findChildViewById(rootView, id);
      if (ivOrg == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      // The cast fixes the layout's root type; a root of any other class fails here with
      // ClassCastException.
      return new ItemOrgBinding((CardView) rootView, ivOrg, tvOrg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
