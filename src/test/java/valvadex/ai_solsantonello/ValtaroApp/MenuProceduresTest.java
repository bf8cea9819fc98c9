/*
 * Checks Menu's Scheme-facing procedures by applying them directly, as generated code would, on a
 * Menu started from the manifest. Each call runs through MenuFrame's argument checks, so a wrong
 * type (a String where a symbol, component or array is needed) ends in WrongType instead of
 * reaching the body. The areas covered are the form and global environments, the queues that
 * collect events, components, globals and after-creation thunks, and handler lookup with event
 * dispatch. It also covers error display and reporting, and symbol joining.
 */
package valvadex.ai_solsantonello.ValtaroApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import java.util.List;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Menu's procedures as a Scheme caller applies them, through MenuFrame's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuProceduresTest {
  /**
   * Interned symbol, so the same object comes back from the environments and queues, and
   * assertSame can compare by identity.
   */
  static final SimpleSymbol greeting = misc.string$To$Symbol("greeting");

  /**
   * Reads the newest dialog, so it must be called right after the call that shows the error. An
   * older alert still open would not be seen.
   */
  static void assertAlert(String title, String message) {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(title, shadowOf(dialog).getTitle().toString());
    assertEquals(message, shadowOf(dialog).getMessage().toString());
    assertEquals("End Application", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
  }

  @Test
  public void environmentProcedures() throws Throwable {
    Menu menu = MenuTest.startMenu().get();
    SimpleSymbol unbound = misc.string$To$Symbol("unbound");
    // The same symbol is bound in both environments with different values. The lookups below
    // return "hello", which shows that the global binding does not leak into the form environment.
    menu.add$Mnto$Mnform$Mnenvironment.apply2(greeting, "hello");
    menu.add$Mnto$Mnglobal$Mnvar$Mnenvironment.apply2(greeting, "global");
    assertEquals("hello", menu.lookup$Mnin$Mnform$Mnenvironment.apply1(greeting));
    // The two-argument form returns the bound value and ignores the default. The default is used
    // only for an unbound name, as the next line shows.
    assertEquals("hello", menu.lookup$Mnin$Mnform$Mnenvironment.apply2(greeting, "default"));
    assertEquals("default", menu.lookup$Mnin$Mnform$Mnenvironment.apply2(unbound, "default"));
    // With one argument, an unbound name gives FALSE rather than throwing.
    assertEquals(Boolean.FALSE, menu.lookup$Mnin$Mnform$Mnenvironment.apply1(unbound));
    assertEquals(Boolean.TRUE, menu.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(greeting));
    assertEquals(Boolean.FALSE, menu.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(unbound));
    assertEquals("global", menu.global$Mnvar$Mnenvironment.get(greeting));
    // Plain strings are refused everywhere: names must be symbols, so "greeting" and the symbol
    // greeting are never treated alike.
    assertThrows(WrongType.class, () -> menu.add$Mnto$Mnform$Mnenvironment.apply2("greeting", "hello"));
    assertThrows(WrongType.class, () -> menu.lookup$Mnin$Mnform$Mnenvironment.apply1("greeting"));
    assertThrows(WrongType.class, () -> menu.lookup$Mnin$Mnform$Mnenvironment.apply2("greeting", "default"));
    assertThrows(WrongType.class, () -> menu.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1("greeting"));
    assertThrows(WrongType.class, () -> menu.add$Mnto$Mnglobal$Mnvar$Mnenvironment.apply2("greeting", "global"));
  }

  @Test
  public void queueingProcedures() throws Throwable {
    Menu menu = MenuTest.startMenu().get();
    // Each add procedure conses onto the front of its list, so getCar is the entry just added. The
    // event is stored as the pair (name . event name).
    menu.add$Mnto$Mnevents.apply2(greeting, Menu.clickEventName);
    Pair event = (Pair) ((Pair) menu.events$Mnto$Mnregister).getCar();
    assertSame(greeting, event.getCar());
    assertSame(Menu.clickEventName, event.getCdr());
    // A component entry keeps its four arguments in order, as one list: container, type, name and
    // property thunk.
    menu.add$Mnto$Mncomponents.apply4(Menu.menuSymbol, Menu.imageType, greeting, Boolean.FALSE);
    Object[] component = ((LList) ((Pair) menu.components$Mnto$Mncreate).getCar()).toArray();
    assertEquals(List.of(Menu.menuSymbol, Menu.imageType, greeting, Boolean.FALSE), List.of(component));
    menu.add$Mnto$Mnglobal$Mnvars.apply2(greeting, Menu.nullValueThunk);
    Object[] var = ((LList) ((Pair) menu.global$Mnvars$Mnto$Mncreate).getCar()).toArray();
    assertEquals(List.of(greeting, Menu.nullValueThunk), List.of(var));
    menu.add$Mnto$Mnform$Mndo$Mnafter$Mncreation.apply1("after");
    // An after-creation thunk is queued as is, without being run here.
    assertEquals("after", ((Pair) menu.form$Mndo$Mnafter$Mncreation).getCar());
  }

  @Test
  public void lookupHandlerAndDispatchEvent() throws Throwable {
    Menu menu = MenuTest.startMenu().get();
    // Lookup returns the procedure bound under the full name eventi$Click. It returns FALSE for a
    // component such as Image1 that has no Click handler.
    assertSame(menu.eventi$Click, menu.lookup$Mnhandler.apply2("eventi", "Click"));
    assertEquals(Boolean.FALSE, menu.lookup$Mnhandler.apply2("Image1", "Click"));
    // The first argument must be a component object, not its name, and the arguments must arrive
    // as an Object[].
    assertThrows(WrongType.class, () -> menu.dispatchEvent.apply4("eventi", "eventi", "Click", new Object[0]));
    assertThrows(WrongType.class, () -> menu.dispatchEvent.apply4(menu.eventi, "eventi", "Click", "no arguments"));
    // A handled event gives TRUE. Here the eventi handler asks for the eventi screen, which
    // opened() then starts and checks by title.
    assertEquals(Boolean.TRUE, menu.dispatchEvent.apply4(menu.eventi, "eventi", "Click", new Object[0]));
    assertEquals("eventi", MenuTest.opened(menu).getTitle().toString());
  }

  @Test
  public void processExceptionShowsTheErrorAndItsButtonEndsTheScreen() throws Throwable {
    Menu menu = MenuTest.startMenu().get();
    // A YailRuntimeError shows its error type as the title. Any other Throwable gets the fixed
    // title "Runtime Error", as the next call shows.
    menu.process$Mnexception.apply1(new YailRuntimeError("Index 4 is past the end", "Bad list index"));
    assertAlert("Bad list index", "Index 4 is past the end");
    menu.process$Mnexception.apply1(new IllegalStateException("Something broke"));
    assertAlert("Runtime Error", "Something broke");
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The dialog's button click is delivered through the main looper, so the looper must run
    // before finish takes effect.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(menu.isFinishing());
    assertThrows(WrongType.class, () -> menu.process$Mnexception.apply1("not a throwable"));
  }

  @Test
  public void sendErrorPassesTheMessageOn() throws Throwable {
    Menu menu = MenuTest.startMenu().get();
    // Drains anything queued during start-up, so the next fetch holds only this message.
    RetValManager.fetch();
    menu.send$Mnerror.apply1("Companion lost");
    assertEquals(List.of("Companion lost"), RetValManager.fetch());
  }

  @Test
  public void aFailingClickHandlerIsReportedAndNotHandled() throws Throwable {
    Menu menu = MenuTest.startMenu().get();
    // Rebinding the handler's symbol in the form environment replaces the handler that a click
    // runs. This shows that dispatch looks the handler up by name at event time.
    menu.add$Mnto$Mnform$Mnenvironment.apply2(Menu.eventiClickSymbol, new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        throw new IllegalStateException("Handler failed");
      }
    });
    menu.eventi.getView().performClick();
    assertAlert("Runtime Error", "Handler failed");
    // The throwing handler is reported in an alert, and nothing runs after it, so no screen is
    // started.
    assertNull(shadowOf(menu).getNextStartedActivity());
    // A handler that throws makes dispatch answer FALSE, the same as an unhandled event.
    assertEquals(Boolean.FALSE, menu.dispatchEvent.apply4(menu.eventi, "eventi", "Click", new Object[0]));
  }

  @Test
  public void symbolAppendJoinsSymbolNames() throws Throwable {
    // "eventi" joined with "$Click" gives the very symbol Menu keeps for the handler, because
    // symbols of equal names are interned. Every part must be a symbol.
    assertSame(Menu.eventiClickSymbol, Menu.symbolAppend(new Object[] {Menu.eventiName, misc.string$To$Symbol("$Click")}));
    assertThrows(WrongType.class, () -> Menu.symbolAppend(new Object[] {Menu.eventiName, "$Click"}));
  }
}
