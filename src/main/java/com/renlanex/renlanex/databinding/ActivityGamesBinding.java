/*
 * Binds the activity_games layout, whose root is a RelativeLayout, to seven required children: one
 * FrameLayout, one ImageView, four CardViews and one LinearLayout. Callers inflate through either
 * inflate overload or pass an existing root to bind. All paths end in bind, which verifies each id
 * in turn and throws on the first one that cannot be found.
 */
package com.renlanex.renlanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlanex.renlanex.R;

public final class ActivityGamesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout applovinad;

  @NonNull
  public final ImageView back;

  /**
   * game through game2 are four CardView fields, each bound to its own id.
   */
  @NonNull
  public final CardView game;

  @NonNull
  public final CardView game0;

  @NonNull
  public final CardView game1;

  @NonNull
  public final CardView game2;

  @NonNull
  public final LinearLayout topbar;

  /**
   * All four CardView parameters share a type, so their positions in this constructor and in the
   * call from bind must stay aligned.
   */
  private ActivityGamesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout applovinad, @NonNull ImageView back, @NonNull CardView game,
      @NonNull CardView game0, @NonNull CardView game1, @NonNull CardView game2,
      @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.applovinad = applovinad;
    this.back = back;
    this.game = game;
    this.game0 = game0;
    this.game1 = game1;
    this.game2 = game2;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attachment happens solely in the branch
    // below.
    View root = inflater.inflate(R.layout.activity_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If game1 is the first id missing, the break leaves id as R.id.game1 and the message names
    // it.
    missingId: {
      id = R.id.applovinad;
      FrameLayout applovinad = ViewBindings.findChildViewById(rootView, id);
      if (applovinad == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.game;
      CardView game = ViewBindings.findChildViewById(rootView, id);
      if (game == null) {
        break missingId;
      }

      id = R.id.game0;
      CardView game0 = ViewBindings.findChildViewById(rootView, id);
      if (game0 == null) {
        break missingId;
      }

      id = R.id.game1;
      CardView game1 = ViewBindings.findChildViewById(rootView, id);
      if (game1 == null) {
        break missingId;
      }

      id = R.id.game2;
      CardView game2 = ViewBindings.findChildViewById(rootView, id);
      if (game2 == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new ActivityGamesBinding((RelativeLayout) rootView, applovinad, back, game, game0,
          game1, game2, topbar);
    }
    // Resolves the integer id back to its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
