/*
 * Gives typed access to seven views of activity_task below a ConstraintLayout root. Both inflate
 * forms inflate unattached and hand the tree to bind. bind resolves back, button, button_text,
 * image, t0, t1 and t2 in that order and builds the binding through the private constructor only
 * when all seven exist. Any absent id stops the run with a NullPointerException naming that id, so
 * callers hold either a complete binding or nothing.
 */
package com.renlanex.renlanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed references for activity_task, shared by the daily bonus and watch and earn tasks. The
 * button is a LinearLayout whose label is the separate TextView buttonText, so the label can change
 * while the button is disabled.
 */
public final class ActivityTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView t0;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  /**
   * Private. The argument order matches bind's lookups, and t0, t1 and t2 share a type, so a swap
   * there would still compile.
   */
  private ActivityTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout button, @NonNull TextView buttonText, @NonNull ImageView image,
      @NonNull TextView t0, @NonNull TextView t1, @NonNull TextView t2) {
    this.rootView = rootView;
    this.back = back;
    this.button = button;
    this.buttonText = buttonText;
    this.image = image;
    this.t0 = t0;
    this.t1 = t1;
    this.t2 = t2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind gets the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    // Attaching after inflation still leaves bind working on the layout's own root, because root
    // is the inflated view and not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first missing view and reports its resource name.
    missingId: {
      id = R.id.back;
      // Each lookup searches below rootView, not rootView itself. If rootView is not a ViewGroup,
      // this first lookup returns null and bind fails naming back before any cast runs.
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

      // The app's R has no id named image; the layout's @+id/image merges with the library id of
      // that name, so its value is read from the library R class that the build generates from the
      // same resource table.
      id = androidx.appcompat.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.t0;
      TextView t0 = ViewBindings.findChildViewById(rootView, id);
      if (t0 == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityTaskBinding((ConstraintLayout) rootView, back, button, buttonText, image,
          t0, t1, t2);
    }
    // Reached only by a break. If back is present but button is not, id equals R.id.button, the
    // later lookups through t2 never run, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
