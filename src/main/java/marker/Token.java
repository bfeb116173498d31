/*
 * Marker objects told apart by identity, since equals is not overridden. For example, symbol x
 * prints as <x>.
 */
package marker;

/**
 * A named marker object, compared by identity.
 */
public final class Token {
    public final String symbol;

    public Token(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
