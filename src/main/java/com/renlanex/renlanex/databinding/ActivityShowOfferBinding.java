/*
 * Binds activity_show_offer. bind looks up ten children of the ConstraintLayout root by id, in
 * alphabetical order of the ids, and passes them with the root to the private constructor, so a
 * finished binding never holds a null view. Both inflate forms inflate unattached and end in bind.
 * If any id is absent, bind throws a NullPointerException naming it, so a layout edit that drops
 * one of these ids fails as soon as the screen is built rather than at the view's first use.
 */
package com.renlanex.renlanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlanex.renlanex.R;

/**
 * Holds the ten views of activity_show_offer under a ConstraintLayout root. bind guarantees every
 * field is non-null.
 */
public final class ActivityShowOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout applovin;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView des2;

  @NonNull
  public final ImageView offerIcon;

  @NonNull
  public final TextView offerName;

  @NonNull
  public final TextView rs;

  @NonNull
  public final TextView title;

  /**
   * Arguments follow the lookup order. Six of them are TextViews, so swapping two of those would
   * still compile and wire the wrong labels.
   */
  private ActivityShowOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout applovin, @NonNull ImageView back, @NonNull Button button,
      @NonNull TextView coins, @NonNull TextView des, @NonNull TextView des2,
      @NonNull ImageView offerIcon, @NonNull TextView offerName, @NonNull TextView rs,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.applovin = applovin;
    this.back = back;
    this.button = button;
    this.coins = coins;
    this.des = des;
    this.des2 = des2;
    this.offerIcon = offerIcon;
    this.offerName = offerName;
    this.rs = rs;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object bind cast and stored, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityShowOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are generated for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent still sets the layout params, then adds the view by hand.
    // A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_show_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowOfferBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the value it held at the break is still readable
    // afterwards.
    int id;
    // Stops at the first missing view and reports its resource name.
    missingId: {
      id = R.id.applovin;
      // The search covers the children of rootView and everything below them but never rootView
      // itself. A rootView that is not a ViewGroup makes every lookup return null.
      FrameLayout applovin = ViewBindings.findChildViewById(rootView, id);
      if (applovin == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The activity replaces this button's background with a rounded GradientDrawable.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      // des_2 becomes des2: the underscore goes and the digit stays.
      id = R.id.des_2;
      TextView des2 = ViewBindings.findChildViewById(rootView, id);
      if (des2 == null) {
        break missingId;
      }

      id = R.id.offer_icon;
      // offer_icon and offer_name become offerIcon and offerName by the same underscore rule as
      // des_2.
      ImageView offerIcon = ViewBindings.findChildViewById(rootView, id);
      if (offerIcon == null) {
        break missingId;
      }

      id = R.id.offer_name;
      TextView offerName = ViewBindings.findChildViewById(rootView, id);
      if (offerName == null) {
        break missingId;
      }

      id = R.id.rs;
      TextView rs = ViewBindings.findChildViewById(rootView, id);
      if (rs == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityShowOfferBinding((ConstraintLayout) rootView, applovin, back, button,
          coins, des, des2, offerIcon, offerName, rs, title);
    }
    // Only a break reaches this line. For example, if applovin is found but back is not, id holds
    // R.id.back and the message names back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
