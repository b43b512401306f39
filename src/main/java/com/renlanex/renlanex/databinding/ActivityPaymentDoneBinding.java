/*
 * Wraps the inflated activity_payment_done tree in a typed object. Both inflate overloads build
 * the tree and pass its root to bind. bind looks up the one required child, casts the root and
 * constructs the binding. Code that already has the tree calls bind directly. The instance keeps
 * only two final view references and does no work after construction.
 */
package com.renlanex.renlanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlanex.renlanex.R;

/**
 * Typed reference for activity_payment_done: the native ad container under a ConstraintLayout
 * root. The field is non-null once the object is built.
 */
public final class ActivityPaymentDoneBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ApplvoinNativAd;

  private ActivityPaymentDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ApplvoinNativAd) {
    this.rootView = rootView;
    this.ApplvoinNativAd = ApplvoinNativAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root's layout_ attributes that need a parent's
   * LayoutParams are not applied, and nothing is attached.
   */
  @NonNull
  public static ActivityPaymentDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent still sets the layout params, then adds the view by hand.
    // A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_payment_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentDoneBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup. If it fails, id names ApplvoinNativAd in the message.
    missingId: {
      id = R.id.ApplvoinNativAd;
      FrameLayout ApplvoinNativAd = ViewBindings.findChildViewById(rootView, id);
      if (ApplvoinNativAd == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPaymentDoneBinding((ConstraintLayout) rootView, ApplvoinNativAd);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name, such as one ending in id/ApplvoinNativAd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
