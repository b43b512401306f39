/*
 * Binds the history screen's views in three steps: inflate loads the layout, bind resolves each
 * required child id, and the private constructor stores the results in final fields. Callers use
 * getRoot as the view to show and then read the fields directly; nothing here changes after
 * construction. A missing id or a root of another type fails inside bind, before any field can be
 * read. So a layout edit shows up as an exception at the first inflate rather than as a null
 * later.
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
 * Typed references for activity_history: the four filter tabs (all, Refers, offers, Redeems), the
 * list, its loading and empty states, and the back button, under a ConstraintLayout root.
 */
public final class ActivityHistoryBinding implements ViewBinding {
  /**
   * It is private and reached only through getRoot, which returns it typed as ConstraintLayout
   * rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the layout ids letter for letter, so Redeems keeps the capital of its id.
   */
  @NonNull
  public final TextView Redeems;

  @NonNull
  public final TextView Refers;

  @NonNull
  public final TextView all;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView nodata;

  @NonNull
  public final TextView offers;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private, and bind is the only caller, after every lookup has succeeded, so no argument here is
   * ever null.
   */
  private ActivityHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Redeems,
      @NonNull TextView Refers, @NonNull TextView all, @NonNull ImageView back,
      @NonNull ProgressBar loading, @NonNull TextView nodata, @NonNull TextView offers,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.Redeems = Redeems;
    this.Refers = Refers;
    this.all = all;
    this.back = back;
    this.loading = loading;
    this.nodata = nodata;
    this.offers = offers;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent still sets the layout params, then adds the view by hand.
    // A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the tree just inflated, so any layout mismatch surfaces here.
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null stops the search and leaves its id for the
    // message.
    missingId: {
      id = R.id.Redeems;
      // findChildViewById searches only the root's descendants, not the root itself, and returns
      // null when no view has that id.
      TextView Redeems = ViewBindings.findChildViewById(rootView, id);
      if (Redeems == null) {
        break missingId;
      }

      // R also holds a lower-case refers; this field is bound to the capitalised Refers.
      id = R.id.Refers;
      TextView Refers = ViewBindings.findChildViewById(rootView, id);
      if (Refers == null) {
        break missingId;
      }

      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nodata;
      TextView nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.offers;
      TextView offers = ViewBindings.findChildViewById(rootView, id);
      if (offers == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. The four tabs share a
      // type, so swapping two still compiles but binds the wrong views.
      return new ActivityHistoryBinding((ConstraintLayout) rootView, Redeems, Refers, all, back,
          loading, nodata, offers, recycler);
    }
    // Converts the numeric id into its resource name, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, so every caller gets either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
