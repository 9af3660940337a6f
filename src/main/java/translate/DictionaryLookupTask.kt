/*
 * Looks up a word through the dictionary service with a blocking call and flattens every returned
 * entry into one DictionaryInfo. Phonetics are copied as they are. For each meaning, the part of
 * speech is added to the synonym, antonym and definition lists as a heading, followed by that
 * meaning's gathered items. A failed, null or empty response throws.
 */
package translate

import com.valvivia.translateapp.data.model.Definition
import com.valvivia.translateapp.data.model.Phonetic
import com.valvivia.translateapp.data.model.WordResponse
import com.valvivia.translateapp.domain.models.DictionaryInfo
import app.flow.FlowBuilder
import app.flow.TaskRequest
import network.ApiClient
import retrofit2.Response

class DictionaryLookupTask : FlowBuilder() {
    override fun produce(request: TaskRequest): DictionaryInfo? {

        // Throws ClassCastException if the request is not a WordRequest.
        val request = request as WordRequest

        val word = request.word

        // Synchronous call
        val response: Response<List<WordResponse>> =
            ApiClient.dictionaryService.value.getDefinition(word).execute()

        // Handle Response
        if (response.isSuccessful && response.body() != null && response.body()!!.isNotEmpty()) {
            val result = response.body()

            val phonetics = mutableListOf<Phonetic>()
            val synonyms = mutableListOf<Any>()
            val antonyms = mutableListOf<Any>()
            val definitions = mutableListOf<Any>()

            // Example: meaning "noun" with synonyms [a] and one definition with synonyms [b] adds
            // "noun" then the list [a, b] to synonyms; with no synonyms at all, only "noun" is
            // added.
            result?.forEach { wordResponse ->
                wordResponse.phonetics.forEach {
                    phonetics.add(Phonetic(it.text, it.audio))
                }
                wordResponse.meanings.forEach { meaning ->
                    val syns = mutableListOf<String>()
                    val ants = mutableListOf<String>()
                    synonyms.add(meaning.partOfSpeech)
                    syns.addAll(meaning.synonyms)
                    antonyms.add(meaning.partOfSpeech)
                    ants.addAll(meaning.antonyms)
                    definitions.add(meaning.partOfSpeech)
                    meaning.definitions.forEach {
                        syns.addAll(it.synonyms)
                        ants.addAll(it.antonyms)
                        // Definitions follow their part of speech in the same list, e.g. ["verb",
                        // Definition, Definition].
                        definitions.add(Definition(it.definition, example = it.example))
                    }
                    if (syns.isNotEmpty()) synonyms.add(syns)
                    if (ants.isNotEmpty()) antonyms.add(ants)
                }
            }
            // Copying a default instance leaves any fields not named here at their defaults.
            return DictionaryInfo().copy(
                phonetics = phonetics,
                synonyms = synonyms,
                antonyms = antonyms,
                definitions = definitions
            )
        } else {
            // Throws a bare Exception with no message.
            throw Exception()
        }
    }
}
