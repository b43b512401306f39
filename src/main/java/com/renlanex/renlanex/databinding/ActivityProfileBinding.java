/*
 * Wraps the inflated activity_profile tree in a typed object exposing fifteen child views. inflate
 * builds the tree and hands the root to bind, which looks up each view in a fixed order inside a
 * labelled block. If every lookup succeeds, bind builds the binding. The first failed lookup
 * breaks out to code that throws with that view's resource name. The resulting object is immutable
 * and holds nothing but these references.
 */
package com.renlanex.renlanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlanex.renlanex.R;

/**
 * Typed references to the fifteen views of activity_profile under a ConstraintLayout root. Each
 * field is final and non-null, since bind creates an instance only after every lookup has
 * returned a view.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The root is not among the fifteen lookups; it is the view passed to bind, cast once.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Privacy;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView help;

  @NonNull
  public final TextView his;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView refers;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView telegram;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView v;

  /**
   * Private. Only bind calls it, after every lookup has returned a view, so each parameter is
   * non-null in practice. Parameters follow field order, which matches the lookup order in bind.
   */
  private ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Privacy,
      @NonNull ImageView back, @NonNull TextView coins, @NonNull TextView email,
      @NonNull TextView help, @NonNull TextView his, @NonNull ImageView icon,
      @NonNull TextView logout, @NonNull TextView name, @NonNull TextView rate,
      @NonNull TextView refers, @NonNull TextView share, @NonNull TextView telegram,
      @NonNull TextView time, @NonNull TextView v) {
    this.rootView = rootView;
    this.Privacy = Privacy;
    this.back = back;
    this.coins = coins;
    this.email = email;
    this.help = help;
    this.his = his;
    this.icon = icon;
    this.logout = logout;
    this.name = name;
    this.rate = rate;
    this.refers = refers;
    this.share = share;
    this.telegram = telegram;
    this.time = time;
    this.v = v;
  }

  /**
   * Returns the very view given to bind, typed as ConstraintLayout rather than ViewBinding's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent LayoutParams and is not attached; the
   * caller places getRoot() itself.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because addView runs before bind, a failed lookup throws while the root is already inside
   * parent.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent still sets the layout params, then adds the view by hand.
    // A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains these ids, such as one inflated elsewhere; it does no
   * inflation of its own.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it holds the id that failed. The compiler
    // accepts its use after the block because every path that leaves by break has already set it.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view.
    // Fields are ordered by name, capitals first, so Privacy is looked up before back.
    missingId: {
      // The layout id starts with a capital, and the field keeps it.
      id = R.id.Privacy;
      // findChildViewById searches below rootView and casts the match to the variable's type. A
      // root that is not a ViewGroup yields null here, so Privacy is reported missing.
      TextView Privacy = ViewBindings.findChildViewById(rootView, id);
      if (Privacy == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.his;
      TextView his = ViewBindings.findChildViewById(rootView, id);
      if (his == null) {
        break missingId;
      }

      // Glide loads the account photo into icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.refers;
      TextView refers = ViewBindings.findChildViewById(rootView, id);
      if (refers == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.telegram;
      TextView telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // v shows the version name; it keeps its layout text if the lookup of the package fails.
      id = R.id.v;
      TextView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. Most arguments are
      // TextViews, so swapping two still compiles but binds the wrong views.
      return new ActivityProfileBinding((ConstraintLayout) rootView, Privacy, back, coins, email,
          help, his, icon, logout, name, rate, refers, share, telegram, time, v);
    }
    // Example: a layout without telegram passes the first twelve lookups and breaks with id equal
    // to R.id.telegram. The message ends with that id's resource name, and time and v are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException carrying this message. getResourceName itself throws
    // Resources.NotFoundException if the id is unknown to the resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
