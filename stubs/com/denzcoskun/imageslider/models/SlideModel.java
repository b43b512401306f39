// Stand-in for denzcoskun ImageSlideshow (com.github.denzcoskun:ImageSlideshow), not served here:
// one slide, an image URL and how to scale it.
package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

public class SlideModel {
  private final String imageUrl;
  private final ScaleTypes scaleType;

  public SlideModel(String imageUrl, ScaleTypes scaleType) {
    this.imageUrl = imageUrl;
    this.scaleType = scaleType;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public ScaleTypes getScaleType() {
    return scaleType;
  }
}
