/*
 * Binds the math task screen's seven required views. inflate loads activity_math and passes the
 * root to bind. bind looks up each child by id in field order, back first and sums last, and only
 * then calls the private constructor. getRoot gives the view to show. A missing view or a root
 * that is not a ConstraintLayout ends in an exception from bind, so a partly filled binding never
 * exists.
 */
package com.renlanex.renlanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlanex.renlanex.R;

/**
 * Typed references for activity_math: the two operands q1 and q2, the answer field sums, the
 * remaining count dailyTasks and a LinearLayout button labelled by buttonText, under a
 * ConstraintLayout root. Every field is non-null once built.
 */
public final class ActivityMathBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * button is a LinearLayout, not a Button, and its label is the separate buttonText view, so
   * changing the label means setting text on buttonText.
   */
  @NonNull
  public final LinearLayout button;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView dailyTasks;

  /**
   * q1 and q2 are TextViews while sums is an EditText, so of these three only sums accepts typed
   * input.
   */
  @NonNull
  public final TextView q1;

  @NonNull
  public final TextView q2;

  @NonNull
  public final EditText sums;

  /**
   * Private, and reached only from bind after all seven lookups succeed.
   */
  private ActivityMathBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout button, @NonNull TextView buttonText, @NonNull TextView dailyTasks,
      @NonNull TextView q1, @NonNull TextView q2, @NonNull EditText sums) {
    this.rootView = rootView;
    this.back = back;
    this.button = button;
    this.buttonText = buttonText;
    this.dailyTasks = dailyTasks;
    this.q1 = q1;
    this.q2 = q2;
    this.sums = sums;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMathBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent still sets the layout params, then adds the view by hand.
    // A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_math, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the tree just inflated, so a layout lacking any of these ids fails right here.
    return bind(root);
  }

  @NonNull
  public static ActivityMathBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the last lookup, so the exception names the first missing view.
    missingId: {
      id = R.id.back;
      // findChildViewById searches only below the root and returns null for an absent id.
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

      // daily_tasks becomes dailyTasks.
      id = R.id.daily_tasks;
      TextView dailyTasks = ViewBindings.findChildViewById(rootView, id);
      if (dailyTasks == null) {
        break missingId;
      }

      id = R.id.q1;
      TextView q1 = ViewBindings.findChildViewById(rootView, id);
      if (q1 == null) {
        break missingId;
      }

      id = R.id.q2;
      TextView q2 = ViewBindings.findChildViewById(rootView, id);
      if (q2 == null) {
        break missingId;
      }

      id = R.id.sums;
      EditText sums = ViewBindings.findChildViewById(rootView, id);
      if (sums == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMathBinding((ConstraintLayout) rootView, back, button, buttonText,
          dailyTasks, q1, q2, sums);
    }
    // For example, a layout without q2 passes back through q1 and then breaks with id set to
    // R.id.q2. The message names q2, and sums is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always ends in this NullPointerException carrying
    // the view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
