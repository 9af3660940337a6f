/*
 * Per-parse bundle of a TreeBuilder, the settings from its defaultSettings, and a new BoundedList
 * that TreeBuilder passes to its Tokeniser.
 */
package xml.parser;

public final class ParseState {
    public final TreeBuilder treeBuilder;
    public final ParseSettings settings;
    public final BoundedList stack;

    public ParseState(TreeBuilder treeBuilder) {
        this.treeBuilder = treeBuilder;
        this.settings = treeBuilder.defaultSettings();
        this.stack = new BoundedList();
    }
}
