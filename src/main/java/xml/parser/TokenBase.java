/*
 * Token with a data string and type 5. reset clears the data so the token can be reused, and
 * toString returns the data as is, which is null after reset.
 */
package xml.parser;

import tokens.Token;

public class TokenBase extends Token {
    public String data;

    public TokenBase() {
        this.type = 5;
    }

    @Override
    public final Token reset() {
        this.data = null;
        return this;
    }

    @Override
    public String toString() {
        return this.data;
    }
}
