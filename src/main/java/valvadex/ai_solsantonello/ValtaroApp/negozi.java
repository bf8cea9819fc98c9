package valvadex.ai_solsantonello.ValtaroApp;

import com.google.appinventor.components.runtime.Form;

/**
 * The "negozi" screen, opened by Menu's negozi button. Its components are not
 * part of this project, so it shows only its name, as its title.
 */
public class negozi extends Form {
}
