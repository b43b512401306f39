/*
 * Binds fragment_refer into one object: a RelativeLayout root plus eight children, five Buttons
 * and three TextViews. A container given by the caller flows through the three-argument inflate,
 * which inflates unattached, attaches only on request and always ends in bind. bind searches the
 * ids in alphabetical order and returns a filled binding only when all eight resolve. Otherwise it
 * throws a NullPointerException ending with the missing id's resource name, and the private
 * constructor means no instance ever has a null field.
 */
package com.renlanex.renlanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlanex.renlanex.R;

/**
 * Typed references to the eight views of fragment_refer under a RelativeLayout root: the refer
 * code, the two reward lines, copy and the four share buttons. Every field is non-null.
 */
public final class FragmentReferBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot needs no cast. The cast in bind is the one place this type
   * is enforced.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button copy;

  @NonNull
  public final Button facebook;

  @NonNull
  public final TextView refer;

  @NonNull
  public final TextView referS2;

  @NonNull
  public final TextView referS3;

  @NonNull
  public final Button share;

  @NonNull
  public final Button telegram;

  @NonNull
  public final Button whatsapps;

  private FragmentReferBinding(@NonNull RelativeLayout rootView, @NonNull Button copy,
      @NonNull Button facebook, @NonNull TextView refer, @NonNull TextView referS2,
      @NonNull TextView referS3, @NonNull Button share, @NonNull Button telegram,
      @NonNull Button whatsapps) {
    this.rootView = rootView;
    this.copy = copy;
    this.facebook = facebook;
    this.refer = refer;
    this.referS2 = referS2;
    this.referS3 = referS3;
    this.share = share;
    this.telegram = telegram;
    this.whatsapps = whatsapps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root bind stored, the view to hand to whatever displays this layout.
    return rootView;
  }

  @NonNull
  public static FragmentReferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fragment passes its container with attachToParent false; FragmentManager adds the root
    // later. Inflating unattached keeps the container's layout params on the root either way.
    // A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.copy;
      // Lookups search rootView's children and their subtrees but never rootView itself, so an id
      // carried by the root view would count as missing.
      Button copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.facebook;
      Button facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.refer;
      TextView refer = ViewBindings.findChildViewById(rootView, id);
      if (refer == null) {
        break missingId;
      }

      // refer_s_2 becomes referS2. The fragment writes only tiers two and three, so there is no
      // field for refer_s_1.
      id = R.id.refer_s_2;
      TextView referS2 = ViewBindings.findChildViewById(rootView, id);
      if (referS2 == null) {
        break missingId;
      }

      id = R.id.refer_s_3;
      TextView referS3 = ViewBindings.findChildViewById(rootView, id);
      if (referS3 == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.telegram;
      Button telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.whatsapps;
      // whatsapps is the last lookup, so reaching the return means all eight views were found.
      Button whatsapps = ViewBindings.findChildViewById(rootView, id);
      if (whatsapps == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. Five arguments are Buttons
      // and three are TextViews, so order matters.
      return new FragmentReferBinding((RelativeLayout) rootView, copy, facebook, refer, referS2,
          referS3, share, telegram, whatsapps);
    }
    // Only a break lands here. With copy, facebook and refer present and refer_s_2 absent, id
    // holds R.id.refer_s_2, the four later lookups never run, and the message names refer_s_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
