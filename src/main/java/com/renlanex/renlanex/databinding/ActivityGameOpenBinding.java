/*
 * Gives typed access to the sixteen required child views of the activity_game_open layout and to
 * its RelativeLayout root. Inflation through either inflate overload flows into bind, and bind may
 * also be called on a root inflated elsewhere. bind resolves ids in a fixed order and throws a
 * NullPointerException naming the first absent one, so no partially filled binding can exist.
 * After construction the fields never change.
 */
package com.renlanex.renlanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlanex.renlanex.R;

public final class ActivityGameOpenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the constructor parameter animation; coin, declared below, is a second view of the
   * same animation type.
   */
  @NonNull
  public final LottieAnimationView a1;

  @NonNull
  public final FrameLayout applovin;

  @NonNull
  public final FrameLayout applovin2;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final LinearLayout button2;

  @NonNull
  public final LinearLayout button2Exit;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final LottieAnimationView coin;

  /**
   * coins is a TextView and is distinct from the animation view coin declared above; the two names
   * differ by one letter.
   */
  @NonNull
  public final TextView coins;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout reward;

  @NonNull
  public final LinearLayout timer;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final LinearLayout wincoins;

  /**
   * Seventeen arguments arrive in one fixed order, and eight of them are LinearLayouts. A
   * reordering that is not matched in bind would still compile and bind the wrong views to these
   * fields.
   */
  private ActivityGameOpenBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull FrameLayout applovin,
      @NonNull FrameLayout applovin2, @NonNull ImageView back, @NonNull LinearLayout button,
      @NonNull LinearLayout button2, @NonNull LinearLayout button2Exit,
      @NonNull TextView buttonText, @NonNull LottieAnimationView coin, @NonNull TextView coins,
      @NonNull LinearLayout loading, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout reward, @NonNull LinearLayout timer, @NonNull LinearLayout topbar,
      @NonNull LinearLayout wincoins) {
    this.rootView = rootView;
    this.a1 = animation;
    this.applovin = applovin;
    this.applovin2 = applovin2;
    this.back = back;
    this.button = button;
    this.button2 = button2;
    this.button2Exit = button2Exit;
    this.buttonText = buttonText;
    this.coin = coin;
    this.coins = coins;
    this.loading = loading;
    this.progressBar = progressBar;
    this.reward = reward;
    this.timer = timer;
    this.topbar = topbar;
    this.wincoins = wincoins;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_game_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameOpenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With sixteen lookups, a layout missing both coin and timer reports coin, because coin comes
    // earlier in this order.
    missingId: {
      id = R.id.a1;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.applovin;
      FrameLayout applovin = ViewBindings.findChildViewById(rootView, id);
      if (applovin == null) {
        break missingId;
      }

      id = R.id.applovin2;
      FrameLayout applovin2 = ViewBindings.findChildViewById(rootView, id);
      if (applovin2 == null) {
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

      id = R.id.button2;
      LinearLayout button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // The resource id button2_exit maps to the field button2Exit.
      id = R.id.button2_exit;
      LinearLayout button2Exit = ViewBindings.findChildViewById(rootView, id);
      if (button2Exit == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.coin;
      LottieAnimationView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // progressBar keeps its camelCase id unchanged as the field name.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reward;
      LinearLayout reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.timer;
      LinearLayout timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.wincoins;
      LinearLayout wincoins = ViewBindings.findChildViewById(rootView, id);
      if (wincoins == null) {
        break missingId;
      }

      // All sixteen lookups succeeded at this point; the cast to RelativeLayout still throws if
      // the root has another type.
      return new ActivityGameOpenBinding((RelativeLayout) rootView, animation, applovin, applovin2,
          back, button, button2, button2Exit, buttonText, coin, coins, loading, progressBar, reward,
          timer, topbar, wincoins);
    }
    // id holds the failed lookup's id, which is turned into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
