/*
 * Wraps the activity_captcha layout in an object that exposes its root and twelve required child
 * views as public final fields. The layout is either inflated through inflate, which then
 * delegates to bind, or bound directly from an existing root. bind checks the twelve ids one after
 * another in a fixed order and aborts on the first absent one with an exception naming it, so a
 * returned binding has every field non-null.
 */
package com.renlanex.renlanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlanex.renlanex.R;

public final class ActivityCaptchaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ApplvoinNativAd;

  /**
   * Holds the view with id b1, which arrives as the parameter infoBar.
   */
  @NonNull
  public final LinearLayout b1;

  /**
   * Holds the view with id b2, which arrives as the parameter actionBar.
   */
  @NonNull
  public final LinearLayout b2;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView captcha;

  @NonNull
  public final TextView dailyTasks;

  @NonNull
  public final LottieAnimationView img;

  /**
   * The only editable view in this binding, with id paytm.
   */
  @NonNull
  public final EditText paytm;

  @NonNull
  public final ImageView reset;

  @NonNull
  public final LinearLayout topbar;

  /**
   * Parameter order matches the bind lookups: infoBar fills b1 and actionBar fills b2. Both are
   * LinearLayouts, so swapping those two arguments would compile and silently swap the fields.
   */
  private ActivityCaptchaBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ApplvoinNativAd, @NonNull LinearLayout infoBar,
      @NonNull LinearLayout actionBar, @NonNull ImageView back, @NonNull LinearLayout button,
      @NonNull TextView buttonText, @NonNull TextView captcha, @NonNull TextView dailyTasks,
      @NonNull LottieAnimationView img, @NonNull EditText paytm, @NonNull ImageView reset,
      @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.ApplvoinNativAd = ApplvoinNativAd;
    this.b1 = infoBar;
    this.b2 = actionBar;
    this.back = back;
    this.button = button;
    this.buttonText = buttonText;
    this.captcha = captcha;
    this.dailyTasks = dailyTasks;
    this.img = img;
    this.paytm = paytm;
    this.reset = reset;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the root is returned unattached unless
    // the following branch adds it.
    View root = inflater.inflate(R.layout.activity_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptchaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order ApplvoinNativAd, b1, b2, back and so on. If both b2 and reset were
    // absent, the exception would name only b2, because the block is left at the first null.
    missingId: {
      id = R.id.ApplvoinNativAd;
      FrameLayout ApplvoinNativAd = ViewBindings.findChildViewById(rootView, id);
      if (ApplvoinNativAd == null) {
        break missingId;
      }

      id = R.id.b1;
      LinearLayout infoBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBar == null) {
        break missingId;
      }

      id = R.id.b2;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The resource id is button_text, while the field is named buttonText.
      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.captcha;
      TextView captcha = ViewBindings.findChildViewById(rootView, id);
      if (captcha == null) {
        break missingId;
      }

      id = R.id.daily_tasks;
      TextView dailyTasks = ViewBindings.findChildViewById(rootView, id);
      if (dailyTasks == null) {
        break missingId;
      }

      id = R.id.img;
      LottieAnimationView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.paytm;
      EditText paytm = ViewBindings.findChildViewById(rootView, id);
      if (paytm == null) {
        break missingId;
      }

      id = R.id.reset;
      ImageView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException even when all
      // twelve children exist.
      return new ActivityCaptchaBinding((RelativeLayout) rootView, ApplvoinNativAd, infoBar,
          actionBar, back, button, buttonText, captcha, dailyTasks, img, paytm, reset, topbar);
    }
    // This point is reached only through a break, so id here is always the first id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
