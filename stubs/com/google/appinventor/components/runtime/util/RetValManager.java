// Stand-in for App Inventor's component runtime (RetValManager), written from this project's
// calls.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the errors that the companion has yet to fetch.
 */
public class RetValManager {
  private static final List<String> pending = new ArrayList<>();

  public static synchronized void sendError(String error) {
    pending.add(error);
  }

  /**
   * The errors sent since the last fetch.
   */
  public static synchronized List<String> fetch() {
    List<String> errors = new ArrayList<>(pending);
    pending.clear();
    return errors;
  }
}
