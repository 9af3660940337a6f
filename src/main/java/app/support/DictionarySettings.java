/*
 * Exposes four base URLs, each through a static getter that reads its system property on every
 * call. When the property is unset, the getter falls back to a fixed public host. Nothing is
 * cached, so setting a property at runtime redirects every later call at once.
 */
package app.support;

/**
 * Base URLs of the dictionary and word-suggestion services, read from system properties at each
 * use. The defaults are the public hosts the app names; runs and tests point them at this machine.
 */
public final class DictionarySettings {
    /** The definition service of DefinitionApi ("v0/define"). */
    public static final String DEFINE_URL_PROPERTY = "dictionary.define.url";
    /** The word-suggestion service of AutoWordApi ("sug"). */
    public static final String SUGGEST_URL_PROPERTY = "dictionary.suggest.url";
    /** The entries service of api.DictionaryApi (phonetics, meanings, synonyms and antonyms). */
    public static final String ENTRIES_URL_PROPERTY = "dictionary.entries.url";

    /** The search-suggestion service of api.SuggestApi. */
    public static final String SEARCH_SUGGEST_URL_PROPERTY = "dictionary.search.suggest.url";

    public static String defineUrl() {
        // All four defaults end with a slash, so a relative path such as v0/define is appended
        // under the host.
        return System.getProperty(DEFINE_URL_PROPERTY, "http://api.urbandictionary.com/");
    }

    public static String suggestUrl() {
        return System.getProperty(SUGGEST_URL_PROPERTY, "https://api.datamuse.com/");
    }

    public static String entriesUrl() {
        return System.getProperty(ENTRIES_URL_PROPERTY, "https://api.dictionaryapi.dev/");
    }

    public static String searchSuggestUrl() {
        return System.getProperty(SEARCH_SUGGEST_URL_PROPERTY, "http://suggestqueries.google.com/");
    }
}
