// Stand-in for denzcoskun ImageSlideshow (com.github.denzcoskun:ImageSlideshow), not served here:
// told which slide was tapped (onItemSelected) and which was tapped twice in quick succession
// (doubleClick, after the second onItemSelected).
package com.denzcoskun.imageslider.interfaces;

public interface ItemClickListener {
  void onItemSelected(int position);

  void doubleClick(int position);
}
