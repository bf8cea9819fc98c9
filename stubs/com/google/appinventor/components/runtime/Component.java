// Stand-in for App Inventor's component runtime (Component), written from this project's calls.
package com.google.appinventor.components.runtime;

/**
 * Anything that can be placed on a screen and fire events; the screen itself is one.
 */
public interface Component {
}
