// Stand-in for App Inventor's component runtime (AndroidViewComponent), written from this
// project's calls.
package com.google.appinventor.components.runtime;

import android.view.View;

/**
 * A component shown as an Android view inside its container.
 */
public abstract class AndroidViewComponent implements Component {
  final ComponentContainer container;

  AndroidViewComponent(ComponentContainer container) {
    this.container = container;
  }

  public abstract View getView();
}
