// Stand-in for androidx.viewbinding:viewbinding (Google's repository only, not served here):
// the interface that the app's generated-style bindings in databinding/ implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
