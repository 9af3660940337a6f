/*
 * Gson fills list by reflection, so an answer without a "list" key makes getList return null.
 */
package com.valvivia.translateapp.domain.models;

import java.util.List;

/** The definition service's answer: {"list": [Dictionary]}. */
public final class DictionaryList {
    private List<Dictionary> list;

    public List<Dictionary> getList() {
        return list;
    }
}
