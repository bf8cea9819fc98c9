/*
 * Builds one App Inventor screen: a background, a picture, and a 3×3 table of nine image buttons.
 * Clicking a button opens another screen that has the button's name. Outside the REPL, run()
 * creates the form's two Kawa environments and only queues components, property thunks, event
 * registrations and deferred actions on four lists; in the REPL it creates and configures them at
 * once. $define() then works through those lists in a fixed order: events, global variables,
 * deferred actions, component construction, property setting, initialization. At runtime
 * dispatchEvent finds each click handler in the form environment, and MenuFrame routes every
 * ModuleMethod back into these methods by selector number.
 */
package valvadex.ai_solsantonello.ValtaroApp;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.ReplApplication;
import com.google.appinventor.components.runtime.TableArrangement;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

public class Menu extends Form implements Runnable {
  /**
   * Zero-argument ModuleMethods built in the constructor and invoked through MenuFrame.apply0.
   * They are static, so each new Menu replaces them with methods bound to its own frame.
   * nullValueThunk supplies the value of *the-null-value* when $define creates global variables.
   */
  static ModuleMethod nullValueThunk = null;
  /**
   * Each component has two property thunks with identical bodies. run() hands the ...ReplThunk to
   * the runtime when the REPL flag is set, and otherwise queues the plain thunk with
   * addToComponents.
   */
  static ModuleMethod infovariePropertiesReplThunk = null;
  static ModuleMethod infovariePropertiesThunk = null;
  static ModuleMethod formPropertiesThunk = null;
  static ModuleMethod image1PropertiesReplThunk = null;
  static ModuleMethod image1PropertiesThunk = null;
  static ModuleMethod tableArrangementPropertiesReplThunk = null;
  static ModuleMethod tableArrangementPropertiesThunk = null;
  static ModuleMethod eventiPropertiesReplThunk = null;
  static ModuleMethod eventiPropertiesThunk = null;
  static ModuleMethod localiPropertiesReplThunk = null;
  static ModuleMethod localiPropertiesThunk = null;
  static ModuleMethod negoziPropertiesReplThunk = null;
  static ModuleMethod negoziPropertiesThunk = null;
  static ModuleMethod offertePropertiesReplThunk = null;
  static ModuleMethod offertePropertiesThunk = null;
  static ModuleMethod dormirePropertiesReplThunk = null;
  static ModuleMethod dormirePropertiesThunk = null;
  static ModuleMethod newsPropertiesReplThunk = null;
  static ModuleMethod newsPropertiesThunk = null;
  static ModuleMethod meteoPropertiesReplThunk = null;
  static ModuleMethod meteoPropertiesThunk = null;
  static ModuleMethod turismoPropertiesReplThunk = null;
  static ModuleMethod turismoPropertiesThunk = null;
  /**
   * Static handle to the live form. run() clears it, and $define sets it once run() has returned
   * or had its exception processed.
   */
  public static Menu Menu;
  /**
   * Interned symbols, class-name strings and numbers built once in the static initializer. The
   * symbols name properties, components, handlers and the value types passed to
   * runtime.setAndCoerceProperty$Ex.
   */
  static final SimpleSymbol lookupHandlerSymbol;
  static final SimpleSymbol dispatchEventSymbol;
  static final SimpleSymbol sendErrorSymbol;
  static final SimpleSymbol addToFormDoAfterCreationSymbol;
  static final SimpleSymbol addToGlobalVarsSymbol;
  static final SimpleSymbol addToComponentsSymbol;
  static final SimpleSymbol addToEventsSymbol;
  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
  static final SimpleSymbol isBoundInFormEnvironmentSymbol;
  static final SimpleSymbol lookupInFormEnvironmentSymbol;
  static final SimpleSymbol addToFormEnvironmentSymbol;
  static final SimpleSymbol androidLogFormSymbol;
  static final SimpleSymbol infovarieClickSymbol;
  /**
   * Type symbol for string values. It is also the only element of every ...ClickLocation list,
   * because each click handler passes one string argument.
   */
  static final SimpleSymbol textType;
  /**
   * One-element list (text) that also carries a source position. The matching click handler passes
   * it to callYailPrimitive as the list of argument types, one entry for its single screen-name
   * argument.
   */
  static final PairWithPosition infovarieClickLocation;
  /**
   * Fully qualified class name. In $define, Invoke.make instantiates this class with the container
   * as its constructor argument.
   */
  static final FString infovarieButtonType;
  static final SimpleSymbol infovarieName;
  static final FString infovarieButtonTypeRepl;
  static final SimpleSymbol turismoClickSymbol;
  static final PairWithPosition turismoClickLocation;
  static final FString turismoButtonType;
  static final SimpleSymbol turismoName;
  static final FString turismoButtonTypeRepl;
  static final SimpleSymbol meteoClickSymbol;
  static final PairWithPosition meteoClickLocation;
  static final FString meteoButtonType;
  static final SimpleSymbol meteoName;
  static final FString meteoButtonTypeRepl;
  static final SimpleSymbol newsClickSymbol;
  static final PairWithPosition newsClickLocation;
  static final FString newsButtonType;
  static final SimpleSymbol newsName;
  static final FString newsButtonTypeRepl;
  static final SimpleSymbol dormireClickSymbol;
  static final PairWithPosition dormireClickLocation;
  static final FString dormireButtonType;
  static final SimpleSymbol dormireName;
  static final FString dormireButtonTypeRepl;
  static final SimpleSymbol offerteClickSymbol;
  static final PairWithPosition offerteClickLocation;
  static final FString offerteButtonType;
  static final SimpleSymbol offerteName;
  static final FString offerteButtonTypeRepl;
  static final SimpleSymbol negoziClickSymbol;
  static final PairWithPosition negoziClickLocation;
  static final FString negoziButtonType;
  /**
   * IntNum constants 0 to 3, used as grid coordinates, as the table's row and column counts, and
   * as the form's horizontal alignment value.
   */
  static final IntNum two;
  static final SimpleSymbol negoziName;
  static final FString negoziButtonTypeRepl;
  static final SimpleSymbol localiClickSymbol;
  static final PairWithPosition localiClickLocation;
  static final FString localiButtonType;
  static final IntNum one;
  static final SimpleSymbol localiName;
  static final FString localiButtonTypeRepl;
  /**
   * Event name paired with each button in addToEvents and later passed as a string to
   * EventDispatcher.registerEventForDelegation.
   */
  static final SimpleSymbol clickEventName;
  static final SimpleSymbol eventiClickSymbol;
  static final PairWithPosition eventiClickLocation;
  static final FString eventiButtonType;
  static final SimpleSymbol rowProperty;
  static final SimpleSymbol imageProperty;
  static final IntNum zero;
  static final SimpleSymbol columnProperty;
  static final SimpleSymbol eventiName;
  static final FString eventiButtonTypeRepl;
  static final FString tableArrangementType;
  static final SimpleSymbol rowsProperty;
  static final SimpleSymbol columnsProperty;
  static final SimpleSymbol tableArrangement1Name;
  static final FString tableArrangementTypeRepl;
  static final FString imageType;
  static final SimpleSymbol pictureProperty;
  static final SimpleSymbol image1Name;
  static final FString imageTypeRepl;
  static final SimpleSymbol titleProperty;
  static final SimpleSymbol booleanType;
  static final SimpleSymbol scrollableProperty;
  static final SimpleSymbol backgroundImageProperty;
  static final SimpleSymbol appNameProperty;
  static final SimpleSymbol numberType;
  static final IntNum three;
  static final SimpleSymbol alignHorizontalProperty;
  /**
   * Global variable that $define creates first and binds to the result of nullValue(), which is
   * null.
   */
  static final SimpleSymbol theNullValueSymbol;
  /**
   * Method name that processException looks up on an exception to read its message.
   */
  static final SimpleSymbol getMessageName;
  /**
   * Name of this form. It is the key under which the form binds itself, the prefix of both
   * environment names, and the container named by Image1 and TableArrangement1.
   */
  static final SimpleSymbol menuSymbol;
  public Boolean $Stdebug$Mnform$St;
  public Image Image1;
  public TableArrangement TableArrangement1;
  /**
   * Pending components, newest first. Each entry is the list (container type name
   * propertiesThunk); addToComponents prepends entries and $define reverses the list before use.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Component fields are written by name in $define through SlotSet, so each field name must equal
   * its component symbol (eventi, locali, and so on). run() sets each field to null before
   * declaring the component.
   */
  public Button dormire;
  public Button eventi;
  /**
   * Pending (componentName . eventName) pairs, newest first, registered for delegation by $define.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Pending deferred actions, newest first. $define forces each one after global variables exist
   * and before any component is built.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps the form, each component and each handler name such as eventi$Click to its object. run()
   * creates it; dispatchEvent and the component loop in $define read it.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Holds global variables. run() creates it under the name Menu-global-vars.
   */
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Pending (name thunk) pairs, newest first. $define applies each thunk and binds the result.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  public Button infovarie;
  public Button locali;
  public Button meteo;
  public Button negozi;
  public Button news;
  public Button offerte;
  public Button turismo;
  /**
   * ModuleMethod wrappers that let Scheme code call this form's methods. Each carries the selector
   * that MenuFrame switches on, so the numbers given in the constructor must match MenuFrame's
   * cases.
   */
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  /**
   * Click handlers, bound in the form environment under name$Click. dispatchEvent retrieves and
   * applies them when a button reports a Click.
   */
  public final ModuleMethod eventi$Click;
  public final ModuleMethod locali$Click;
  public final ModuleMethod negozi$Click;
  public final ModuleMethod offerte$Click;
  public final ModuleMethod dormire$Click;
  public final ModuleMethod news$Click;
  public final ModuleMethod meteo$Click;
  public final ModuleMethod turismo$Click;
  public final ModuleMethod infovarie$Click;

