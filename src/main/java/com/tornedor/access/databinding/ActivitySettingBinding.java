/*
 * Inflates the activity_setting layout and binds its ScrollView root plus twenty-nine required
 * descendants into public final fields. Both inflate overloads hand the inflated root to bind, so
 * bind alone decides whether a binding exists. bind searches for each view by id in a fixed order
 * and builds the object only after every lookup succeeds. Otherwise it throws, naming the first
 * absent id. Views whose id was found are held as the types declared below.
 */
package com.tornedor.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tornedor.access.R;
import com.tornedor.uicomponent.text.SimpleTextWithAction;
import com.tornedor.uicomponent.text.TitleContentActionTextPair;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so an instance can come only from bind, after all twenty-nine
 * lookups have returned non-null views.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The five SimpleTextWithAction fields are found and typed the same way. Their order here
   * matches their constructor positions and lookup order.
   */
  @NonNull
  public final SimpleTextWithAction blockFeedback;

  @NonNull
  public final SimpleTextWithAction blockHelpCenter;

  @NonNull
  public final SimpleTextWithAction blockPrivacyPolicy;

  @NonNull
  public final SimpleTextWithAction blockSystemSetting;

  @NonNull
  public final SimpleTextWithAction blockUserTerm;

  @NonNull
  public final AppCompatButton btSignOut;

  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final ConstraintLayout containerName;

  /**
   * Ten divider fields are typed as plain View, so the lookup succeeds for any view class with the
   * matching id.
   */
  @NonNull
  public final View dividerAccount;

  @NonNull
  public final View dividerEmail;

  @NonNull
  public final View dividerFeedback;

  @NonNull
  public final View dividerHelpCenter;

  @NonNull
  public final View dividerName;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final View dividerPrivacyPolicy;

  @NonNull
  public final View dividerSetting;

  @NonNull
  public final View dividerSystemSetting;

  @NonNull
  public final View dividerUserTerm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivProfileAction;

  /**
   * A view with the signal_switch id that is not a SwitchMaterial fails with ClassCastException at
   * the typed assignment in bind, not with the missing-view exception.
   */
  @NonNull
  public final SwitchMaterial signalSwitch;

  @NonNull
  public final TitleContentActionTextPair textPairEmail;

  @NonNull
  public final TitleContentActionTextPair textPairPhone;

  @NonNull
  public final TextView tvAccountContent;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final TextView tvSignal;

  @NonNull
  public final TextView tvVersion;

  /**
   * Thirty parameters: the root first, then the twenty-nine children in the same alphabetical
   * order as the fields. Several share a type, such as eleven View and six TextView, so a
   * reordered argument list can compile and still bind the wrong view.
   */
  private ActivitySettingBinding(@NonNull ScrollView rootView,
      @NonNull SimpleTextWithAction blockFeedback,
      @NonNull SimpleTextWithAction blockHelpCenter,
      @NonNull SimpleTextWithAction blockPrivacyPolicy,
      @NonNull SimpleTextWithAction blockSystemSetting,
      @NonNull SimpleTextWithAction blockUserTerm, @NonNull AppCompatButton btSignOut,
      @NonNull CircleImageView civProfile, @NonNull ConstraintLayout containerName,
      @NonNull View dividerAccount, @NonNull View dividerEmail, @NonNull View dividerFeedback,
      @NonNull View dividerHelpCenter, @NonNull View dividerName, @NonNull View dividerPhone,
      @NonNull View dividerPrivacyPolicy, @NonNull View dividerSetting,
      @NonNull View dividerSystemSetting, @NonNull View dividerUserTerm,
      @NonNull ImageView ivBack, @NonNull AppCompatImageView ivProfileAction,
      @NonNull SwitchMaterial signalSwitch,
      @NonNull TitleContentActionTextPair textPairEmail,
      @NonNull TitleContentActionTextPair textPairPhone, @NonNull TextView tvAccountContent,
      @NonNull TextView tvAccountTitle, @NonNull TextView tvName,
      @NonNull TextView tvSettingTitle, @NonNull TextView tvSignal,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.blockFeedback = blockFeedback;
    this.blockHelpCenter = blockHelpCenter;
    this.blockPrivacyPolicy = blockPrivacyPolicy;
    this.blockSystemSetting = blockSystemSetting;
    this.blockUserTerm = blockUserTerm;
    this.btSignOut = btSignOut;
    this.civProfile = civProfile;
    this.containerName = containerName;
    this.dividerAccount = dividerAccount;
    this.dividerEmail = dividerEmail;
    this.dividerFeedback = dividerFeedback;
    this.dividerHelpCenter = dividerHelpCenter;
    this.dividerName = dividerName;
    this.dividerPhone = dividerPhone;
    this.dividerPrivacyPolicy = dividerPrivacyPolicy;
    this.dividerSetting = dividerSetting;
    this.dividerSystemSetting = dividerSystemSetting;
    this.dividerUserTerm = dividerUserTerm;
    this.ivBack = ivBack;
    this.ivProfileAction = ivProfileAction;
    this.signalSwitch = signalSwitch;
    this.textPairEmail = textPairEmail;
    this.textPairPhone = textPairPhone;
    this.tvAccountContent = tvAccountContent;
    this.tvAccountTitle = tvAccountTitle;
    this.tvName = tvName;
    this.tvSettingTitle = tvSettingTitle;
    this.tvSignal = tvSignal;
    this.tvVersion = tvVersion;
  }

  /**
   * The covariant return type gives callers the ScrollView directly.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind must receive.
    // The parent, if any, still provides the layout params.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, from block_feedback to tv_version. Each
      // assignment to "id" comes before its search, so a break always leaves the id that failed.
      id = R.id.block_feedback;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment.
      SimpleTextWithAction blockFeedback = ViewBindings.findChildViewById(rootView, id);
      if (blockFeedback == null) {
        break missingId;
      }

      id = R.id.block_help_center;
      SimpleTextWithAction blockHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (blockHelpCenter == null) {
        break missingId;
      }

      id = R.id.block_privacy_policy;
      SimpleTextWithAction blockPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (blockPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.block_system_setting;
      SimpleTextWithAction blockSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (blockSystemSetting == null) {
        break missingId;
      }

      id = R.id.block_user_term;
      SimpleTextWithAction blockUserTerm = ViewBindings.findChildViewById(rootView, id);
      if (blockUserTerm == null) {
        break missingId;
      }

      id = R.id.bt_sign_out;
      AppCompatButton btSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btSignOut == null) {
        break missingId;
      }

      id = R.id.civ_profile;
      CircleImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.container_name;
      ConstraintLayout containerName = ViewBindings.findChildViewById(rootView, id);
      if (containerName == null) {
        break missingId;
      }

      // From here, ten divider ids are checked one after another. If divider_email is missing but
      // divider_account exists, the loop stops at divider_email and no later id is checked.
      id = R.id.divider_account;
      View dividerAccount = ViewBindings.findChildViewById(rootView, id);
      if (dividerAccount == null) {
        break missingId;
      }

      id = R.id.divider_email;
      View dividerEmail = ViewBindings.findChildViewById(rootView, id);
      if (dividerEmail == null) {
        break missingId;
      }

      id = R.id.divider_feedback;
      View dividerFeedback = ViewBindings.findChildViewById(rootView, id);
      if (dividerFeedback == null) {
        break missingId;
      }

      id = R.id.divider_help_center;
      View dividerHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (dividerHelpCenter == null) {
        break missingId;
      }

      id = R.id.divider_name;
      View dividerName = ViewBindings.findChildViewById(rootView, id);
      if (dividerName == null) {
        break missingId;
      }

      id = R.id.divider_phone;
      View dividerPhone = ViewBindings.findChildViewById(rootView, id);
      if (dividerPhone == null) {
        break missingId;
      }

      id = R.id.divider_privacy_policy;
      View dividerPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (dividerPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.divider_setting;
      View dividerSetting = ViewBindings.findChildViewById(rootView, id);
      if (dividerSetting == null) {
        break missingId;
      }

      id = R.id.divider_system_setting;
      View dividerSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (dividerSystemSetting == null) {
        break missingId;
      }

      id = R.id.divider_user_term;
      View dividerUserTerm = ViewBindings.findChildViewById(rootView, id);
      if (dividerUserTerm == null) {
        break missingId;
      }

      // The same iv_back id also appears in the phone screens' bindings, and each binding looks it
      // up only inside its own root.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_profile_action;
      AppCompatImageView ivProfileAction = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAction == null) {
        break missingId;
      }

      id = R.id.signal_switch;
      SwitchMaterial signalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (signalSwitch == null) {
        break missingId;
      }

      id = R.id.text_pair_email;
      TitleContentActionTextPair textPairEmail = ViewBindings.findChildViewById(rootView, id);
      if (textPairEmail == null) {
        break missingId;
      }

      id = R.id.text_pair_phone;
      TitleContentActionTextPair textPairPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPairPhone == null) {
        break missingId;
      }

      id = R.id.tv_account_content;
      TextView tvAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountContent == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      TextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_signal;
      TextView tvSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvSignal == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The ScrollView cast happens only after every child lookup has succeeded. A root of another
      // class throws ClassCastException here, not the missing-view exception.
      return new ActivitySettingBinding((ScrollView) rootView, blockFeedback, blockHelpCenter,
          blockPrivacyPolicy, blockSystemSetting, blockUserTerm, btSignOut, civProfile,
          containerName, dividerAccount, dividerEmail, dividerFeedback, dividerHelpCenter,
          dividerName, dividerPhone, dividerPrivacyPolicy, dividerSetting, dividerSystemSetting,
          dividerUserTerm, ivBack, ivProfileAction, signalSwitch, textPairEmail, textPairPhone,
          tvAccountContent, tvAccountTitle, tvName, tvSettingTitle, tvSignal, tvVersion);
    }
    // Only a break reaches this line. The local String may reuse the label's name because labels
    // and variables live in separate Java namespaces. getResourceName gives the full
    // "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch it will not see
    // Resources.NotFoundException from a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
