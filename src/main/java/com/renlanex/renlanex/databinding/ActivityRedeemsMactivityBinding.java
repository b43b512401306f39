/*
 * Wraps the inflated activity_redeems_mactivity tree in a typed object with the back image and
 * seven buttons. inflate creates the tree and passes the root to bind, which looks up all eight
 * children in field order inside a labelled block. bind constructs the binding only when none is
 * missing. Otherwise control leaves the block by break, and an exception names the absent id.
 */
package com.renlanex.renlanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlanex.renlanex.R;

/**
 * Typed references for activity_redeems_mactivity: the back arrow and one button per redeem
 * method, under a ConstraintLayout root. All eight fields are non-null.
 */
public final class ActivityRedeemsMactivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is not among the eight lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button amazon;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button bgmi;

  @NonNull
  public final Button ff;

  @NonNull
  public final Button flipkart;

  @NonNull
  public final Button googlePlay;

  @NonNull
  public final Button paytm;

  @NonNull
  public final Button upi;

  /**
   * Private. bind calls it with arguments in this same order, which is also the lookup order.
   */
  private ActivityRedeemsMactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button amazon, @NonNull ImageView back, @NonNull Button bgmi, @NonNull Button ff,
      @NonNull Button flipkart, @NonNull Button googlePlay, @NonNull Button paytm,
      @NonNull Button upi) {
    this.rootView = rootView;
    this.amazon = amazon;
    this.back = back;
    this.bgmi = bgmi;
    this.ff = ff;
    this.flipkart = flipkart;
    this.googlePlay = googlePlay;
    this.paytm = paytm;
    this.upi = upi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given parent LayoutParams.
   */
  @NonNull
  public static ActivityRedeemsMactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens before bind, so a failed lookup still leaves the root inside parent.
   */
  @NonNull
  public static ActivityRedeemsMactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent still sets the layout params, then adds the view by hand.
    // A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_redeems_mactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemsMactivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after the block it is read only when a break
    // occurred.
    int id;
    // Lookups run in field order, amazon first. The first null stops the search and leaves its id
    // for the message.
    missingId: {
      id = R.id.amazon;
      Button amazon = ViewBindings.findChildViewById(rootView, id);
      if (amazon == null) {
        break missingId;
      }

      // back is an ImageView among Buttons; a Button at this id would fail the cast at this
      // assignment.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bgmi;
      Button bgmi = ViewBindings.findChildViewById(rootView, id);
      if (bgmi == null) {
        break missingId;
      }

      id = R.id.ff;
      Button ff = ViewBindings.findChildViewById(rootView, id);
      if (ff == null) {
        break missingId;
      }

      id = R.id.flipkart;
      Button flipkart = ViewBindings.findChildViewById(rootView, id);
      if (flipkart == null) {
        break missingId;
      }

      // google_play becomes the camelCase field googlePlay.
      id = R.id.google_play;
      Button googlePlay = ViewBindings.findChildViewById(rootView, id);
      if (googlePlay == null) {
        break missingId;
      }

      id = R.id.paytm;
      Button paytm = ViewBindings.findChildViewById(rootView, id);
      if (paytm == null) {
        break missingId;
      }

      id = R.id.upi;
      Button upi = ViewBindings.findChildViewById(rootView, id);
      if (upi == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. The seven buttons share a
      // type, so a swapped argument still compiles but binds the wrong method.
      return new ActivityRedeemsMactivityBinding((ConstraintLayout) rootView, amazon, back, bgmi,
          ff, flipkart, googlePlay, paytm, upi);
    }
    // Example: a layout lacking upi passes seven lookups, breaks with id = R.id.upi, and the
    // message names upi. Had flipkart also been missing, only flipkart would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    // If the id is not in the resources, getResourceName throws Resources.NotFoundException, and
    // that exception escapes before this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
