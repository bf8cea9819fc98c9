// Stand-in for App Inventor's component runtime (Image), written from this project's calls.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.ImageView;

/**
 * A picture from the app's assets.
 */
public class Image extends AndroidViewComponent {
  private final ImageView view;
  private String picture = "";

  public Image(ComponentContainer container) {
    super(container);
    view = new ImageView(container.$form());
    container.$add(this);
  }

  public String Picture() {
    return picture;
  }

  public void Picture(String name) {
    picture = name;
    view.setImageDrawable(container.$form().asset(name));
  }

  @Override
  public View getView() {
    return view;
  }
}
