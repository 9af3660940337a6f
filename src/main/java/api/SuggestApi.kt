package api

/**
 * The search-suggestion service that DispatchFunction case 6 builds (base URL:
 * app.support.DictionarySettings.searchSuggestUrl); nothing in the app calls it yet.
 */
interface SuggestApi
