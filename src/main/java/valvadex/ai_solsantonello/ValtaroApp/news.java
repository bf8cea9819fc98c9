package valvadex.ai_solsantonello.ValtaroApp;

import com.google.appinventor.components.runtime.Form;

/**
 * The "news" screen, opened by Menu's news button. Its components are not
 * part of this project, so it shows only its name, as its title.
 */
public class news extends Form {
}
