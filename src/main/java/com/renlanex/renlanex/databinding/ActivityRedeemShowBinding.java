/*
 * Wraps the inflated activity_redeem_show tree in a typed object. inflate builds the tree and
 * hands the root to bind. bind fetches back, loading, name, nodata and recycler in that order,
 * then either constructs the binding or throws for the first missing one. The object holds
 * references only and changes no view state.
 */
package com.renlanex.renlanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlanex.renlanex.R;

/**
 * Typed references for activity_redeem_show: heading, the redeem grid and its loading and no-data
 * views, under a ConstraintLayout root. Every field is non-null once bind returns.
 */
public final class ActivityRedeemShowBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind gets it by casting the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nodata;

  /**
   * Declared as the androidx RecyclerView, so the layout must use that class or a subclass for
   * this id.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * Private; only bind constructs it, after every lookup has succeeded.
   */
  private ActivityRedeemShowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ProgressBar loading, @NonNull TextView name, @NonNull TextView nodata,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.back = back;
    this.loading = loading;
    this.name = name;
    this.nodata = nodata;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent LayoutParams are applied and the root is not
   * attached.
   */
  @NonNull
  public static ActivityRedeemShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and bind then throws, the root has already been added to parent.
   */
  @NonNull
  public static ActivityRedeemShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent still sets the layout params, then adds the view by hand.
    // A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_redeem_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemShowBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in field order. id always holds the lookup in progress, so a break names
    // the view that was not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The activity only toggles visibility on loading and nodata, against recycler.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Fields are per layout, so this name is unrelated to the name field of other bindings.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nodata;
      TextView nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityRedeemShowBinding((ConstraintLayout) rootView, back, loading, name, nodata,
          recycler);
    }
    // Example: with recycler absent, four lookups pass and the fifth breaks with id =
    // R.id.recycler. The message then ends with its resource name, such as one ending in
    // id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
