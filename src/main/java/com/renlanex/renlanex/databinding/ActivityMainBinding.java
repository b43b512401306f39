/*
 * Binds the main screen's header and bottom-bar views. inflate loads activity_main and hands the
 * root to bind, which resolves all twelve required children by id before the private constructor
 * stores them; getRoot then gives the view to show. The fields fall into two groups by type, four
 * LinearLayouts and eight ImageViews. Any absent id, or a root of another type, fails in bind, so
 * a layout change surfaces at the first inflate.
 */
package com.renlanex.renlanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlanex.renlanex.R;

/**
 * Typed references for activity_main under a ConstraintLayout root: the header buttons
 * (notification, History, gameButton, profile) and the four bottom tabs with their icons. The
 * fragment container R.id.frame is used by MainActivity through the FragmentManager, not through
 * this class, so it has no field.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView History;

  /**
   * It is typed ImageView, not Button, so clicks are set through the plain View listener API.
   */
  @NonNull
  public final ImageView gameButton;

  /**
   * The four ...Button fields are LinearLayouts, so a click listener set on one responds to taps
   * anywhere inside that layout unless a child consumes them.
   */
  @NonNull
  public final LinearLayout homeButton;

  @NonNull
  public final ImageView iconHome;

  @NonNull
  public final ImageView iconOffer;

  @NonNull
  public final ImageView iconRefer;

  @NonNull
  public final ImageView iconWallet;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final LinearLayout offerButton;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final LinearLayout referButton;

  /**
   * walletButton is the last lookup in bind, so it is reported missing only when every other view
   * was found.
   */
  @NonNull
  public final LinearLayout walletButton;

  /**
   * Private; only bind calls it, passing the views in field order.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView History,
      @NonNull ImageView gameButton, @NonNull LinearLayout homeButton, @NonNull ImageView iconHome,
      @NonNull ImageView iconOffer, @NonNull ImageView iconRefer, @NonNull ImageView iconWallet,
      @NonNull ImageView notification, @NonNull LinearLayout offerButton,
      @NonNull ImageView profile, @NonNull LinearLayout referButton,
      @NonNull LinearLayout walletButton) {
    // These are plain assignments, because every check already ran in bind.
    this.rootView = rootView;
    this.History = History;
    this.gameButton = gameButton;
    this.homeButton = homeButton;
    this.iconHome = iconHome;
    this.iconOffer = iconOffer;
    this.iconRefer = iconRefer;
    this.iconWallet = iconWallet;
    this.notification = notification;
    this.offerButton = offerButton;
    this.profile = profile;
    this.referButton = referButton;
    this.walletButton = walletButton;
  }

  /**
   * Returns the same instance that bind received, cast once.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent still sets the layout params, then adds the view by hand.
    // A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the freshly inflated tree, so a missing id fails here, at inflate time.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // It is declared outside the labelled block so that its value survives the break to the error
    // path.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view.
    // Views after it are not checked.
    missingId: {
      // The id keeps its capital letter, so the field is History, not history.
      id = R.id.History;
      // findChildViewById looks only among the root's descendants and returns null when the id is
      // absent, which is what each check below tests.
      ImageView History = ViewBindings.findChildViewById(rootView, id);
      if (History == null) {
        break missingId;
      }

      // Layout ids map to camelCase fields: game_button becomes gameButton.
      id = R.id.game_button;
      ImageView gameButton = ViewBindings.findChildViewById(rootView, id);
      if (gameButton == null) {
        break missingId;
      }

      id = R.id.home_button;
      LinearLayout homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.icon_home;
      ImageView iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.icon_offer;
      ImageView iconOffer = ViewBindings.findChildViewById(rootView, id);
      if (iconOffer == null) {
        break missingId;
      }

      id = R.id.icon_refer;
      ImageView iconRefer = ViewBindings.findChildViewById(rootView, id);
      if (iconRefer == null) {
        break missingId;
      }

      id = R.id.icon_wallet;
      ImageView iconWallet = ViewBindings.findChildViewById(rootView, id);
      if (iconWallet == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.offer_button;
      LinearLayout offerButton = ViewBindings.findChildViewById(rootView, id);
      if (offerButton == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.refer_button;
      LinearLayout referButton = ViewBindings.findChildViewById(rootView, id);
      if (referButton == null) {
        break missingId;
      }

      id = R.id.wallet_button;
      LinearLayout walletButton = ViewBindings.findChildViewById(rootView, id);
      if (walletButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. The four tab LinearLayouts
      // and the ImageViews share types, so the arguments must keep constructor order.
      return new ActivityMainBinding((ConstraintLayout) rootView, History, gameButton, homeButton,
          iconHome, iconOffer, iconRefer, iconWallet, notification, offerButton, profile,
          referButton, walletButton);
    }
    // Yields a name of the form package:id/entry, e.g. com.renlanex.renlanex:id/profile.
    String missingId = rootView.getResources().getResourceName(id);
    // If game_button were the first absent view, the message would end in :id/game_button. Later
    // views such as profile would never have been checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
