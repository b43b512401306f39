/*
 * Wraps the inflated activity_promo_code tree in a typed object for the five children
 * ApplvoinNativAd, back, button, refer and telegram. inflate builds the tree and passes its root
 * to bind. bind fetches each child in field order and either constructs the binding or throws,
 * naming the first absent one.
 */
package com.renlanex.renlanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Typed references for activity_promo_code: the code field refer, its submit button, the Telegram
 * link, the back button and the FrameLayout that receives the native ad, under a ConstraintLayout
 * root.
 */
public final class ActivityPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so bind requires the view with this id to be a FrameLayout or a
   * subclass.
   */
  @NonNull
  public final FrameLayout ApplvoinNativAd;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button button;

  /**
   * An EditText, so its text is user-editable; the binding only holds the reference and reads
   * nothing from it.
   */
  @NonNull
  public final EditText refer;

  @NonNull
  public final TextView telegram;

  /**
   * Private; reached only from bind once all five lookups are non-null.
   */
  private ActivityPromoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ApplvoinNativAd, @NonNull ImageView back, @NonNull Button button,
      @NonNull EditText refer, @NonNull TextView telegram) {
    this.rootView = rootView;
    this.ApplvoinNativAd = ApplvoinNativAd;
    this.back = back;
    this.button = button;
    this.refer = refer;
    this.telegram = telegram;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root's parent-dependent layout_ attributes are ignored. The
   * caller must add the root somewhere, such as an activity's content view.
   */
  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that parent still supplies the layout params,
    // then attaches by hand. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view.
    missingId: {
      // The id keeps its spelling and capital letter, so the field does too.
      id = R.id.ApplvoinNativAd;
      FrameLayout ApplvoinNativAd = ViewBindings.findChildViewById(rootView, id);
      if (ApplvoinNativAd == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // A view whose id matches but whose class is not a Button throws ClassCastException at this
      // assignment rather than breaking.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.refer;
      EditText refer = ViewBindings.findChildViewById(rootView, id);
      if (refer == null) {
        break missingId;
      }

      id = R.id.telegram;
      TextView telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPromoCodeBinding((ConstraintLayout) rootView, ApplvoinNativAd, back,
          button, refer, telegram);
    }
    // Reached only by a break. For instance, a missing refer leaves id at R.id.refer, and telegram
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