  /**
   * Builds the screen. It runs run(), publishes this form, then works through the queues run()
   * filled. Each queue was built by prepending, so it is reversed to recover declaration order.
   * For example, addToComponents was called for Image1, then TableArrangement1, then eventi; the
   * list reads (… eventi TableArrangement1 Image1), and reversing it creates TableArrangement1
   * before the buttons that look it up as their container. Any Throwable not handled inside is
   * rethrown unchecked.
   */
  @Override
  public void $define() {
    try {
      // Scheme must be the default language before run() evaluates any runtime code.
      Language.setDefaults(Scheme.getInstance());
      try {
        // A failure in run() is logged and reported through processException, and building then
        // continues with whatever had been queued before the failure.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      Menu = this;
      // Binding the form under Menu lets Image1 and TableArrangement1 resolve their container in
      // the component loop below. It must happen before that loop.
      addToFormEnvironment(menuSymbol, this);
      Object events = this.events$Mnto$Mnregister;
      // Events are not reversed, so they register in the opposite order to the addToEvents calls.
      // Each entry is (componentName . eventName), and both parts are passed as strings, or as
      // null if absent.
      while (events != LList.Empty) {
        Pair p;
        try {
          p = (Pair) events;
        } catch (ClassCastException e) {
          // A value that is neither a pair nor the empty list ends the walk with WrongType naming
          // that value. The same guard appears in every loop below.
          throw new WrongType(e, "arg0", -2, events);
        }
        Object eventInfo = p.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String componentString = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentString, eventName == null ? null : eventName.toString());
        events = p.getCdr();
      }
      try {
        // Added last, so after the reverse below it is created first. Its thunk calls nullValue(),
        // giving null.
        addToGlobalVars(theNullValueSymbol, nullValueThunk);
        // Each entry is (name thunk). The thunk is applied with no arguments and its result is
        // bound in the global variable environment. A name that is not a Symbol raises WrongType.
        Object vars = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        while (vars != LList.Empty) {
          Pair p;
          try {
            p = (Pair) vars;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, vars);
          }
          Object varInfo = p.getCar();
          Object var = lists.car.apply1(varInfo);
          Object valThunk = lists.cadr.apply1(varInfo);
          Symbol varSymbol;
          try {
            varSymbol = (Symbol) var;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, var);
          }
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
          vars = p.getCdr();
        }
        // Deferred actions run after globals exist and before any component is built. Outside the
        // REPL, this is where the queued formProperties Promise sets the form's alignment, app
        // name, background, scrolling and title.
        Object afterCreations = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
        while (afterCreations != LList.Empty) {
          Pair p;
          try {
            p = (Pair) afterCreations;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, afterCreations);
          }
          // misc.force evaluates a Promise, here the one wrapping formPropertiesThunk.
          misc.force(p.getCar());
          afterCreations = p.getCdr();
        }
        // One reversed list is walked three times. Every component exists before any properties
        // are set, and every property is set before any component is initialized.
        LList components = lists.reverse(this.components$Mnto$Mncreate);
        Object components2 = components;
        while (components2 != LList.Empty) {
          Pair p;
          try {
            p = (Pair) components2;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, components2);
          }
          // Entry layout: car is the container, cadr the class name, caddr the component name,
          // cadddr the properties thunk.
          Object componentInfo = p.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) containerName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }
          // The container must already be bound. Reversal places TableArrangement1 before the nine
          // buttons that name it, and the form itself was bound above.
          Object container = lookupInFormEnvironment(containerSymbol);
          // Invoke.make constructs the class named by the type string, passing the container
          // object as the argument.
          Object componentObject = Invoke.make.apply2(componentType, container);
          // Stores the new component in the field of the same name, for example the eventi field
          // for the eventi button.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol) componentName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, componentName);
          }
          // Also bound by name, so later components can use it as their container and
          // dispatchEvent can match it against event sources.
          addToFormEnvironment(componentSymbol, componentObject);
          components2 = p.getCdr();
        }
        Object components3 = components;
        while (components3 != LList.Empty) {
          Pair p;
          try {
            p = (Pair) components3;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, components3);
          }
          Object componentInfo = p.getCar();
          lists.caddr.apply1(componentInfo);
          // The fourth element is the properties thunk. Every entry queued in run() has one, and a
          // false value would simply be skipped.
          Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE) {
            // For example, eventiProperties places that button at column 0, row 0 and sets its
            // image.
            Scheme.applyToArgs.apply1(initThunk);
          }
          components3 = p.getCdr();
        }
        Object components4 = components;
        while (components4 != LList.Empty) {
          Pair p;
          try {
            p = (Pair) components4;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, components4);
          }
          Object componentInfo = p.getCar();
          // The component is read back from the field set in the first pass, by the same name.
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          // Runs in declaration order, only after every component has received its properties.
          callInitialize(SlotGet.field.apply2(this, componentName));
          components4 = p.getCdr();
        }
      } catch (YailRuntimeError exception) {
        processException(exception);
      }
    } catch (Throwable th) {
      throw rethrowUnchecked(th);
    }
  }

  /**
   * Calls run(CallContext) with the context's consumer swapped for VoidConsumer, so values written
   * during setup are discarded. Any Throwable caught is then handed, with the saved consumer, to
   * ModuleBody.runCleanup.
   */
  @Override
  public void run() {
    CallContext $ctx = CallContext.getInstance();
    Consumer $result = $ctx.consumer;
    $ctx.consumer = VoidConsumer.instance;
    Throwable th = null;
    try {
      run($ctx);
    } catch (Throwable th2) {
      th = th2;
    }
    // Always reached, whether or not run(CallContext) threw, because the Throwable was caught
    // above.
    ModuleBody.runCleanup($ctx, th, $result);
  }

  /**
   * Declares the whole screen. It creates the environments, resets the queues, then processes the
   * form and each component in a fixed order: the form's properties, Image1, TableArrangement1,
   * then the nine buttons. For each button it declares the component, binds its click handler and
   * registers its Click event. Each step branches on the runtime's REPL flag: live creation in the
   * REPL, queued work for $define otherwise.
   */
  public final void run(CallContext callContext) throws Throwable {
    Consumer consumer = callContext.consumer;
    // Loads the runtime module and runs it, so its procedures and REPL flag are ready. A value
    // that is not a Runnable raises WrongType.
    Object find = require.find("com.google.youngandroid.runtime");
    Runnable runtimeModule;
    try {
      runtimeModule = (Runnable) find;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, find);
    }
    runtimeModule.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // Both environment names derive from the form symbol: Menu and Menu-global-vars.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(menuSymbol));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(menuSymbol), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Cleared here. $define sets it again after run() finishes.
    Menu = null;
    this.form$Mnname$Mnsymbol = menuSymbol;
    // The queues start empty on every run, so running again does not duplicate entries.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    // Runs the runtime module again before the declarations; the REPL flag read below comes from
    // it.
    Object find2 = require.find("com.google.youngandroid.runtime");
    Runnable runtimeModule2;
    try {
      runtimeModule2 = (Runnable) find2;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, find2);
    }
    runtimeModule2.run();
    // The REPL flag counts as set for any value other than false. When set, the five form
    // properties are applied immediately; otherwise they are wrapped in a Promise that $define
    // forces.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(menuSymbol, alignHorizontalProperty, three, numberType);
      runtime.setAndCoerceProperty$Ex(menuSymbol, appNameProperty, "ValtaroApp", textType);
      runtime.setAndCoerceProperty$Ex(menuSymbol, backgroundImageProperty, "sfondomenu2.png", textType);
      runtime.setAndCoerceProperty$Ex(menuSymbol, scrollableProperty, Boolean.TRUE, booleanType);
      // Only the result of the last setting, the title, is written to the consumer, which run()
      // replaced with VoidConsumer.
      Values.writeValues(runtime.setAndCoerceProperty$Ex(menuSymbol, titleProperty, "Menu", textType), consumer);
    } else {
      addToFormDoAfterCreation(new Promise(formPropertiesThunk));
    }
    // Every component follows the same pattern: clear its field, then either add it live in the
    // REPL or queue (container type name thunk). Image1 and TableArrangement1 sit in the form; the
    // buttons sit in TableArrangement1.
    this.Image1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(menuSymbol, imageTypeRepl, image1Name, image1PropertiesReplThunk), consumer);
    } else {
      addToComponents(menuSymbol, imageType, image1Name, image1PropertiesThunk);
    }
    this.TableArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(menuSymbol, tableArrangementTypeRepl, tableArrangement1Name, tableArrangementPropertiesReplThunk), consumer);
    } else {
      addToComponents(menuSymbol, tableArrangementType, tableArrangement1Name, tableArrangementPropertiesThunk);
    }
    this.eventi = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The container is TableArrangement1, so in the REPL that arrangement must already exist,
      // which the order above ensures.
      Values.writeValues(runtime.addComponentWithinRepl(tableArrangement1Name, eventiButtonTypeRepl, eventiName, eventiPropertiesReplThunk), consumer);
    } else {
      addToComponents(tableArrangement1Name, eventiButtonType, eventiName, eventiPropertiesThunk);
    }
    // The handler is bound under eventi$Click, the name dispatchEvent expects lookupHandler to
    // build from ("eventi", "Click"). In the REPL it goes into the runtime's current form
    // environment instead.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(eventiClickSymbol, this.eventi$Click);
    } else {
      addToFormEnvironment(eventiClickSymbol, this.eventi$Click);
    }
    // In the REPL the Click event is registered immediately on the runtime's current form.
    // Otherwise the pair is queued for $define, which registers it on this form.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "eventi", "Click");
    } else {
      addToEvents(eventiName, clickEventName);
    }
    // Same three steps as eventi, for the button at column 1, row 0.
    this.locali = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(tableArrangement1Name, localiButtonTypeRepl, localiName, localiPropertiesReplThunk), consumer);
    } else {
      addToComponents(tableArrangement1Name, localiButtonType, localiName, localiPropertiesThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(localiClickSymbol, this.locali$Click);
    } else {
      addToFormEnvironment(localiClickSymbol, this.locali$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "locali", "Click");
    } else {
      addToEvents(localiName, clickEventName);
    }
    // Same three steps, for the button at column 2, row 0.
    this.negozi = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(tableArrangement1Name, negoziButtonTypeRepl, negoziName, negoziPropertiesReplThunk), consumer);
    } else {
      addToComponents(tableArrangement1Name, negoziButtonType, negoziName, negoziPropertiesThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(negoziClickSymbol, this.negozi$Click);
    } else {
      addToFormEnvironment(negoziClickSymbol, this.negozi$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "negozi", "Click");
    } else {
      addToEvents(negoziName, clickEventName);
    }
    // Same three steps, for column 0, row 1.
    this.offerte = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(tableArrangement1Name, offerteButtonTypeRepl, offerteName, offertePropertiesReplThunk), consumer);
    } else {
      addToComponents(tableArrangement1Name, offerteButtonType, offerteName, offertePropertiesThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(offerteClickSymbol, this.offerte$Click);
    } else {
      addToFormEnvironment(offerteClickSymbol, this.offerte$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "offerte", "Click");
    } else {
      addToEvents(offerteName, clickEventName);
    }
    // Same three steps, for column 1, row 1.
    this.dormire = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(tableArrangement1Name, dormireButtonTypeRepl, dormireName, dormirePropertiesReplThunk), consumer);
    } else {
      addToComponents(tableArrangement1Name, dormireButtonType, dormireName, dormirePropertiesThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(dormireClickSymbol, this.dormire$Click);
    } else {
      addToFormEnvironment(dormireClickSymbol, this.dormire$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "dormire", "Click");
    } else {
      addToEvents(dormireName, clickEventName);
    }
    // Same three steps, for column 2, row 1.
    this.news = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(tableArrangement1Name, newsButtonTypeRepl, newsName, newsPropertiesReplThunk), consumer);
    } else {
      addToComponents(tableArrangement1Name, newsButtonType, newsName, newsPropertiesThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(newsClickSymbol, this.news$Click);
    } else {
      addToFormEnvironment(newsClickSymbol, this.news$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "news", "Click");
    } else {
      addToEvents(newsName, clickEventName);
    }
    // Same three steps, for column 0, row 2.
    this.meteo = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(tableArrangement1Name, meteoButtonTypeRepl, meteoName, meteoPropertiesReplThunk), consumer);
    } else {
      addToComponents(tableArrangement1Name, meteoButtonType, meteoName, meteoPropertiesThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(meteoClickSymbol, this.meteo$Click);
    } else {
      addToFormEnvironment(meteoClickSymbol, this.meteo$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "meteo", "Click");
    } else {
      addToEvents(meteoName, clickEventName);
    }
    // Same three steps, for column 1, row 2.
    this.turismo = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(tableArrangement1Name, turismoButtonTypeRepl, turismoName, turismoPropertiesReplThunk), consumer);
    } else {
      addToComponents(tableArrangement1Name, turismoButtonType, turismoName, turismoPropertiesThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(turismoClickSymbol, this.turismo$Click);
    } else {
      addToFormEnvironment(turismoClickSymbol, this.turismo$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "turismo", "Click");
    } else {
      addToEvents(turismoName, clickEventName);
    }
    // Same three steps, for the last cell, column 2, row 2.
    this.infovarie = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(tableArrangement1Name, infovarieButtonTypeRepl, infovarieName, infovariePropertiesReplThunk), consumer);
    } else {
      addToComponents(tableArrangement1Name, infovarieButtonType, infovarieName, infovariePropertiesThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(infovarieClickSymbol, this.infovarie$Click);
    } else {
      addToFormEnvironment(infovarieClickSymbol, this.infovarie$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "infovarie", "Click");
    } else {
      addToEvents(infovarieName, clickEventName);
    }
    // Called once, after every declaration has been applied or queued.
    runtime.initRuntime();
  }

  /**
   * Value of the global *the-null-value*, produced through nullValueThunk in $define.
   */
  static Object nullValue() {
    return null;
  }

  /**
   * Applies the same five settings as the REPL branch of run(), but runs when $define forces the
   * queued Promise. AlignHorizontal gets 3, and the result of setting the title is returned.
   */
  static Object formProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(menuSymbol, alignHorizontalProperty, three, numberType);
    runtime.setAndCoerceProperty$Ex(menuSymbol, appNameProperty, "ValtaroApp", textType);
    runtime.setAndCoerceProperty$Ex(menuSymbol, backgroundImageProperty, "sfondomenu2.png", textType);
    runtime.setAndCoerceProperty$Ex(menuSymbol, scrollableProperty, Boolean.TRUE, booleanType);
    return runtime.setAndCoerceProperty$Ex(menuSymbol, titleProperty, "Menu", textType);
  }

  /**
   * Same body as image1Properties. The REPL flag in run() decides which one is used.
   */
  static Object image1PropertiesRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(image1Name, pictureProperty, "VoceMenu.png", textType);
  }

  static Object image1Properties() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(image1Name, pictureProperty, "VoceMenu.png", textType);
  }

  /**
   * Makes the table 3 columns by 3 rows, matching the nine buttons, whose Column and Row values
   * each range from 0 to 2.
   */
  static Object tableArrangementPropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(tableArrangement1Name, columnsProperty, three, numberType);
    return runtime.setAndCoerceProperty$Ex(tableArrangement1Name, rowsProperty, three, numberType);
  }

  static Object tableArrangementProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(tableArrangement1Name, columnsProperty, three, numberType);
    return runtime.setAndCoerceProperty$Ex(tableArrangement1Name, rowsProperty, three, numberType);
  }

  /**
   * Places eventi at column 0, row 0. The full grid by (column,row) is eventi(0,0), locali(1,0),
   * negozi(2,0), offerte(0,1), dormire(1,1), news(2,1), meteo(0,2), turismo(1,2), infovarie(2,2),
   * so each cell holds exactly one button.
   */
  static Object eventiPropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(eventiName, columnProperty, zero, numberType);
    runtime.setAndCoerceProperty$Ex(eventiName, imageProperty, "new_icone_eventi2.png", textType);
    return runtime.setAndCoerceProperty$Ex(eventiName, rowProperty, zero, numberType);
  }

  static Object eventiProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(eventiName, columnProperty, zero, numberType);
    runtime.setAndCoerceProperty$Ex(eventiName, imageProperty, "new_icone_eventi2.png", textType);
    return runtime.setAndCoerceProperty$Ex(eventiName, rowProperty, zero, numberType);
  }

  /**
   * Bound as eventi$Click. It makes this the runtime's current form, then calls the
   * open-another-screen primitive with the one-element argument list ("eventi"), its type list
   * (text), and the label "open another screen".
   */
  public Object eventi$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("eventi"), eventiClickLocation, "open another screen");
  }

  /**
   * locali sits at column 1, row 0.
   */
  static Object localiPropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(localiName, columnProperty, one, numberType);
    runtime.setAndCoerceProperty$Ex(localiName, imageProperty, "new_icone_locali2.png", textType);
    return runtime.setAndCoerceProperty$Ex(localiName, rowProperty, zero, numberType);
  }

  static Object localiProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(localiName, columnProperty, one, numberType);
    runtime.setAndCoerceProperty$Ex(localiName, imageProperty, "new_icone_locali2.png", textType);
    return runtime.setAndCoerceProperty$Ex(localiName, rowProperty, zero, numberType);
  }

  /**
   * Same pattern as eventi$Click, opening the screen named locali.
   */
  public Object locali$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("locali"), localiClickLocation, "open another screen");
  }

  /**
   * negozi sits at column 2, row 0.
   */
  static Object negoziPropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(negoziName, columnProperty, two, numberType);
    runtime.setAndCoerceProperty$Ex(negoziName, imageProperty, "new_icone_negozi.png", textType);
    return runtime.setAndCoerceProperty$Ex(negoziName, rowProperty, zero, numberType);
  }

  static Object negoziProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(negoziName, columnProperty, two, numberType);
    runtime.setAndCoerceProperty$Ex(negoziName, imageProperty, "new_icone_negozi.png", textType);
    return runtime.setAndCoerceProperty$Ex(negoziName, rowProperty, zero, numberType);
  }

  /**
   * Opens the screen named negozi.
   */
  public Object negozi$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("negozi"), negoziClickLocation, "open another screen");
  }

  /**
   * offerte sits at column 0, row 1.
   */
  static Object offertePropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(offerteName, columnProperty, zero, numberType);
    runtime.setAndCoerceProperty$Ex(offerteName, imageProperty, "new_icone_offertei.png", textType);
    return runtime.setAndCoerceProperty$Ex(offerteName, rowProperty, one, numberType);
  }

  static Object offerteProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(offerteName, columnProperty, zero, numberType);
    runtime.setAndCoerceProperty$Ex(offerteName, imageProperty, "new_icone_offertei.png", textType);
    return runtime.setAndCoerceProperty$Ex(offerteName, rowProperty, one, numberType);
  }

  /**
   * Opens the screen named offerte.
   */
  public Object offerte$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("offerte"), offerteClickLocation, "open another screen");
  }

  /**
   * dormire sits at column 1, row 1, the centre cell.
   */
  static Object dormirePropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(dormireName, columnProperty, one, numberType);
    runtime.setAndCoerceProperty$Ex(dormireName, imageProperty, "new_icone_dormire.png", textType);
    return runtime.setAndCoerceProperty$Ex(dormireName, rowProperty, one, numberType);
  }

  static Object dormireProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(dormireName, columnProperty, one, numberType);
    runtime.setAndCoerceProperty$Ex(dormireName, imageProperty, "new_icone_dormire.png", textType);
    return runtime.setAndCoerceProperty$Ex(dormireName, rowProperty, one, numberType);
  }

  /**
   * Opens the screen named dormire.
   */
  public Object dormire$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("dormire"), dormireClickLocation, "open another screen");
  }

  /**
   * news sits at column 2, row 1.
   */
  static Object newsPropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(newsName, columnProperty, two, numberType);
    runtime.setAndCoerceProperty$Ex(newsName, imageProperty, "new_icone_news.png", textType);
    return runtime.setAndCoerceProperty$Ex(newsName, rowProperty, one, numberType);
  }

  static Object newsProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(newsName, columnProperty, two, numberType);
    runtime.setAndCoerceProperty$Ex(newsName, imageProperty, "new_icone_news.png", textType);
    return runtime.setAndCoerceProperty$Ex(newsName, rowProperty, one, numberType);
  }

  /**
   * Opens the screen named news.
   */
  public Object news$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("news"), newsClickLocation, "open another screen");
  }

  /**
   * meteo sits at column 0, row 2.
   */
  static Object meteoPropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(meteoName, columnProperty, zero, numberType);
    runtime.setAndCoerceProperty$Ex(meteoName, imageProperty, "new_icone_meteo.png", textType);
    return runtime.setAndCoerceProperty$Ex(meteoName, rowProperty, two, numberType);
  }

  static Object meteoProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(meteoName, columnProperty, zero, numberType);
    runtime.setAndCoerceProperty$Ex(meteoName, imageProperty, "new_icone_meteo.png", textType);
    return runtime.setAndCoerceProperty$Ex(meteoName, rowProperty, two, numberType);
  }

  /**
   * Opens the screen named meteo.
   */
  public Object meteo$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("meteo"), meteoClickLocation, "open another screen");
  }

  /**
   * turismo sits at column 1, row 2.
   */
  static Object turismoPropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(turismoName, columnProperty, one, numberType);
    runtime.setAndCoerceProperty$Ex(turismoName, imageProperty, "new_icone_turismo.png", textType);
    return runtime.setAndCoerceProperty$Ex(turismoName, rowProperty, two, numberType);
  }

  static Object turismoProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(turismoName, columnProperty, one, numberType);
    runtime.setAndCoerceProperty$Ex(turismoName, imageProperty, "new_icone_turismo.png", textType);
    return runtime.setAndCoerceProperty$Ex(turismoName, rowProperty, two, numberType);
  }

  /**
   * Opens the screen named turismo.
   */
  public Object turismo$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("turismo"), turismoClickLocation, "open another screen");
  }

  /**
   * infovarie sits at column 2, row 2.
   */
  static Object infovariePropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(infovarieName, columnProperty, two, numberType);
    runtime.setAndCoerceProperty$Ex(infovarieName, imageProperty, "new_icone_info.png", textType);
    return runtime.setAndCoerceProperty$Ex(infovarieName, rowProperty, two, numberType);
  }

  static Object infovarieProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(infovarieName, columnProperty, two, numberType);
    runtime.setAndCoerceProperty$Ex(infovarieName, imageProperty, "new_icone_info.png", textType);
    return runtime.setAndCoerceProperty$Ex(infovarieName, rowProperty, two, numberType);
  }

  /**
   * Opens the screen named infovarie.
   */
  public Object infovarie$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("infovarie"), infovarieClickLocation, "open another screen");
  }

  /**
   * Receives the messages built by the environment methods and by failures in $define and
   * dispatchEvent. Its body does nothing with them.
   */
  public void androidLogForm(Object message) {
  }

  /**
   * Binds the name, or rebinds it, in the form environment; the last put for a name wins. Requires
   * run() to have created the environment.
   */
  public void addToFormEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
    this.form$Mnenvironment.put(name, value);
  }

  /**
   * Returns defaultValue both before run() has created the environment and when the name is
   * unbound. A caller cannot tell an unbound name from one bound to the default value itself.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    boolean bound = false;
    if (this.form$Mnenvironment != null) {
      bound = this.form$Mnenvironment.isBound(name);
    }
    if (bound) {
      return this.form$Mnenvironment.get(name);
    }
    return defaultValue;
  }

  /**
   * The default is Boolean.FALSE, so an unknown handler name yields false rather than null.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Unlike lookupInFormEnvironment, this has no null check, so it requires run() to have created
   * the environment.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.form$Mnenvironment.isBound(name);
  }

  /**
   * Same as addToFormEnvironment, but for the global variable environment that $define fills.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
    this.global$Mnvar$Mnenvironment.put(name, value);
  }

  /**
   * Prepends a (componentName . eventName) pair. $define registers the pairs in list order, newest
   * first.
   */
  public void addToEvents(Object componentName, Object eventName) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  /**
   * Prepends the four-element entry that $define reads with car, cadr, caddr and cadddr:
   * container, class name, component name, properties thunk.
   */
  public void addToComponents(Object container, Object componentType, Object componentName, Object init) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(container, componentType, componentName, init), this.components$Mnto$Mncreate);
  }

  /**
   * Prepends (name thunk). $define reverses the list and binds each name to the thunk's result.
   */
  public void addToGlobalVars(Object var, Object val) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Prepends a Promise or thunk. $define reverses the list and forces each entry in call order.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Forwards the error's string form, or null for a null error, to RetValManager.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Reports the exception to ReplApplication, then shows a runtime error alert on this form with
   * an End Application button. A value that is not a Throwable raises WrongType instead. Anything
   * thrown while reporting is rethrown unchecked.
   */
  public void processException(Object exception) {
    try {
      Throwable throwable;
      try {
        throwable = (Throwable) exception;
      } catch (ClassCastException e) {
        throw new WrongType(e, "com.google.appinventor.components.runtime.ReplApplication.reportError(java.lang.Throwable)", 1, exception);
      }
      ReplApplication.reportError(throwable);
      // Calls getMessage through Kawa's named-part lookup, so the message comes from whatever
      // class the exception has; the result is then turned into a string.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, getMessageName));
      // A YailRuntimeError supplies its own error type as the alert's title; any other Throwable
      // is titled Runtime Error.
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable th) {
      throw rethrowUnchecked(th);
    }
  }

  /**
   * Delivers an event only when compName is bound in the form environment to this very component
   * instance. For example, ("eventi", "Click") from the eventi button applies eventi$Click to the
   * event arguments as a list and returns true. A name bound to a different object returns false
   * without unregistering anything. An unbound name unregisters the delegation for that component
   * and event. A handler failure is logged, printed and reported, and false is returned.
   */
  @Override
  public boolean dispatchEvent(Component component, String compName, String eventName, Object[] args) {
    boolean handled = false;
    Symbol registeredSymbol = misc.string$To$Symbol(compName);
    if (isBoundInFormEnvironment(registeredSymbol)) {
      Object registeredComponent = lookupInFormEnvironment(registeredSymbol);
      // Identity comparison, not equality: the sender must be the object created and bound in
      // $define.
      if (registeredComponent == component) {
        Object handler = lookupHandler(compName, eventName);
        try {
          // The event arguments become a Scheme list starting at index 0, and the handler is
          // applied to them; the nine click handlers take none.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (Throwable throwable) {
          androidLogForm(throwable.getMessage());
          throwable.printStackTrace();
          processException(throwable);
          return handled;
        }
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, compName, eventName);
    }
    return handled;
  }

  /**
   * Builds the full event name with EventDispatcher.makeFullEventName and looks it up as a symbol.
   * It returns false if nothing is bound under that name.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
  }

  /**
   * Joins the names of all argument symbols, in order, and interns the result; for example, the
   * symbols foo and bar give foobar. Names are gathered newest-first, then reverseInPlace restores
   * the order before string-append joins them. A non-Symbol argument raises WrongType naming
   * symbol->string.
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
    Object arg0 = LList.makeList(argsArray, 0);
    LList names = LList.Empty;
    while (arg0 != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair) arg0;
      } catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, arg0);
      }
      arg0 = pair.getCdr();
      Object car = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol) car;
      } catch (ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, car);
      }
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    CharSequence sequence;
    try {
      sequence = (CharSequence) joined;
    } catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, joined);
    }
    return misc.string$To$Symbol(sequence);
  }

  /**
   * Registers the module, then creates one MenuFrame that points back to this form. Each
   * ModuleMethod is given a selector number that MenuFrame's switches must match; the property
   * thunks get 17 to 47, and the click handlers take every third selector from 24 to 48.
   */
  public Menu() {
    ModuleInfo.register(this);
    MenuFrame frame = new MenuFrame();
    // Must be set before any instance selector runs, because MenuFrame reaches click handlers and
    // environment methods through this field.
    frame.form = this;
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, androidLogFormSymbol, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, addToFormEnvironmentSymbol, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, lookupInFormEnvironmentSymbol, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, isBoundInFormEnvironmentSymbol, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentSymbol, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, addToEventsSymbol, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, addToComponentsSymbol, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, addToGlobalVarsSymbol, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, addToFormDoAfterCreationSymbol, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 11, sendErrorSymbol, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 13, dispatchEventSymbol, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 14, lookupHandlerSymbol, 8194);
    // Unnamed, because it only serves as the thunk for *the-null-value*.
    ModuleMethod nullValueMethod = new ModuleMethod(frame, 15, null, 0);
    nullValueMethod.setProperty("source-location", "/tmp/runtime5767093883558219256.scm:541");
    nullValueThunk = nullValueMethod;
    // Selector 16 lets Scheme code run the whole screen build through MenuFrame.apply0.
    this.$define = new ModuleMethod(frame, 16, "$define", 0);
    formPropertiesThunk = new ModuleMethod(frame, 17, null, 0);
    image1PropertiesReplThunk = new ModuleMethod(frame, 18, null, 0);
    image1PropertiesThunk = new ModuleMethod(frame, 19, null, 0);
    tableArrangementPropertiesReplThunk = new ModuleMethod(frame, 20, null, 0);
    tableArrangementPropertiesThunk = new ModuleMethod(frame, 21, null, 0);
    eventiPropertiesReplThunk = new ModuleMethod(frame, 22, null, 0);
    eventiPropertiesThunk = new ModuleMethod(frame, 23, null, 0);
    this.eventi$Click = new ModuleMethod(frame, 24, eventiClickSymbol, 0);
    localiPropertiesReplThunk = new ModuleMethod(frame, 25, null, 0);
    localiPropertiesThunk = new ModuleMethod(frame, 26, null, 0);
    this.locali$Click = new ModuleMethod(frame, 27, localiClickSymbol, 0);
    negoziPropertiesReplThunk = new ModuleMethod(frame, 28, null, 0);
    negoziPropertiesThunk = new ModuleMethod(frame, 29, null, 0);
    this.negozi$Click = new ModuleMethod(frame, 30, negoziClickSymbol, 0);
    offertePropertiesReplThunk = new ModuleMethod(frame, 31, null, 0);
    offertePropertiesThunk = new ModuleMethod(frame, 32, null, 0);
    this.offerte$Click = new ModuleMethod(frame, 33, offerteClickSymbol, 0);
    dormirePropertiesReplThunk = new ModuleMethod(frame, 34, null, 0);
    dormirePropertiesThunk = new ModuleMethod(frame, 35, null, 0);
    this.dormire$Click = new ModuleMethod(frame, 36, dormireClickSymbol, 0);
    newsPropertiesReplThunk = new ModuleMethod(frame, 37, null, 0);
    newsPropertiesThunk = new ModuleMethod(frame, 38, null, 0);
    this.news$Click = new ModuleMethod(frame, 39, newsClickSymbol, 0);
    meteoPropertiesReplThunk = new ModuleMethod(frame, 40, null, 0);
    meteoPropertiesThunk = new ModuleMethod(frame, 41, null, 0);
    this.meteo$Click = new ModuleMethod(frame, 42, meteoClickSymbol, 0);
    turismoPropertiesReplThunk = new ModuleMethod(frame, 43, null, 0);
    turismoPropertiesThunk = new ModuleMethod(frame, 44, null, 0);
    this.turismo$Click = new ModuleMethod(frame, 45, turismoClickSymbol, 0);
    infovariePropertiesReplThunk = new ModuleMethod(frame, 46, null, 0);
    infovariePropertiesThunk = new ModuleMethod(frame, 47, null, 0);
    this.infovarie$Click = new ModuleMethod(frame, 48, infovarieClickSymbol, 0);
  }

  static {
    // Each symbol is created and passed through readResolve, which yields the shared interned
    // symbol for that name, so identity comparisons with the runtime's symbols hold. Any failure
    // is rethrown unchecked.
    try {
      lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      infovarieClickSymbol = (SimpleSymbol) new SimpleSymbol("infovarie$Click").readResolve();
      textType = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      infovarieClickLocation = PairWithPosition.make(textType, LList.Empty, "/tmp/1437740642059_0.677341095865947-0/youngandroidproject/../src/valvadex/ai_exampleuser/ValtaroApp/Menu.yail", 610384);
      infovarieButtonType = new FString("com.google.appinventor.components.runtime.Button");
      infovarieName = (SimpleSymbol) new SimpleSymbol("infovarie").readResolve();
      infovarieButtonTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
      turismoClickSymbol = (SimpleSymbol) new SimpleSymbol("turismo$Click").readResolve();
      turismoClickLocation = PairWithPosition.make(textType, LList.Empty, "/tmp/1437740642059_0.677341095865947-0/youngandroidproject/../src/valvadex/ai_exampleuser/ValtaroApp/Menu.yail", 557134);
      turismoButtonType = new FString("com.google.appinventor.components.runtime.Button");
      turismoName = (SimpleSymbol) new SimpleSymbol("turismo").readResolve();
      turismoButtonTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
      meteoClickSymbol = (SimpleSymbol) new SimpleSymbol("meteo$Click").readResolve();
      meteoClickLocation = PairWithPosition.make(textType, LList.Empty, "/tmp/1437740642059_0.677341095865947-0/youngandroidproject/../src/valvadex/ai_exampleuser/ValtaroApp/Menu.yail", 503884);
      meteoButtonType = new FString("com.google.appinventor.components.runtime.Button");
      meteoName = (SimpleSymbol) new SimpleSymbol("meteo").readResolve();
      meteoButtonTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
      newsClickSymbol = (SimpleSymbol) new SimpleSymbol("news$Click").readResolve();
      newsClickLocation = PairWithPosition.make(textType, LList.Empty, "/tmp/1437740642059_0.677341095865947-0/youngandroidproject/../src/valvadex/ai_exampleuser/ValtaroApp/Menu.yail", 450635);
      newsButtonType = new FString("com.google.appinventor.components.runtime.Button");
      newsName = (SimpleSymbol) new SimpleSymbol("news").readResolve();
      newsButtonTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
      dormireClickSymbol = (SimpleSymbol) new SimpleSymbol("dormire$Click").readResolve();
      dormireClickLocation = PairWithPosition.make(textType, LList.Empty, "/tmp/1437740642059_0.677341095865947-0/youngandroidproject/../src/valvadex/ai_exampleuser/ValtaroApp/Menu.yail", 397390);
      dormireButtonType = new FString("com.google.appinventor.components.runtime.Button");
      dormireName = (SimpleSymbol) new SimpleSymbol("dormire").readResolve();
      dormireButtonTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
      offerteClickSymbol = (SimpleSymbol) new SimpleSymbol("offerte$Click").readResolve();
      offerteClickLocation = PairWithPosition.make(textType, LList.Empty, "/tmp/1437740642059_0.677341095865947-0/youngandroidproject/../src/valvadex/ai_exampleuser/ValtaroApp/Menu.yail", 344142);
      offerteButtonType = new FString("com.google.appinventor.components.runtime.Button");
      offerteName = (SimpleSymbol) new SimpleSymbol("offerte").readResolve();
      offerteButtonTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
      negoziClickSymbol = (SimpleSymbol) new SimpleSymbol("negozi$Click").readResolve();
      negoziClickLocation = PairWithPosition.make(textType, LList.Empty, "/tmp/1437740642059_0.677341095865947-0/youngandroidproject/../src/valvadex/ai_exampleuser/ValtaroApp/Menu.yail", 290893);
      negoziButtonType = new FString("com.google.appinventor.components.runtime.Button");
      two = IntNum.make(2);
      negoziName = (SimpleSymbol) new SimpleSymbol("negozi").readResolve();
      negoziButtonTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
      localiClickSymbol = (SimpleSymbol) new SimpleSymbol("locali$Click").readResolve();
      localiClickLocation = PairWithPosition.make(textType, LList.Empty, "/tmp/1437740642059_0.677341095865947-0/youngandroidproject/../src/valvadex/ai_exampleuser/ValtaroApp/Menu.yail", 237645);
      localiButtonType = new FString("com.google.appinventor.components.runtime.Button");
      one = IntNum.make(1);
      localiName = (SimpleSymbol) new SimpleSymbol("locali").readResolve();
      localiButtonTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
      // Event name shared by all nine buttons.
      clickEventName = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      eventiClickSymbol = (SimpleSymbol) new SimpleSymbol("eventi$Click").readResolve();
      eventiClickLocation = PairWithPosition.make(textType, LList.Empty, "/tmp/1437740642059_0.677341095865947-0/youngandroidproject/../src/valvadex/ai_exampleuser/ValtaroApp/Menu.yail", 184397);
      eventiButtonType = new FString("com.google.appinventor.components.runtime.Button");
      rowProperty = (SimpleSymbol) new SimpleSymbol("Row").readResolve();
      imageProperty = (SimpleSymbol) new SimpleSymbol("Image").readResolve();
      zero = IntNum.make(0);
      columnProperty = (SimpleSymbol) new SimpleSymbol("Column").readResolve();
      eventiName = (SimpleSymbol) new SimpleSymbol("eventi").readResolve();
      eventiButtonTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
      tableArrangementType = new FString("com.google.appinventor.components.runtime.TableArrangement");
      rowsProperty = (SimpleSymbol) new SimpleSymbol("Rows").readResolve();
      columnsProperty = (SimpleSymbol) new SimpleSymbol("Columns").readResolve();
      tableArrangement1Name = (SimpleSymbol) new SimpleSymbol("TableArrangement1").readResolve();
      tableArrangementTypeRepl = new FString("com.google.appinventor.components.runtime.TableArrangement");
      imageType = new FString("com.google.appinventor.components.runtime.Image");
      pictureProperty = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
      image1Name = (SimpleSymbol) new SimpleSymbol("Image1").readResolve();
      imageTypeRepl = new FString("com.google.appinventor.components.runtime.Image");
      titleProperty = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      booleanType = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      scrollableProperty = (SimpleSymbol) new SimpleSymbol("Scrollable").readResolve();
      backgroundImageProperty = (SimpleSymbol) new SimpleSymbol("BackgroundImage").readResolve();
      appNameProperty = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      numberType = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      three = IntNum.make(3);
      alignHorizontalProperty = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
      theNullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      getMessageName = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      // Used for both environment names and as the form's own key in the form environment.
      menuSymbol = (SimpleSymbol) new SimpleSymbol("Menu").readResolve();
    } catch (Throwable th) {
      throw rethrowUnchecked(th);
    }
  }

  /**
   * Throws any Throwable without declaring it, by casting it to the type parameter. The
   * RuntimeException return type is never produced; it only lets callers write throw
   * rethrowUnchecked(th), so the statement reads as a throw.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
    throw (T) th;
  }
}
