/*
 * Launches the menu as the app's entry point would and prints what is on screen: the title, the
 * background, the picture and the grid size. It then prints the image and cell of every Button
 * field. It tries to save the window as a PNG and, when the tap property names a button, clicks it
 * and prints the screen that opens. Printing replaces assertions, so a wrong value shows up only
 * in the output; only an exception such as an unknown tap name fails the run.
 */
package valvadex.ai_solsantonello.ValtaroApp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.google.appinventor.components.runtime.Button;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: Android, here Robolectric, starts the manifest's launcher activity. It
 * prints what the screen shows, draws it to target/menu.png, and with -Dtap=NAME taps that button
 * and prints the screen that opened. Run it with: mvn test -Dtest=MenuStart [-Dtap=meteo]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuStart {
  @Test
  public void start() throws Exception {
    Menu menu = MenuTest.startMenu().get();
    System.out.println("Screen " + menu.getClass().getSimpleName() + ", title: " + menu.getTitle()
        + ", background: " + menu.BackgroundImage());
    System.out.println("  Image1: picture " + menu.Image1.Picture());
    System.out.println("  TableArrangement1: " + menu.TableArrangement1.Columns() + " columns, "
        + menu.TableArrangement1.Rows() + " rows");
    // Finds buttons by reflection over public Button fields, so a new button is printed without
    // any change here. The order of getFields is not fixed, so the output order can vary.
    for (Field field : Menu.class.getFields()) {
      if (field.getType() == Button.class) {
        Button button = (Button) field.get(menu);
        System.out.println("    Button " + field.getName() + ": image " + button.Image() + ", column "
            + button.Column() + ", row " + button.Row());
      }
    }
    // Drawing depends on native graphics being available. Any failure, including a zero-sized
    // window that createBitmap refuses, is printed rather than ending the run.
    try {
      View decor = menu.getWindow().getDecorView();
      Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
      decor.draw(new Canvas(bitmap));
      try (FileOutputStream out = new FileOutputStream("target/menu.png")) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Drawn to target/menu.png");
    } catch (Throwable e) {
      System.out.println("No picture drawn here: " + e);
    }
    // The tap value must be the name of a public Button field of Menu. A name such as meteo taps
    // that button, and an unknown name throws NoSuchFieldException.
    String tap = System.getProperty("tap");
    if (tap != null) {
      MenuTest.button(menu, tap).getView().performClick();
      // The click only records the intent; opened builds and starts the target screen so its class
      // and title can be printed.
      Activity opened = MenuTest.opened(menu);
      System.out.println("Tapped " + tap + ": opened " + opened.getClass().getName() + ", title: " + opened.getTitle());
    }
  }
}
