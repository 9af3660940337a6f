// Stand-in for the public dictionary and word-suggestion services (not reachable here): a local HTTP server that answers their request shapes from WordNet 3.1 (extjwnl), with a word's phonetics and spoken audio made by Debian's espeak-ng.
package dictserver;

import app.support.DictionarySettings;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.sf.extjwnl.JWNLException;
import net.sf.extjwnl.data.IndexWord;
import net.sf.extjwnl.data.POS;
import net.sf.extjwnl.data.Pointer;
import net.sf.extjwnl.data.PointerType;
import net.sf.extjwnl.data.Synset;
import net.sf.extjwnl.data.Word;
import net.sf.extjwnl.dictionary.Dictionary;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Listens on 127.0.0.1 on a free port and answers, from WordNet:
 * GET v0/define?term=w  {"list": [{word, definition, example, author, thumbs_up, thumbs_down}]} (one
 * entry a sense; an unknown word gives an empty list);
 * GET sug?max=n&s=p  [{"word", "score"}] the words that start with p, most used first;
 * GET api/v2/entries/en/w  [{word, phonetic, phonetics, meanings: [{partOfSpeech, definitions:
 * [{definition, example, synonyms, antonyms}], synonyms, antonyms}]}], or 404 for an unknown word;
 * phonetic is the word's IPA from espeak-ng and phonetics holds it with the address of
 * GET audio/w.wav, the word spoken by espeak-ng (both absent where espeak-ng can't voice it).
 */
public final class DictionaryServer {
    private static Dictionary wordNet;
    /** A new server takes the last one's port where it is free: the public services keep their host, and the app builds its word-entries client once (ApiClient.dictionaryService). */
    private static int lastPort;
    private final HttpServer server;

    private DictionaryServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server and points the dictionary base-URL settings (DictionarySettings) at it. */
    public static DictionaryServer start() throws IOException {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", lastPort), 0);
        } catch (BindException e) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        }
        lastPort = server.getAddress().getPort();
        server.createContext("/v0/define", exchange -> answer(exchange, define(query(exchange).get("term"))));
        server.createContext("/sug", exchange -> {
            Map<String, String> query = query(exchange);
            String max = query.get("max");
            answer(exchange, suggest(query.get("s"), max == null ? 100 : Integer.parseInt(max)));
        });
        server.createContext("/api/v2/entries/en/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            JsonArray entries = entries(path.substring(path.lastIndexOf('/') + 1), baseUrl(exchange));
            if (entries.size() == 0) {
                JsonObject none = new JsonObject();
                none.addProperty("title", "No Definitions Found");
                // Only a title is sent in this 404 body, while the public service's not-found body
                // also carries a message and a resolution.
                send(exchange, 404, none.toString());
            } else {
                answer(exchange, entries);
            }
        });
        server.createContext("/audio/", DictionaryServer::audio);
        server.start();
        DictionaryServer started = new DictionaryServer(server);
        String url = baseUrl(server.getAddress().getPort());
        System.setProperty(DictionarySettings.DEFINE_URL_PROPERTY, url);
        System.setProperty(DictionarySettings.SUGGEST_URL_PROPERTY, url);
        System.setProperty(DictionarySettings.ENTRIES_URL_PROPERTY, url);
        return started;
    }

    public void stop() {
        server.stop(0);
    }

    private static String baseUrl(int port) {
        return "http://127.0.0.1:" + port + "/";
    }

    private static String baseUrl(HttpExchange exchange) {
        return baseUrl(exchange.getLocalAddress().getPort());
    }

    /** GET audio/w.wav: a word WordNet knows, spoken by espeak-ng as a WAV; 404 for any other. */
    private static void audio(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/audio/".length());
        String word = name.endsWith(".wav") ? name.substring(0, name.length() - ".wav".length()) : "";
        byte[] wav = lookup(word).isEmpty() ? null : spoken(word);
        if (wav == null) {
            send(exchange, 404, "{}");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, wav.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(wav);
        }
    }

    /** The word in IPA (espeak-ng --ipa), or null where espeak-ng fails or gives nothing. */
    private static String ipa(String word) {
        byte[] output = espeak("-q", "--ipa", word);
        String text = output == null ? "" : new String(output, StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? null : text;
    }

    /** The word spoken as a WAV (espeak-ng -w), or null where espeak-ng fails or gives nothing. */
    private static byte[] spoken(String word) throws IOException {
        File wav = File.createTempFile("spoken", ".wav");
        try {
            if (espeak("-w", wav.getPath(), word) == null || wav.length() == 0) return null;
            return Files.readAllBytes(wav.toPath());
        } finally {
            wav.delete();
        }
    }

    /** Runs espeak-ng's English voice; its standard output, or null where it can't be run or fails. */
    private static byte[] espeak(String... arguments) {
        List<String> command = new ArrayList<>(List.of("espeak-ng", "-v", "en"));
        command.addAll(List.of(arguments));
        try {
            Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            byte[] output = process.getInputStream().readAllBytes();
            return process.waitFor() == 0 ? output : null;
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    private static synchronized Dictionary wordNet() {
        if (wordNet == null) {
            try {
                wordNet = Dictionary.getDefaultResourceInstance();
            } catch (JWNLException e) {
                throw new IllegalStateException(e);
            }
        }
        return wordNet;
    }

    private static List<IndexWord> lookup(String term) {
        List<IndexWord> found = new ArrayList<>();
        if (term == null || term.trim().isEmpty()) return found;
        try {
            for (POS pos : POS.getAllPOS()) {
                IndexWord word = wordNet().lookupIndexWord(pos, term.trim());
                if (word != null) found.add(word);
            }
        } catch (JWNLException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    /** WordNet keeps a sense's examples in its gloss, quoted after the definition. */
    private static String[] splitGloss(String gloss) {
        int quote = gloss.indexOf("; \"");
        if (quote < 0) return new String[]{gloss.trim(), ""};
        String examples = gloss.substring(quote + 2).trim();
        int end = examples.indexOf('"', 1);
        return new String[]{gloss.substring(0, quote).trim(), end > 0 ? examples.substring(1, end) : examples.replace("\"", "")};
    }

    private static JsonObject define(String term) {
        JsonArray list = new JsonArray();
        for (IndexWord word : lookup(term)) {
            for (Synset sense : word.getSenses()) {
                String[] gloss = splitGloss(sense.getGloss());
                JsonObject entry = new JsonObject();
                entry.addProperty("word", word.getLemma());
                entry.addProperty("definition", gloss[0]);
                entry.addProperty("example", gloss[1]);
                entry.addProperty("author", "WordNet 3.1");
                // The vote counts are always 0 and the author is always the WordNet release, while
                // the public service gives each definition's contributor and readers' real vote
                // counts.
                entry.addProperty("thumbs_up", 0);
                entry.addProperty("thumbs_down", 0);
                list.add(entry);
            }
        }
        JsonObject body = new JsonObject();
        body.add("list", list);
        return body;
    }

    private static JsonArray suggest(String prefix, int max) {
        // Lemma -> summed use count over the parts of speech.
        Map<String, Integer> scores = new TreeMap<>();
        if (prefix != null && !prefix.trim().isEmpty()) {
            String start = prefix.trim().toLowerCase();
            try {
                for (POS pos : POS.getAllPOS()) {
                    Iterator<IndexWord> words = wordNet().getIndexWordIterator(pos, start);
                    while (words.hasNext()) {
                        IndexWord word = words.next();
                        if (!word.getLemma().startsWith(start)) continue;
                        int uses = 0;
                        for (Synset sense : word.getSenses()) {
                            for (Word w : sense.getWords()) {
                                if (w.getLemma().equalsIgnoreCase(word.getLemma())) uses += w.getUseCount();
                            }
                        }
                        scores.merge(word.getLemma(), uses, Integer::sum);
                    }
                }
            } catch (JWNLException e) {
                throw new IllegalStateException(e);
            }
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(scores.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray body = new JsonArray();
        for (Map.Entry<String, Integer> entry : ranked.subList(0, Math.min(max, ranked.size()))) {
            JsonObject item = new JsonObject();
            item.addProperty("word", entry.getKey());
            item.addProperty("score", entry.getValue());
            body.add(item);
        }
        return body;
    }

    private static JsonArray entries(String term, String baseUrl) throws IOException {
        try {
            return entriesOf(term, baseUrl);
        } catch (JWNLException e) {
            throw new IOException(e);
        }
    }

    private static JsonArray entriesOf(String term, String baseUrl) throws JWNLException {
        JsonArray body = new JsonArray();
        List<IndexWord> words = lookup(term);
        if (words.isEmpty()) return body;
        JsonArray meanings = new JsonArray();
        for (IndexWord word : words) {
            Set<String> synonyms = new LinkedHashSet<>();
            Set<String> antonyms = new LinkedHashSet<>();
            JsonArray definitions = new JsonArray();
            for (Synset sense : word.getSenses()) {
                String[] gloss = splitGloss(sense.getGloss());
                Set<String> senseSynonyms = new LinkedHashSet<>();
                Set<String> senseAntonyms = new LinkedHashSet<>();
                for (Word w : sense.getWords()) {
                    if (!w.getLemma().equalsIgnoreCase(word.getLemma())) {
                        senseSynonyms.add(w.getLemma());
                        continue;
                    }
                    for (Pointer pointer : w.getPointers(PointerType.ANTONYM)) {
                        if (pointer.getTarget() instanceof Word) senseAntonyms.add(((Word) pointer.getTarget()).getLemma());
                    }
                }
                for (Pointer pointer : sense.getPointers(PointerType.SIMILAR_TO)) {
                    Synset similar = pointer.getTargetSynset();
                    if (similar != null) for (Word w : similar.getWords()) senseSynonyms.add(w.getLemma());
                }
                JsonObject definition = new JsonObject();
                definition.addProperty("definition", gloss[0]);
                if (!gloss[1].isEmpty()) definition.addProperty("example", gloss[1]);
                definition.add("synonyms", new Gson().toJsonTree(senseSynonyms));
                definition.add("antonyms", new Gson().toJsonTree(senseAntonyms));
                definitions.add(definition);
                synonyms.addAll(senseSynonyms);
                antonyms.addAll(senseAntonyms);
            }
            JsonObject meaning = new JsonObject();
            meaning.addProperty("partOfSpeech", word.getPOS().getLabel());
            meaning.add("definitions", definitions);
            meaning.add("synonyms", new JsonArray());
            meaning.add("antonyms", new JsonArray());
            meanings.add(meaning);
        }
        JsonObject entry = new JsonObject();
        // Every part of speech goes into this one entry, with the word taken from the first part
        // of speech that WordNet found. The public service can return several entries for one
        // word.
        String lemma = words.get(0).getLemma();
        String ipa = ipa(lemma);
        String text = ipa == null ? "" : "/" + ipa + "/";
        JsonArray phonetics = new JsonArray();
        if (ipa != null) {
            JsonObject phonetic = new JsonObject();
            phonetic.addProperty("text", text);
            phonetic.addProperty("audio", baseUrl + audioPath(lemma));
            phonetics.add(phonetic);
        }
        entry.addProperty("word", lemma);
        entry.addProperty("phonetic", text);
        entry.add("phonetics", phonetics);
        entry.add("meanings", meanings);
        body.add(entry);
        return body;
    }

    /** audio/w.wav, the word's spaces and other characters percent-encoded. */
    private static String audioPath(String word) {
        try {
            return new URI(null, null, "audio/" + word + ".wav", null).toASCIIString();
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> fields = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return fields;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, Object body) throws IOException {
        send(exchange, 200, body.toString());
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
