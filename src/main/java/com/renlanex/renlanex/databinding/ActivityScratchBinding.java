/*
 * Wraps the inflated activity_scratch tree in a typed object. inflate builds the tree and gives
 * the root to bind. bind looks up six children, including a Lottie animation view and a
 * ScratchView from imported libraries, and constructs the binding only when all are present. The
 * first absent view ends the search and is named in the thrown exception.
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

import com.airbnb.lottie.LottieAnimationView;
import com.anupkumarpanwar.scratchview.ScratchView;
import com.renlanex.renlanex.R;

/**
 * Typed references for activity_scratch: the scratch card (a ScratchView over the prize texts coin1
 * and coins2), the celebration animation, the remaining count and the back button, under a
 * ConstraintLayout root.
 */
public final class ActivityScratchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LottieAnimationView, so the layout must use that class or a subclass for this id.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView coin1;

  @NonNull
  public final TextView coins2;

  @NonNull
  public final TextView dailyTasks;

  /**
   * The ScratchView from the imported scratchview library; the binding only holds it and sets no
   * listener.
   */
  @NonNull
  public final ScratchView scratchView;

  /**
   * Private; called only by bind after the six lookups.
   */
  private ActivityScratchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView back, @NonNull TextView coin1,
      @NonNull TextView coins2, @NonNull TextView dailyTasks, @NonNull ScratchView scratchView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.back = back;
    this.coin1 = coin1;
    this.coins2 = coins2;
    this.dailyTasks = dailyTasks;
    this.scratchView = scratchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller places the root.
   */
  @NonNull
  public static ActivityScratchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is in parent before bind runs, and it stays there if bind
   * throws.
   */
  @NonNull
  public static ActivityScratchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent still sets the layout params, then adds the view by hand.
    // A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_scratch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScratchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null stops the search and leaves its id for the
    // message.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // coin1 and coins2 are two distinct ids, and both must exist.
      id = R.id.coin1;
      TextView coin1 = ViewBindings.findChildViewById(rootView, id);
      if (coin1 == null) {
        break missingId;
      }

      id = R.id.coins2;
      TextView coins2 = ViewBindings.findChildViewById(rootView, id);
      if (coins2 == null) {
        break missingId;
      }

      // Ids with underscores become camelCase fields: daily_tasks gives dailyTasks and
      // scratch_view gives scratchView.
      id = R.id.daily_tasks;
      TextView dailyTasks = ViewBindings.findChildViewById(rootView, id);
      if (dailyTasks == null) {
        break missingId;
      }

      id = R.id.scratch_view;
      // The lookup's type comes from this variable. A view with this id that is not a ScratchView
      // throws ClassCastException here instead of taking the missing-id path.
      ScratchView scratchView = ViewBindings.findChildViewById(rootView, id);
      if (scratchView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityScratchBinding((ConstraintLayout) rootView, animationView, back, coin1,
          coins2, dailyTasks, scratchView);
    }
    // Example: a layout lacking daily_tasks breaks after four lookups with id = R.id.daily_tasks.
    // The message ends with daily_tasks, and scratch_view goes unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
