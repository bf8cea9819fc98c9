// Stand-in for App Inventor's component runtime (ReplApplication), written from this project's
// calls.
package com.google.appinventor.components.runtime;

import android.util.Log;

/**
 * Reports the app's runtime errors.
 */
public class ReplApplication {
  public static void reportError(Throwable error) {
    Log.e("ReplApplication", "Runtime error", error);
  }
}
