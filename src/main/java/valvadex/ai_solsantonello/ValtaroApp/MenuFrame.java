/*
 * Routes calls on the form's ModuleMethods to the Menu instance in form, switching on the selector
 * each method received in Menu's constructor. For each arity, matchN checks argument types and
 * stores the arguments and the procedure in the CallContext, returning 0 to accept or a negative
 * code to reject; applyN makes the call, repeating the casts so a mismatch raises WrongType. Lower
 * selectors wrap the form's environment, queue, error and dispatch methods, and 15 to 48 are
 * nullValue, $define, property thunks and click handlers. A selector missing from a switch goes to
 * ModuleBody's default.
 */
package valvadex.ai_solsantonello.ValtaroApp;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class MenuFrame extends ModuleBody {
    /**
     * Back-reference set by Menu's constructor right after it creates the frame. Only the static
     * thunks and nullValue work without it.
     */
    Menu form;

    public MenuFrame() {
    }

    /**
     * One-argument checks. Returning 0 accepts the call, a negative value rejects it. Selectors 1,
     * 10 and 11 accept any value; 3 and 5 need a Symbol; 12 needs a Throwable.
     */
    @Override
    public int match1(ModuleMethod moduleMethod, Object value1, CallContext callContext) {
        // Starts as the first-argument rejection code, so a failed instanceof check in case 3, 5
        // or 12 returns it unchanged.
        int i = -786431;
        switch (moduleMethod.selector) {
            case 1:
                // The argument, the procedure and pc, set to the argument count, are stored for
                // the later apply.
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                i = 0;
                break;
            // Selector 3 is the one-argument form of lookup-in-form-environment; its two-argument
            // form goes through match2 and apply2.
            case 3:
                if (value1 instanceof Symbol) {
                    callContext.value1 = value1;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    i = 0;
                    break;
                }
                break;
            case 5:
                if (value1 instanceof Symbol) {
                    callContext.value1 = value1;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    i = 0;
                    break;
                }
                break;
            case 10:
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                i = 0;
                break;
            case 11:
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                i = 0;
                break;
            case 12:
                if (value1 instanceof Throwable) {
                    callContext.value1 = value1;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    i = 0;
                    break;
                }
                break;
            default:
                i = super.match1(moduleMethod, value1, callContext);
                break;
        }
        return i;
    }

    /**
     * Makes the one-argument calls that match1 accepts. Menu's void methods return Values.empty,
     * and is-bound converts its boolean to a Boolean object.
     */
    @Override
    public Object apply1(ModuleMethod moduleMethod, Object arg1) throws Throwable {
        Object result;
        switch (moduleMethod.selector) {
            case 1:
                this.form.androidLogForm(arg1);
                result = Values.empty;
                break;
            // The cast repeats match1's check, so a direct apply1 call with a non-Symbol raises
            // WrongType naming argument 1.
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                result = this.form.lookupInFormEnvironment(symbol);
                break;
            }
            // Selector 5, is-bound-in-form-environment, needs a Symbol and requires the form
            // environment to exist.
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
                }
                result = this.form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                break;
            }
            case 10:
                this.form.addToFormDoAfterCreation(arg1);
                result = Values.empty;
                break;
            case 11:
                this.form.sendError(arg1);
                result = Values.empty;
                break;
            // processException does its own cast to Throwable, so a non-Throwable here also ends
            // in WrongType.
            case 12:
                this.form.processException(arg1);
                result = Values.empty;
                break;
            default:
                result = super.apply1(moduleMethod, arg1);
                break;
        }
        return result;
    }

    /**
     * Starts at 0, meaning accept. Selectors 2, 3 and 6 require a Symbol first argument and
     * otherwise return the first-argument rejection code; selectors 7, 9 and 14 accept any two
     * values.
     */
    @Override
    public int match2(ModuleMethod moduleMethod, Object value1, Object value2, CallContext callContext) {
        int i = 0;
        switch (moduleMethod.selector) {
            case 2:
                if (!(value1 instanceof Symbol)) {
                    i = -786431;
                    break;
                } else {
                    callContext.value1 = value1;
                    callContext.value2 = value2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    break;
                }
            case 3:
                if (!(value1 instanceof Symbol)) {
                    i = -786431;
                    break;
                } else {
                    callContext.value1 = value1;
                    callContext.value2 = value2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    break;
                }
            case 6:
                if (!(value1 instanceof Symbol)) {
                    i = -786431;
                    break;
                } else {
                    callContext.value1 = value1;
                    callContext.value2 = value2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    break;
                }
            case 7:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                break;
            case 9:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                break;
            case 14:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                break;
            default:
                i = super.match2(moduleMethod, value1, value2, callContext);
                break;
        }
        return i;
    }

    /**
     * Makes the two-argument calls: environment binding and lookup, the events and global-variable
     * queues, and handler lookup.
     */
    @Override
    public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) throws Throwable {
        Object result;
        switch (moduleMethod.selector) {
            case 2: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, arg1);
                }
                this.form.addToFormEnvironment(symbol, arg2);
                result = Values.empty;
                break;
            }
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                // The explicit default replaces the false used by the one-argument form of
                // selector 3.
                result = this.form.lookupInFormEnvironment(symbol, arg2);
                break;
            }
            case 6: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                }
                this.form.addToGlobalVarEnvironment(symbol, arg2);
                result = Values.empty;
                break;
            }
            // Prepends the pair to the events queue; no type check is made, so any two values are
            // queued.
            case 7:
                this.form.addToEvents(arg1, arg2);
                result = Values.empty;
                break;
            case 9:
                this.form.addToGlobalVars(arg1, arg2);
                result = Values.empty;
                break;
            // Returns the handler bound under the full event name, or false if none is bound.
            case 14:
                result = this.form.lookupHandler(arg1, arg2);
                break;
            default:
                result = super.apply2(moduleMethod, arg1, arg2);
                break;
        }
        return result;
    }

    /**
     * Selector 8 accepts any four values. Selector 13 checks each argument in turn, and the
     * returned code identifies the first bad position: -786431 for a non-Component, -786430 for a
     * non-String component name, -786429 for a non-String event name, -786428 for an argument that
     * is not an Object[].
     */
    @Override
    public int match4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4, CallContext callContext) {
        int i = 0;
        switch (moduleMethod.selector) {
            case 8:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.value3 = value3;
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                break;
            case 13:
                if (!(value1 instanceof Component)) {
                    i = -786431;
                    break;
                } else {
                    callContext.value1 = value1;
                    if (!(value2 instanceof String)) {
                        i = -786430;
                        break;
                    } else {
                        callContext.value2 = value2;
                        if (!(value3 instanceof String)) {
                            i = -786429;
                            break;
                        } else {
                            callContext.value3 = value3;
                            if (!(value4 instanceof Object[])) {
                                i = -786428;
                                break;
                            } else {
                                callContext.value4 = value4;
                                callContext.proc = moduleMethod;
                                callContext.pc = 4;
                                break;
                            }
                        }
                    }
                }
            default:
                i = super.match4(moduleMethod, value1, value2, value3, value4, callContext);
                break;
        }
        return i;
    }

    /**
     * Selector 8 queues a component. Selector 13 casts each argument, calls dispatchEvent, and
     * turns its boolean into Boolean.TRUE or Boolean.FALSE for Scheme.
     */
    @Override
    public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        Object result;
        switch (moduleMethod.selector) {
            case 8:
                this.form.addToComponents(arg1, arg2, arg3, arg4);
                result = Values.empty;
                break;
            case 13: {
                Component component;
                try {
                    component = (Component) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, arg1);
                }
                String componentName;
                try {
                    componentName = (String) arg2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, arg2);
                }
                String eventName;
                try {
                    eventName = (String) arg3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, arg3);
                }
                Object[] args;
                try {
                    args = (Object[]) arg4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, arg4);
                }
                result = this.form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                break;
            }
            default:
                result = super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
                break;
        }
        return result;
    }

    /**
     * Every zero-argument selector from 15 to 48 is accepted without checks; pc 0 matches the
     * argument count, as in the other match methods.
     */
    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        int i = 0;
        switch (moduleMethod.selector) {
            case 15:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 16:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 17:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 18:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 19:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 20:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 21:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 22:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 23:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 24:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 25:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 26:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 27:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 28:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 29:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 30:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 31:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 32:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 33:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 34:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 35:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 36:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 37:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 38:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 39:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 40:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 41:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 42:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 43:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 44:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 45:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 46:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 47:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            case 48:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            default:
                i = super.match0(moduleMethod, callContext);
                break;
        }
        return i;
    }

    /**
     * Static property thunks and nullValue are called on Menu directly; $define and the click
     * handlers need the form instance. The button selectors come in triples of REPL thunk, thunk
     * and click handler, for example 22 to 24 for eventi, through 46 to 48 for infovarie.
     */
    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        Object result;
        switch (moduleMethod.selector) {
            case 15:
                result = Menu.nullValue();
                break;
            // Selector 16 runs the whole screen build and returns no value.
            case 16:
                this.form.$define();
                result = Values.empty;
                break;
            // Selector 17 is the form-property thunk that run() wraps in a Promise.
            case 17:
                result = Menu.formProperties();
                break;
            case 18:
                result = Menu.image1PropertiesRepl();
                break;
            case 19:
                result = Menu.image1Properties();
                break;
            case 20:
                result = Menu.tableArrangementPropertiesRepl();
                break;
            case 21:
                result = Menu.tableArrangementProperties();
                break;
            case 22:
                result = Menu.eventiPropertiesRepl();
                break;
            case 23:
                result = Menu.eventiProperties();
                break;
            // Click handlers return whatever callYailPrimitive returns for open-another-screen.
            case 24:
                result = this.form.eventi$Click();
                break;
            case 25:
                result = Menu.localiPropertiesRepl();
                break;
            case 26:
                result = Menu.localiProperties();
                break;
            case 27:
                result = this.form.locali$Click();
                break;
            case 28:
                result = Menu.negoziPropertiesRepl();
                break;
            case 29:
                result = Menu.negoziProperties();
                break;
            case 30:
                result = this.form.negozi$Click();
                break;
            case 31:
                result = Menu.offertePropertiesRepl();
                break;
            case 32:
                result = Menu.offerteProperties();
                break;
            case 33:
                result = this.form.offerte$Click();
                break;
            case 34:
                result = Menu.dormirePropertiesRepl();
                break;
            case 35:
                result = Menu.dormireProperties();
                break;
            case 36:
                result = this.form.dormire$Click();
                break;
            case 37:
                result = Menu.newsPropertiesRepl();
                break;
            case 38:
                result = Menu.newsProperties();
                break;
            case 39:
                result = this.form.news$Click();
                break;
            case 40:
                result = Menu.meteoPropertiesRepl();
                break;
            case 41:
                result = Menu.meteoProperties();
                break;
            case 42:
                result = this.form.meteo$Click();
                break;
            case 43:
                result = Menu.turismoPropertiesRepl();
                break;
            case 44:
                result = Menu.turismoProperties();
                break;
            case 45:
                result = this.form.turismo$Click();
                break;
            case 46:
                result = Menu.infovariePropertiesRepl();
                break;
            case 47:
                result = Menu.infovarieProperties();
                break;
            case 48:
                result = this.form.infovarie$Click();
                break;
            default:
                result = super.apply0(moduleMethod);
                break;
        }
        return result;
    }
}
