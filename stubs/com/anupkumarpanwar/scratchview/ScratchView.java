// Stand-in for ScratchView (com.github.AnupKumarPanwar:ScratchView), not served here: a view
// covered by a grey layer that touches scratch away. The scratched area is kept as a coarse grid
// of cells (not read back from bitmap pixels), the revealed percent is computed from that grid,
// and once it reaches REVEAL_PERCENT the cover is no longer drawn.
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class ScratchView extends View {
  // Revealed once half of the cover is scratched away.
  private static final float REVEAL_PERCENT = 50f;
  private static final float BRUSH_RADIUS_DP = 24f;

  public interface IRevealListener {
    void onRevealed(ScratchView scratchView);

    // percent: the scratched share of the cover, 0 to 100.
    void onRevealPercentChangedListener(ScratchView scratchView, float percent);
  }

  private final Paint coverPaint = new Paint();
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float brushRadius;
  private final float cellSize;
  private IRevealListener revealListener;
  private boolean[][] scratched = new boolean[0][0];
  private int scratchedCount;
  private boolean revealed;
  private float lastX;
  private float lastY;

  public ScratchView(Context context) {
    this(context, null);
  }

  public ScratchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = context.getResources().getDisplayMetrics().density;
    brushRadius = BRUSH_RADIUS_DP * density;
    cellSize = brushRadius / 2f;
    // The cover is always this grey with the fixed "Scratch here" text, and attrs only reach View;
    // the library instead draws an overlay image set by XML attributes such as overlay_image.
    coverPaint.setColor(Color.rgb(0xBD, 0xBD, 0xBD));
    textPaint.setColor(Color.rgb(0x61, 0x61, 0x61));
    textPaint.setTextSize(TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, 16f, context.getResources().getDisplayMetrics()));
    textPaint.setTextAlign(Paint.Align.CENTER);
  }

  public void setRevealListener(IRevealListener revealListener) {
    this.revealListener = revealListener;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    int columns = w > 0 ? (int) Math.ceil(w / cellSize) : 0;
    int rows = h > 0 ? (int) Math.ceil(h / cellSize) : 0;
    scratched = new boolean[rows][columns];
    scratchedCount = 0;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (revealed) {
      return;
    }
    // The cover, left out wherever a cell has been scratched.
    for (int row = 0; row < scratched.length; row++) {
      float top = row * cellSize;
      float bottom = Math.min(top + cellSize, getHeight());
      int column = 0;
      while (column < scratched[row].length) {
        if (scratched[row][column]) {
          column++;
          continue;
        }
        int start = column;
        while (column < scratched[row].length && !scratched[row][column]) {
          column++;
        }
        canvas.drawRect(start * cellSize, top, Math.min(column * cellSize, getWidth()), bottom,
            coverPaint);
      }
    }
    float textY = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
    canvas.drawText("Scratch here", getWidth() / 2f, textY, textPaint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (revealed) {
      return super.onTouchEvent(event);
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        if (getParent() != null) {
          getParent().requestDisallowInterceptTouchEvent(true);
        }
        lastX = event.getX();
        lastY = event.getY();
        scratchLine(lastX, lastY, lastX, lastY);
        return true;
      case MotionEvent.ACTION_MOVE:
        for (int i = 0; i < event.getHistorySize(); i++) {
          scratchLine(lastX, lastY, event.getHistoricalX(i), event.getHistoricalY(i));
          lastX = event.getHistoricalX(i);
          lastY = event.getHistoricalY(i);
        }
        scratchLine(lastX, lastY, event.getX(), event.getY());
        lastX = event.getX();
        lastY = event.getY();
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  // Scratches brush circles along the segment, close enough together to leave no gaps.
  private void scratchLine(float x0, float y0, float x1, float y1) {
    if (revealed) {
      return;
    }
    int before = scratchedCount;
    float length = (float) Math.hypot(x1 - x0, y1 - y0);
    int steps = Math.max(1, (int) Math.ceil(length / (brushRadius / 2f)));
    for (int i = 0; i <= steps; i++) {
      float t = (float) i / steps;
      scratchCircle(x0 + (x1 - x0) * t, y0 + (y1 - y0) * t);
    }
    if (scratchedCount == before) {
      return;
    }
    invalidate();
    float percent = revealedPercent();
    if (revealListener != null) {
      revealListener.onRevealPercentChangedListener(this, percent);
    }
    if (percent >= REVEAL_PERCENT) {
      revealed = true;
      if (revealListener != null) {
        revealListener.onRevealed(this);
      }
    }
  }

  // Marks every cell whose centre lies within the brush circle.
  private void scratchCircle(float x, float y) {
    if (scratched.length == 0) {
      return;
    }
    int columns = scratched[0].length;
    int firstRow = Math.max(0, (int) ((y - brushRadius) / cellSize));
    int lastRow = Math.min(scratched.length - 1, (int) ((y + brushRadius) / cellSize));
    int firstColumn = Math.max(0, (int) ((x - brushRadius) / cellSize));
    int lastColumn = Math.min(columns - 1, (int) ((x + brushRadius) / cellSize));
    for (int row = firstRow; row <= lastRow; row++) {
      for (int column = firstColumn; column <= lastColumn; column++) {
        float dx = (column + 0.5f) * cellSize - x;
        float dy = (row + 0.5f) * cellSize - y;
        if (!scratched[row][column] && dx * dx + dy * dy <= brushRadius * brushRadius) {
          scratched[row][column] = true;
          scratchedCount++;
        }
      }
    }
  }

  private float revealedPercent() {
    int total = scratched.length == 0 ? 0 : scratched.length * scratched[0].length;
    return total == 0 ? 0f : 100f * scratchedCount / total;
  }
}
