/*
 * Static table that maps the binding ids 0, 1 and 2 to the names "_all", "tag" and "title".
 */
package binding;

import android.util.SparseArray;

public abstract class BindingKeys {
  public static final SparseArray<String> keysById = new SparseArray<>(3);

  static {
    keysById.put(0, "_all");
    keysById.put(1, "tag");
    keysById.put(2, "title");
  }
}
