/*
 * Produces a FragmentWalletBinding from fragment_wallet: inflate builds the tree, bind checks the
 * six expected children, and the private constructor stores them beside the RelativeLayout root.
 * Four children are Buttons and two are TextViews, and bind resolves each id once, in alphabetical
 * order. A missing id produces a NullPointerException naming it, and a root of another class
 * produces a ClassCastException, so either every field is set or no binding is returned.
 */
package com.renlanex.renlanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlanex.renlanex.R;

/**
 * Typed references for fragment_wallet under a RelativeLayout root: the balance and today's
 * coins, the history buttons and the redeem button. All six fields are non-null.
 */
public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button b4;

  @NonNull
  public final Button b5;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView coins;

  @NonNull
  public final Button his;

  @NonNull
  public final TextView todayCoins;

  /**
   * Argument order matches the lookup order. With four Buttons among the arguments, a swap would
   * compile unnoticed.
   */
  private FragmentWalletBinding(@NonNull RelativeLayout rootView, @NonNull Button b4,
      @NonNull Button b5, @NonNull Button button, @NonNull TextView coins, @NonNull Button his,
      @NonNull TextView todayCoins) {
    this.rootView = rootView;
    this.b4 = b4;
    this.b5 = b5;
    this.button = button;
    this.coins = coins;
    this.his = his;
    this.todayCoins = todayCoins;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, for callers that attach it or set it
    // as content themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fragment passes its container with attachToParent false; FragmentManager adds the root
    // later. Inflating unattached keeps the container's layout params on the root either way.
    // A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null stops the search and leaves its id for the
    // message.
    missingId: {
      id = R.id.b4;
      Button b4 = ViewBindings.findChildViewById(rootView, id);
      if (b4 == null) {
        break missingId;
      }

      id = R.id.b5;
      Button b5 = ViewBindings.findChildViewById(rootView, id);
      if (b5 == null) {
        break missingId;
      }

      id = R.id.button;
      // R.id.button is one integer shared by every layout that declares a button id, so this
      // lookup finds the right view only because it searches this binding's own root.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.his;
      Button his = ViewBindings.findChildViewById(rootView, id);
      if (his == null) {
        break missingId;
      }

      // Layout ids map to camelCase fields, so today_coins becomes todayCoins.
      id = R.id.today_coins;
      TextView todayCoins = ViewBindings.findChildViewById(rootView, id);
      if (todayCoins == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentWalletBinding((RelativeLayout) rootView, b4, b5, button, coins, his,
          todayCoins);
    }
    // Reached only through a break. If b4 and b5 are found but button is not, id equals
    // R.id.button, coins, his and today_coins are never searched, and the message names button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
