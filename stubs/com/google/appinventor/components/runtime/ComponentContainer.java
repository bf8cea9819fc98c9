// Stand-in for App Inventor's component runtime (ComponentContainer), written from this
// project's calls.
package com.google.appinventor.components.runtime;

/**
 * What a component is made in: a screen or an arrangement.
 */
public interface ComponentContainer {
  Form $form();

  /**
   * Shows a component made with this container in it.
   */
  void $add(AndroidViewComponent component);
}
