/*
 * Receives the result of DictionaryService.lookup, which may be null.
 */
package app.support;

import com.valvivia.translateapp.domain.models.DictionaryList;

public interface DefinitionCallback {
    void onDictionaryList(DictionaryList dictionaryList);
}
