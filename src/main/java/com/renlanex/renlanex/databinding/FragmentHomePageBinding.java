/*
 * Binds the fragment_home_page layout to typed references for its twenty-five required child
 * views, among them text views, clickable linear layouts, icons, an image slider, a shimmer
 * container, a card and an animation view. Callers create it through either inflate overload,
 * which inflates the tree unattached and hands it to bind, or call bind on a tree they already
 * hold. bind resolves every id in a fixed order and throws on the first one missing, so no
 * instance is ever built with a null field. The layout's top view must be a RelativeLayout, since
 * bind casts it to that type and getRoot returns it.
 */
package com.renlanex.renlanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlanex.renlanex.R;
import com.denzcoskun.imageslider.ImageSlider;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentHomePageBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the root; it is not found by id and not checked like the
   * other fields, only cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ApplvoinNativAd2;

  @NonNull
  public final LinearLayout b1;

  @NonNull
  public final LinearLayout bgBanners;

  @NonNull
  public final LinearLayout box1;

  @NonNull
  public final LottieAnimationView coin;

  @NonNull
  public final TextView coins;

  @NonNull
  public final LinearLayout daily;

  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final ImageView insta;

  @NonNull
  public final LinearLayout mathQuiz;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout promo;

  @NonNull
  public final LinearLayout sBox;

  @NonNull
  public final TextView sTitle;

  @NonNull
  public final LinearLayout scratchCard;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final CardView show;

  @NonNull
  public final LinearLayout solvCaptcha;

  @NonNull
  public final ImageView telegram;

  @NonNull
  public final TextView textNotfi;

  @NonNull
  public final LinearLayout textTyping;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView verification;

  @NonNull
  public final LinearLayout watch;

  @NonNull
  public final ImageView youtube;

  /**
   * Private, so instances come only from bind, which has already checked each of the twenty-five
   * views; arguments are positional, so adding a view means changing this signature, the
   * assignments and the call in bind together.
   */
  private FragmentHomePageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ApplvoinNativAd2, @NonNull LinearLayout b1,
      @NonNull LinearLayout bgBanners, @NonNull LinearLayout box1,
      @NonNull LottieAnimationView coin, @NonNull TextView coins, @NonNull LinearLayout daily,
      @NonNull ImageSlider imageSlider, @NonNull ImageView insta, @NonNull LinearLayout mathQuiz,
      @NonNull TextView name, @NonNull LinearLayout promo, @NonNull LinearLayout sBox,
      @NonNull TextView sTitle, @NonNull LinearLayout scratchCard,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull CardView show,
      @NonNull LinearLayout solvCaptcha, @NonNull ImageView telegram, @NonNull TextView textNotfi,
      @NonNull LinearLayout textTyping, @NonNull TextView title, @NonNull ImageView verification,
      @NonNull LinearLayout watch, @NonNull ImageView youtube) {
    this.rootView = rootView;
    this.ApplvoinNativAd2 = ApplvoinNativAd2;
    this.b1 = b1;
    this.bgBanners = bgBanners;
    this.box1 = box1;
    this.coin = coin;
    this.coins = coins;
    this.daily = daily;
    this.imageSlider = imageSlider;
    this.insta = insta;
    this.mathQuiz = mathQuiz;
    this.name = name;
    this.promo = promo;
    this.sBox = sBox;
    this.sTitle = sTitle;
    this.scratchCard = scratchCard;
    this.shimmerViewContainer = shimmerViewContainer;
    this.show = show;
    this.solvCaptcha = solvCaptcha;
    this.telegram = telegram;
    this.textNotfi = textNotfi;
    this.textTyping = textTyping;
    this.title = title;
    this.verification = verification;
    this.watch = watch;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root receives no
   * layout parameters from a parent until it is added somewhere.
   */
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps its return value as the layout's root even when parent is
   * given, while still letting parent produce layout parameters for it; attachToParent is then
   * honoured by addView, which needs parent to be non-null.
   */
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a jump past the return, and because id is
    // set before each lookup it names exactly the first view not found. For example, if the layout
    // lacked s_title, the lookups up to s_box succeed, id is set to R.id.s_title, and the thrown
    // message ends with that id's name.
    missingId: {
      id = R.id.ApplvoinNativAd2;
      FrameLayout ApplvoinNativAd2 = ViewBindings.findChildViewById(rootView, id);
      if (ApplvoinNativAd2 == null) {
        break missingId;
      }

      id = R.id.b1;
      LinearLayout b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.bg_banners;
      LinearLayout bgBanners = ViewBindings.findChildViewById(rootView, id);
      if (bgBanners == null) {
        break missingId;
      }

      // Underscored ids map to camel-case names, as box_1 to box1 and bg_banners to bgBanners.
      id = R.id.box_1;
      LinearLayout box1 = ViewBindings.findChildViewById(rootView, id);
      if (box1 == null) {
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

      id = R.id.daily;
      LinearLayout daily = ViewBindings.findChildViewById(rootView, id);
      if (daily == null) {
        break missingId;
      }

      id = R.id.image_slider;
      ImageSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.insta;
      ImageView insta = ViewBindings.findChildViewById(rootView, id);
      if (insta == null) {
        break missingId;
      }

      id = R.id.math_quiz;
      LinearLayout mathQuiz = ViewBindings.findChildViewById(rootView, id);
      if (mathQuiz == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.promo;
      LinearLayout promo = ViewBindings.findChildViewById(rootView, id);
      if (promo == null) {
        break missingId;
      }

      id = R.id.s_box;
      LinearLayout sBox = ViewBindings.findChildViewById(rootView, id);
      if (sBox == null) {
        break missingId;
      }

      id = R.id.s_title;
      TextView sTitle = ViewBindings.findChildViewById(rootView, id);
      if (sTitle == null) {
        break missingId;
      }

      id = R.id.scratch_card;
      LinearLayout scratchCard = ViewBindings.findChildViewById(rootView, id);
      if (scratchCard == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView but not rootView itself, so a
      // nested view such as this container is found wherever it sits below the root.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.show;
      CardView show = ViewBindings.findChildViewById(rootView, id);
      if (show == null) {
        break missingId;
      }

      id = R.id.solv_captcha;
      LinearLayout solvCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (solvCaptcha == null) {
        break missingId;
      }

      id = R.id.telegram;
      ImageView telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.text_notfi;
      TextView textNotfi = ViewBindings.findChildViewById(rootView, id);
      if (textNotfi == null) {
        break missingId;
      }

      id = R.id.text_typing;
      LinearLayout textTyping = ViewBindings.findChildViewById(rootView, id);
      if (textTyping == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verification;
      ImageView verification = ViewBindings.findChildViewById(rootView, id);
      if (verification == null) {
        break missingId;
      }

      id = R.id.watch;
      LinearLayout watch = ViewBindings.findChildViewById(rootView, id);
      if (watch == null) {
        break missingId;
      }

      id = R.id.youtube;
      ImageView youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // The unchecked cast of rootView is where a root of any other type fails, with
      // ClassCastException rather than the missing-view message.
      return new FragmentHomePageBinding((RelativeLayout) rootView, ApplvoinNativAd2, b1, bgBanners,
          box1, coin, coins, daily, imageSlider, insta, mathQuiz, name, promo, sBox, sTitle,
          scratchCard, shimmerViewContainer, show, solvCaptcha, telegram, textNotfi, textTyping,
          title, verification, watch, youtube);
    }
    // Yields a name of the form package:id/entry, e.g. com.renlanex.renlanex:id/youtube.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing id; further missing views are not reported
    // until this one is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
