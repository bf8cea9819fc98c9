// Stand-in for Kawa's runtime API (gnu.mapping.Symbol), written from this project's calls.
package gnu.mapping;

/**
 * A name. Its text is the name itself.
 */
public abstract class Symbol {
  final String name;

  Symbol(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }
}
