// Stand-in for denzcoskun ImageSlideshow (com.github.denzcoskun:ImageSlideshow), not served here:
// a FrameLayout showing the current slide's image (loaded with Glide). A tap tells the
// ItemClickListener the current slide's index; a horizontal swipe moves to the next or previous
// slide. Slides do not change on their own.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;
import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends FrameLayout {
  private final ImageView imageView;
  private final List<SlideModel> slides = new ArrayList<>();
  private ItemClickListener itemClickListener;
  private int current;
  private float downX;
  private long lastClickTime = -1;

  public ImageSlider(Context context) {
    this(context, null);
  }

  public ImageSlider(Context context, AttributeSet attrs) {
    // XML attributes such as iss_auto_cycle and iss_period are ignored here; the library reads
    // them to cycle slides automatically.
    super(context, attrs);
    imageView = new ImageView(context);
    addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    setClickable(true);
  }

  // Copies the list (the caller keeps adding to its own) and shows the first slide.
  public void setImageList(List<SlideModel> imageList) {
    slides.clear();
    slides.addAll(imageList);
    showSlide(0);
  }

  public void setItemClickListener(ItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  private void showSlide(int index) {
    if (slides.isEmpty()) {
      current = 0;
      imageView.setImageDrawable(null);
      return;
    }
    current = (index % slides.size() + slides.size()) % slides.size();
    SlideModel slide = slides.get(current);
    if (slide.getScaleType() != null) {
      imageView.setScaleType(slide.getScaleType().getImageScaleType());
    }
    // Only the image is shown; this stub draws no indicator dots or slide title as the library
    // does.
    Glide.with(imageView).load(slide.getImageUrl()).into(imageView);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downX = event.getX();
    } else if (event.getActionMasked() == MotionEvent.ACTION_UP && slides.size() > 1) {
      float dx = event.getX() - downX;
      int swipe = Math.max(ViewConfiguration.get(getContext()).getScaledTouchSlop(), getWidth() / 4);
      if (Math.abs(dx) > swipe) {
        // A swipe, not a tap: end the gesture without a click and change slide.
        MotionEvent cancel = MotionEvent.obtain(event);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
        showSlide(dx < 0 ? current + 1 : current - 1);
        return true;
      }
    }
    return super.onTouchEvent(event);
  }

  @Override
  public boolean performClick() {
    boolean handled = super.performClick();
    if (itemClickListener != null && !slides.isEmpty()) {
      long now = SystemClock.uptimeMillis();
      boolean second = lastClickTime >= 0 && now - lastClickTime <= ViewConfiguration.getDoubleTapTimeout();
      lastClickTime = second ? -1 : now;
      itemClickListener.onItemSelected(current);
      if (second) {
        itemClickListener.doubleClick(current);
      }
      return true;
    }
    return handled;
  }
}
