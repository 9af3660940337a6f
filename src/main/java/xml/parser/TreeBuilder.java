/*
 * Abstract base that runs a Tokeniser over a Reader and feeds each token to the subclass's
 * processToken to build a ParsedDocument. parse first calls initialiseParse to set up the
 * per-parse reader, tokeniser and open-element stack. It then loops until processToken has handled
 * the terminating token, closes the input, drops that state and returns the document. emitStartTag
 * and emitEndTag let a subclass inject synthetic tags by name, reusing the shared tag tokens when
 * possible.
 */
package xml.parser;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

import nodes.NodeElement;
import nodes.ParsedDocument;
import tokens.Token;

public abstract class TreeBuilder {
    public ArrayList stack;
    public String baseUri;
    public ParsedDocument document;
    public CharacterReader reader;
    public Tokeniser tokeniser;
    public Token currentToken;
    public ParseSettings settings;
    public ParseState state;
    public final StartTagToken startTag = new StartTagToken();
    public final EndTagToken endTag = new EndTagToken();

    /**
     * Returns the top of the open-element stack, or null when the stack is empty. The stack exists
     * only between initialiseParse and the end of parse, so calling this afterwards throws a
     * NullPointerException.
     */
    public final NodeElement currentElement() {
        int size = this.stack.size();
        return size > 0 ? (NodeElement) this.stack.get(size - 1) : null;
    }

    public abstract ParseSettings defaultSettings();

    /**
     * Must run before any token is processed, and parse calls it first. The settings come from
     * parseState, and the Tokeniser shares parseState's BoundedList.
     */
    public void initialiseParse(Reader reader, String str, ParseState parseState) {
        com.facebook.appevents.m_2.x(str, "BaseURI must not be null");
        this.document = new ParsedDocument(str);
        this.document.parseState = parseState;
        this.state = parseState;
        this.settings = parseState.settings;
        this.reader = new CharacterReader(reader);
        // A null currentToken lets the first synthetic tags reuse the shared startTag and endTag.
        this.currentToken = null;
        this.tokeniser = new Tokeniser(this.reader, parseState.stack);
        this.stack = new ArrayList(32);
        this.baseUri = str;
    }

    public abstract boolean processToken(Token token);

    public final ParsedDocument parse(Reader reader, String str, ParseState parseState) {
        initialiseParse(reader, str, parseState);
        Tokeniser tokeniser = this.tokeniser;
        // Run the tokeniser until a token is pending; a token of type 6 ends the input
        while (true) {
            if (!tokeniser.hasPending) {
                // With nothing pending, the tokeniser's current state reads more input and may set
                // hasPending.
                tokeniser.state.read(tokeniser, tokeniser.reader);
            } else {
                StringBuilder pendingChars = tokeniser.pendingChars;
                int length = pendingChars.length();
                TokenBase charToken = tokeniser.charToken;
                Token token = charToken;
                // Buffered characters go out before the pending token. hasPending stays set in
                // these branches, so a later pass still delivers pendingToken. Example: with "ab"
                // buffered and an end tag pending, the first pass emits a character token "ab" and
                // the next pass emits the end tag.
                if (length != 0) {
                    String chars = pendingChars.toString();
                    pendingChars.delete(0, pendingChars.length());
                    tokeniser.pendingString = null;
                    charToken.data = chars;
                } else {
                    String pendingString = tokeniser.pendingString;
                    if (pendingString != null) {
                        charToken.data = pendingString;
                        tokeniser.pendingString = null;
                    } else {
                        // Only when no characters remain is hasPending cleared and pendingToken
                        // processed.
                        tokeniser.hasPending = false;
                        token = tokeniser.pendingToken;
                    }
                }
                processToken(token);
                // Clearing the token right after processToken readies the shared charToken for the
                // next run of text, so processToken cannot rely on the token's data afterwards.
                token.reset();
                if (token.type == 6) {
                    CharacterReader characterReader = this.reader;
                    // The input is closed only once. A failure to close is ignored, and the
                    // finally block drops the input and buffers either way.
                    Reader input = characterReader.input;
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException ignored) {
                        } finally {
                            characterReader.input = null;
                            characterReader.buffer = null;
                            characterReader.cache = null;
                        }
                    }
                    // Releasing the per-parse state leaves only the document; a new call to parse
                    // re-runs initialiseParse.
                    this.reader = null;
                    this.tokeniser = null;
                    this.stack = null;
                    return this.document;
                }
            }
        }
    }

    /**
     * If the shared endTag is currentToken, a fresh EndTagToken is built so the in-flight token is
     * not cleared or renamed. Otherwise the shared token is cleared and reused. Returns
     * processToken's result.
     */
    public final boolean emitEndTag(String str) {
        if (this.currentToken == this.endTag) {
            TagToken tag = new EndTagToken();
            tag.setName(str);
            return processToken(tag);
        }
        EndTagToken endTag = this.endTag;
        endTag.clear();
        endTag.setName(str);
        return processToken(endTag);
    }

    /**
     * Follows the same reuse rule as emitEndTag for start tags, but processToken's result is
     * discarded.
     */
    public final void emitStartTag(String str) {
        if (this.currentToken == this.startTag) {
            TagToken tag = new StartTagToken();
            tag.setName(str);
            processToken(tag);
            return;
        }
        StartTagToken startTag = this.startTag;
        startTag.clear();
        startTag.setName(str);
        processToken(startTag);
    }
}
