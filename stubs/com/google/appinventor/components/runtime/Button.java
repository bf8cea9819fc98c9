// Stand-in for App Inventor's component runtime (Button), written from this project's calls.
package com.google.appinventor.components.runtime;

import android.view.View;

/**
 * A button whose tap fires its Click event. In a TableArrangement it sits in the cell that its
 * Column and Row name.
 */
public class Button extends AndroidViewComponent {
  private final android.widget.Button view;
  private String image = "";
  private int column = -1;
  private int row = -1;

  public Button(ComponentContainer container) {
    super(container);
    view = new android.widget.Button(container.$form());
    view.setOnClickListener(v -> EventDispatcher.dispatchEvent(container.$form(), this, "Click"));
    container.$add(this);
  }

  public String Image() {
    return image;
  }

  /**
   * The asset shown as the button's face.
   */
  public void Image(String name) {
    image = name;
    view.setBackground(container.$form().asset(name));
  }

  public int Column() {
    return column;
  }

  public void Column(int column) {
    this.column = column;
    place();
  }

  public int Row() {
    return row;
  }

  public void Row(int row) {
    this.row = row;
    place();
  }

  private void place() {
    if (container instanceof TableArrangement) {
      ((TableArrangement) container).place(view, column, row);
    }
  }

  @Override
  public View getView() {
    return view;
  }
}
