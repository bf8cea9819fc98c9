/*
 * Runs Menu's body a second time, the way the companion does, with the REPL flag on and an already
 * started Menu as the current form. Each component is then built live into that form's
 * environment, next to the ones made at start. The flag is static and shared by every test in the
 * JVM, so it is set back in finally even when an assertion fails.
 */
package valvadex.ai_solsantonello.ValtaroApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.TableArrangement;
import com.google.youngandroid.runtime;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The companion's use of the screen: with the REPL flag set and the open screen as the current
 * form, a fresh Menu's body builds its components into that screen at once.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuReplTest {
  @Test
  public void runBuildsTheScreenLiveInTheCurrentForm() throws Exception {
    Menu live = MenuTest.startMenu().get();
    live.Title("Before");
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      // Must be set before run, because live building looks up containers and binds names in the
      // current form.
      runtime.$Stthis$Mnform$St = live;
      // This Menu is never started as an activity; only its body runs, and it works on live.
      new Menu().run();
      assertEquals("Menu", live.getTitle().toString());
      Image image = (Image) live.lookupInFormEnvironment(Menu.image1Name);
      // The environment now holds a new Image, not the field made when the screen started.
      assertNotSame(live.Image1, image);
      assertEquals("VoceMenu.png", image.Picture());
      TableArrangement table = (TableArrangement) live.lookupInFormEnvironment(Menu.tableArrangement1Name);
      assertEquals(3, table.Columns());
      assertEquals(3, table.Rows());
      for (Object[] expected : MenuTest.BUTTONS) {
        Button button = (Button) live.lookupInFormEnvironment(misc.string$To$Symbol((String) expected[0]));
        assertNotSame(MenuTest.button(live, (String) expected[0]), button);
        // Each new button sits in the new table, not in the old TableArrangement1.
        assertSame(table.getView(), button.getView().getParent());
        assertEquals(expected[1], button.Image());
        assertEquals(expected[2], button.Column());
        assertEquals(expected[3], button.Row());
      }
      ((Button) live.lookupInFormEnvironment(Menu.eventiName)).getView().performClick();
      assertEquals("eventi", MenuTest.opened(live).getTitle().toString());
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
  }
}
