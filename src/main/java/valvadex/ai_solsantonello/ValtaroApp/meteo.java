package valvadex.ai_solsantonello.ValtaroApp;

import com.google.appinventor.components.runtime.Form;

/**
 * The "meteo" screen, opened by Menu's meteo button. Its components are not
 * part of this project, so it shows only its name, as its title.
 */
public class meteo extends Form {
}
