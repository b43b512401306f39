/*
 * Holds typed references to the views of the activity_add_to_wallet layout. A caller either
 * inflates the layout through one of the two inflate methods or hands an already inflated root to
 * bind. Both paths end in bind, which looks up six required child views by id and fails fast if
 * any is absent. The resulting object keeps no state beyond those final references, so callers
 * read the views directly from its public fields after construction.
 */
package com.renlanex.renlanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlanex.renlanex.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityAddToWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ApplvoinNativAd;

  /**
   * Holds the view with id a1, which the constructor receives under the parameter name animation.
   */
  @NonNull
  public final LottieAnimationView a1;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final TextView des;

  /**
   * Holds the view with id t1, which is passed in as the parameter subtitle.
   */
  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView title;

  private ActivityAddToWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ApplvoinNativAd, @NonNull LottieAnimationView animation,
      @NonNull LinearLayout button, @NonNull TextView des, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ApplvoinNativAd = ApplvoinNativAd;
    this.a1 = animation;
    this.button = button;
    this.des = des;
    this.t1 = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddToWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false makes inflate return the layout's own root rather than the parent, which is what
   * bind needs. The addView step attaches the root only when attachToParent is true, and in that
   * case parent must be non-null.
   */
  @NonNull
  public static ActivityAddToWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_to_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddToWalletBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the view that was not
    // found; for example, a missing des view leaves id equal to R.id.des.
    missingId: {
      id = R.id.ApplvoinNativAd;
      FrameLayout ApplvoinNativAd = ViewBindings.findChildViewById(rootView, id);
      if (ApplvoinNativAd == null) {
        break missingId;
      }

      id = R.id.a1;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityAddToWalletBinding((RelativeLayout) rootView, ApplvoinNativAd, animation,
          button, des, subtitle, title);
    }
    // getResourceName yields the full package:type/entry form of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
