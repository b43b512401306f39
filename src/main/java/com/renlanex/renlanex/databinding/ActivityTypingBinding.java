/*
 * Holds typed references to the views of the activity_typing layout, so callers reach them without
 * repeated lookups. Callers get an instance from either inflate overload, which builds the view
 * tree and passes it to bind, or by calling bind directly on a tree they already hold. bind checks
 * for all twelve required child ids and throws if any is absent, so an instance exists only when
 * every view was found. The layout's top view must be a RelativeLayout, because bind casts it to
 * that type.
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

public final class ActivityTypingBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; unlike the public fields it is not
   * looked up by id but is the view handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ApplvoinNativAd;

  @NonNull
  public final TextView QText;

  @NonNull
  public final LinearLayout b1;

  @NonNull
  public final LinearLayout b2;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView dailyTasks;

  @NonNull
  public final LottieAnimationView img;

  @NonNull
  public final ImageView reset;

  @NonNull
  public final EditText text;

  @NonNull
  public final LinearLayout topbar;

  /**
   * Reached only from bind after every lookup succeeded, so each stored reference is non-null;
   * arguments are positional and must follow the order used in the call in bind.
   */
  private ActivityTypingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ApplvoinNativAd, @NonNull TextView QText, @NonNull LinearLayout b1,
      @NonNull LinearLayout b2, @NonNull ImageView back, @NonNull LinearLayout button,
      @NonNull TextView buttonText, @NonNull TextView dailyTasks, @NonNull LottieAnimationView img,
      @NonNull ImageView reset, @NonNull EditText text, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.ApplvoinNativAd = ApplvoinNativAd;
    this.QText = QText;
    this.b1 = b1;
    this.b2 = b2;
    this.back = back;
    this.button = button;
    this.buttonText = buttonText;
    this.dailyTasks = dailyTasks;
    this.img = img;
    this.reset = reset;
    this.text = text;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTypingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the inflater returns the layout's own top view rather
   * than parent, while parent still supplies layout parameters; attaching is done afterwards by
   * addView, which requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_typing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTypingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a failed check breaks out with id naming the first
    // missing view; for example, if ApplvoinNativAd, Q_text and b1 exist but b2 does not, the
    // message names the b2 id. Underscored ids map to camel-case locals, as Q_text to QText.
    missingId: {
      id = R.id.ApplvoinNativAd;
      FrameLayout ApplvoinNativAd = ViewBindings.findChildViewById(rootView, id);
      if (ApplvoinNativAd == null) {
        break missingId;
      }

      id = R.id.Q_text;
      TextView QText = ViewBindings.findChildViewById(rootView, id);
      if (QText == null) {
        break missingId;
      }

      id = R.id.b1;
      LinearLayout b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b2;
      LinearLayout b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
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

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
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

      id = R.id.reset;
      ImageView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.text;
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityTypingBinding((RelativeLayout) rootView, ApplvoinNativAd, QText, b1, b2,
          back, button, buttonText, dailyTasks, img, reset, text, topbar);
    }
    // Control reaches here only through a break; getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
