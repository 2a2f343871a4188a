/*
 * Binds item_header, whose only required child is a CircleImageView, to a holder with a
 * ConstraintLayout root. inflate creates the tree and calls bind, which looks up civ_profile and
 * either builds the holder or throws naming that id.
 */
package com.tornedor.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornedor.access.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civProfile;

  private ItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civProfile) {
    this.rootView = rootView;
    this.civProfile = civProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters only; adding to parent is a separate step that
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the view that could not be found.
    int id;
    missingId: {
      id = R.id.civ_profile;
      // With a single lookup there is no ordering concern: any failure here reports civ_profile.
      CircleImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      // The root view is cast rather than looked up, so it must be a ConstraintLayout.
      return new ItemHeaderBinding((ConstraintLayout) rootView, civProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
