// Stand-in for App Inventor's component runtime (HandlesEventDispatching), written from this
// project's calls.
package com.google.appinventor.components.runtime;

/**
 * Receives the events of its components that are registered with EventDispatcher.
 */
public interface HandlesEventDispatching {
  /**
   * Runs the handler for the event of the component registered under componentName; true when it
   * was handled.
   */
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
