/*
 * Wraps the inflated activity_send_payment tree in a typed object. inflate builds the tree and
 * hands its root to bind. bind looks up back, button, buttonText, icon, paytm, rs, title and
 * titleName in that order inside a labelled block. Full success constructs the binding, and the
 * first failure breaks out to throw with that view's resource name.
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
 * Holds the eight views of activity_send_payment under a ConstraintLayout root. bind returns an
 * instance only when all of them are found, so no field is null.
 */
public final class ActivitySendPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Declared as a LinearLayout, not a Button; buttonText is a separate TextView.
   */
  @NonNull
  public final LinearLayout button;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText paytm;

  @NonNull
  public final TextView rs;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleName;

  /**
   * Private; only bind calls it, once all eight views are found.
   */
  private ActivitySendPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout button, @NonNull TextView buttonText, @NonNull ImageView icon,
      @NonNull EditText paytm, @NonNull TextView rs, @NonNull TextView title,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.back = back;
    this.button = button;
    this.buttonText = buttonText;
    this.icon = icon;
    this.paytm = paytm;
    this.rs = rs;
    this.title = title;
    this.titleName = titleName;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent LayoutParams are applied and nothing
   * is attached.
   */
  @NonNull
  public static ActivitySendPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds root to parent before bind, so a missing view throws with the root already attached.
   */
  @NonNull
  public static ActivitySendPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent still sets the layout params, then adds the view by hand.
    // A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_send_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view.
    // Views after a missing one are not checked, and only one missing id is ever reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // A view with this id that is not a LinearLayout throws ClassCastException here rather than
      // breaking to the message.
      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // buttonText sits inside button; findChildViewById searches the whole tree below the
      // root, so nesting does not matter.
      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // paytm is the account field for every method, not only Paytm: hint and text are set
      // per redeem type.
      id = R.id.paytm;
      EditText paytm = ViewBindings.findChildViewById(rootView, id);
      if (paytm == null) {
        break missingId;
      }

      id = R.id.rs;
      TextView rs = ViewBindings.findChildViewById(rootView, id);
      if (rs == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // title_name becomes titleName; title and title_name are distinct ids, each checked once.
      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. The arguments follow
      // constructor order; several are TextViews, so a swap would still compile.
      return new ActivitySendPaymentBinding((ConstraintLayout) rootView, back, button, buttonText,
          icon, paytm, rs, title, titleName);
    }
    // Example: a layout lacking icon passes back, button and buttonText, then breaks with id =
    // R.id.icon. The message ends with icon, and paytm through titleName are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive a NullPointerException, and the message text is the only indication of which
    // id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
