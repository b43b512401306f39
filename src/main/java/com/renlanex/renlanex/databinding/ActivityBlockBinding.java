/*
 * Binds the activity_block layout to a typed holder of four child views plus the root. Both
 * inflate overloads end in bind, which finds a1, button, textView and textView2 in that order. As
 * soon as one lookup returns null, bind throws with the missing id's name, so only a complete set
 * produces an instance.
 */
package com.renlanex.renlanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlanex.renlanex.R;

public final class ActivityBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Views with id a1 arrive through the constructor parameter named animation.
   */
  @NonNull
  public final LottieAnimationView a1;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private ActivityBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull LinearLayout button,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.a1 = animation;
    this.button = button;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static ActivityBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, which bind
    // requires; the branch below attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from this block skips the constructor and reaches the throw with id still set to the
    // failed lookup.
    missingId: {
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new ActivityBlockBinding((RelativeLayout) rootView, animation, button, textView,
          textView2);
    }
    // For a layout lacking textView2, the message ends with the full name of textView2 in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
