// Stand-in for App Inventor's component runtime (TableArrangement), written from this project's
// calls.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.GridLayout;

/**
 * A grid of Columns by Rows cells; each component made in it sits in the cell of its column and
 * row, numbered from 0, once they are set.
 */
public class TableArrangement extends AndroidViewComponent implements ComponentContainer {
  private final GridLayout grid;

  public TableArrangement(ComponentContainer container) {
    super(container);
    grid = new GridLayout(container.$form());
    container.$add(this);
  }

  public int Columns() {
    return grid.getColumnCount();
  }

  public void Columns(int columns) {
    grid.setColumnCount(columns);
  }

  public int Rows() {
    return grid.getRowCount();
  }

  public void Rows(int rows) {
    grid.setRowCount(rows);
  }

  @Override
  public Form $form() {
    return container.$form();
  }

  @Override
  public void $add(AndroidViewComponent component) {
    grid.addView(component.getView());
  }

  /**
   * Moves the view to the cell; a column or row below 0 is not set yet.
   */
  void place(View view, int column, int row) {
    view.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(row < 0 ? GridLayout.UNDEFINED : row),
        GridLayout.spec(column < 0 ? GridLayout.UNDEFINED : column)));
  }

  @Override
  public View getView() {
    return grid;
  }
}
