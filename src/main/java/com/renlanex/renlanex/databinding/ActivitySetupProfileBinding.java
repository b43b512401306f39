/*
 * Turns an activity_setup_profile view tree into one object holding its ConstraintLayout root and
 * the button, paytm and refer views. Both inflate overloads build the tree unattached and pass it
 * to bind. bind looks up the three ids in alphabetical order and calls the private constructor
 * only once all three are found. A missing id ends in a NullPointerException that names it.
 */
package com.renlanex.renlanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlanex.renlanex.R;

/**
 * Typed references for activity_setup_profile: the submit button and the two input fields, paytm
 * (required) and refer (optional), under a ConstraintLayout root. All three are non-null.
 */
public final class ActivitySetupProfileBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout, so callers get it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText paytm;

  @NonNull
  public final EditText refer;

  /**
   * Private, so every instance comes from bind and holds four non-null views.
   */
  private ActivitySetupProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull EditText paytm, @NonNull EditText refer) {
    this.rootView = rootView;
    this.button = button;
    this.paytm = paytm;
    this.refer = refer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are generated from the root's own layout_ attributes, and
    // the view stays detached until the caller sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent still sets the layout params, then adds the view by hand.
    // A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_setup_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, paytm, refer. The first null stops the search and leaves its
    // id for the message.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.paytm;
      // The lookup's type comes from this variable. A view with this id that is not an EditText
      // throws ClassCastException here instead of taking the missing-id path.
      EditText paytm = ViewBindings.findChildViewById(rootView, id);
      if (paytm == null) {
        break missingId;
      }

      id = R.id.refer;
      EditText refer = ViewBindings.findChildViewById(rootView, id);
      if (refer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySetupProfileBinding((ConstraintLayout) rootView, button, paytm, refer);
    }
    // Reached only through a break. If button and paytm exist but refer does not, id still equals
    // R.id.refer and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
