/*
 * Holds a single integer view identifier, assigned once at class load.
 */
package app.ids;

public final class ViewIds {
 /**
  * View Ids.
  */
 public static final int viewId;

 static {
  viewId = 2131296943;
 }
}
