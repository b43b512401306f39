// Stand-in for denzcoskun ImageSlideshow (com.github.denzcoskun:ImageSlideshow), not served here:
// how a slide's image is scaled; the app uses only FIT, the image stretched to the slider.
package com.denzcoskun.imageslider.constants;

import android.widget.ImageView;

public enum ScaleTypes {
  FIT(ImageView.ScaleType.FIT_XY);

  private final ImageView.ScaleType imageScaleType;

  ScaleTypes(ImageView.ScaleType imageScaleType) {
    this.imageScaleType = imageScaleType;
  }

  public ImageView.ScaleType getImageScaleType() {
    return imageScaleType;
  }
}
