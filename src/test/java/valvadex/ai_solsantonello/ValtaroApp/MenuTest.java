/*
 * Starts Menu through the manifest's launcher intent and checks what it builds: its title, its
 * background, a centred scrolling column, a picture, and a 3 by 3 table of nine icon buttons. It
 * also checks that each button opens the screen of its name. The helpers startMenu, opened and
 * button are shared with the other Menu tests. The last two checks swap what the form environment
 * binds under eventi to show how an event is handled only for the object bound under its
 * registered name.
 */
package valvadex.ai_solsantonello.ValtaroApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Form;
import gnu.mapping.Environment;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The screen as Android starts it from the manifest, its buttons, and the rules by which it takes
 * their events.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
  /** Each button's name, icon, column and row. */
  static final Object[][] BUTTONS = {
      {"eventi", "new_icone_eventi2.png", 0, 0}, {"locali", "new_icone_locali2.png", 1, 0},
      {"negozi", "new_icone_negozi.png", 2, 0}, {"offerte", "new_icone_offertei.png", 0, 1},
      {"dormire", "new_icone_dormire.png", 1, 1}, {"news", "new_icone_news.png", 2, 1},
      {"meteo", "new_icone_meteo.png", 0, 2}, {"turismo", "new_icone_turismo.png", 1, 2},
      {"infovarie", "new_icone_info.png", 2, 2}};

  /** The manifest's launcher activity, started as Android starts it. */
  static ActivityController<? extends Menu> startMenu() throws Exception {
    // Reads the launcher from the manifest rather than naming Menu, so a manifest that launches
    // another class fails here. asSubclass throws ClassCastException when that class is not a
    // Menu.
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // setup takes the activity through create, start and resume, so Form.onCreate has run $define
    // and the screen is fully built.
    return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Menu.class), launch).setup();
  }

  /** Starts the screen that the form asked for last. */
  static Form opened(Form from) throws Exception {
    // getNextStartedActivity removes the intent it returns, so each started screen can be opened
    // once. With no screen started it gives null, and the next line fails.
    Intent next = shadowOf(from).getNextStartedActivity();
    return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Form.class), next).setup().get();
  }

  static Button button(Menu menu, String name) throws Exception {
    return (Button) Menu.class.getField(name).get(menu);
  }

  @Test
  public void startBuildsTheScreen() throws Exception {
    Menu menu = startMenu().get();
    // The static Menu.Menu field refers to the instance that was just started.
    assertSame(menu, Menu.Menu);
    assertEquals("Menu", menu.getTitle().toString());
    assertEquals("sfondomenu2.png", menu.BackgroundImage());
    // Image1's view is added straight to the form's column layout. That layout sits in a
    // ScrollView because the screen is made scrollable.
    LinearLayout layout = (LinearLayout) menu.Image1.getView().getParent();
    assertTrue(layout.getParent() instanceof ScrollView);
    // Only the horizontal bits of the gravity are compared, so a vertical part set elsewhere does
    // not matter.
    assertEquals(Gravity.CENTER_HORIZONTAL, layout.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    assertEquals("VoceMenu.png", menu.Image1.Picture());
    assertSame(menu.Image1, menu.lookupInFormEnvironment(Menu.image1Name));
    assertSame(layout, menu.TableArrangement1.getView().getParent());
    assertEquals(3, menu.TableArrangement1.Columns());
    assertEquals(3, menu.TableArrangement1.Rows());
    assertSame(menu.TableArrangement1, menu.lookupInFormEnvironment(Menu.tableArrangement1Name));
    // The cell size is taken from the button at column 0, row 0. Positions assume square cells of
    // equal size; for example meteo, at column 0 and row 2, must have left 0 and top 2 × cell.
    int cell = menu.eventi.getView().getWidth();
    for (Object[] expected : BUTTONS) {
      Button button = button(menu, (String) expected[0]);
      assertSame(button, menu.lookupInFormEnvironment(misc.string$To$Symbol((String) expected[0])));
      assertSame(menu.TableArrangement1.getView(), button.getView().getParent());
      assertEquals(expected[1], button.Image());
      assertEquals(expected[2], button.Column());
      assertEquals(expected[3], button.Row());
      assertEquals((int) expected[2] * cell, button.getView().getLeft());
      assertEquals((int) expected[3] * cell, button.getView().getTop());
    }
  }

  @Test
  public void eachButtonOpensItsScreen() throws Exception {
    ActivityController<? extends Menu> controller = startMenu();
    Menu menu = controller.get();
    for (Object[] expected : BUTTONS) {
      button(menu, (String) expected[0]).getView().performClick();
      // The menu is paused while the new screen starts, as Android would do. Resuming it makes it
      // the active form again (Form.onResume), so the next button is tapped on the menu.
      controller.pause();
      Form screen = opened(menu);
      // The screen's class and title both equal the button's name, because Form.onCreate uses the
      // class's simple name as the title.
      assertEquals(expected[0], screen.getClass().getSimpleName());
      assertEquals(expected[0], screen.getTitle().toString());
      controller.resume();
    }
  }

  @Test
  public void anEventOfAnUnboundNameIsUnregistered() throws Exception {
    Menu menu = startMenu().get();
    Environment environment = menu.form$Mnenvironment;
    // With an empty environment, eventi is unbound when clicked, so its event is unregistered.
    menu.form$Mnenvironment = Environment.make("Menu");
    menu.eventi.getView().performClick();
    menu.form$Mnenvironment = environment;
    // The real environment is back, yet the click opens nothing. This shows the registration was
    // dropped for good, not just skipped once.
    menu.eventi.getView().performClick();
    assertNull(shadowOf(menu).getNextStartedActivity());
  }

  @Test
  public void anEventOfAnotherObjectIsNotHandledAndStaysRegistered() throws Exception {
    Menu menu = startMenu().get();
    // eventi's name now refers to a different component, so the click is not handled. Its
    // registration is kept, so after the binding is restored the click opens the eventi screen.
    menu.addToFormEnvironment(Menu.eventiName, menu.locali);
    menu.eventi.getView().performClick();
    assertNull(shadowOf(menu).getNextStartedActivity());
    menu.addToFormEnvironment(Menu.eventiName, menu.eventi);
    menu.eventi.getView().performClick();
    assertEquals("eventi", opened(menu).getTitle().toString());
  }
}
