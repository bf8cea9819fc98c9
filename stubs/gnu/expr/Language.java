// Stand-in for Kawa's runtime API (gnu.expr.Language), written from this project's calls.
package gnu.expr;

/**
 * A programming language that code runs in; setDefaults makes one the current language.
 */
public class Language {
  private static Language current;

  public static void setDefaults(Language language) {
    current = language;
  }
}
