/*
 * Checks the phonetic dictionary under Robolectric: each test rebuilds the settings, the
 * dictionary info and the Dictionary singleton, then looks up candidates by syllables and checks
 * their order, learned user words and phrases, associations, simplified conversion and the
 * phonetic encoding. The query helper fills a CandidateList, using a single-syllable lookup for
 * one syllable and a per-character lookup for more. texts and phones turn candidates and syllables
 * into the forms the assertions and the add methods use.
 */
package tw.torrevex.core.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;

import androidx.preference.PreferenceManager;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tw.torrevex.DictionaryHelper;
import tw.torrevex.DictionaryInfo;
import tw.torrevex.preference.ZhuYinIMESettings;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    /**
     * Rebuilt before every test by setUp.
     */
    Dictionary dictionary;
    WordComposer composer;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Settings must exist before getInstance, which is handed ZhuYinIMESettings.instance.
        ZhuYinIMESettings.initInstance(context, PreferenceManager.getDefaultSharedPreferences(context));
        // Built only for what its constructor does; the object is not kept.
        new DictionaryHelper(context);
        DictionaryInfo.instance = new DictionaryInfo();
        // Clearing the static instance keeps one test's dictionary, and its learned words, from
        // reaching the next.
        Dictionary.instance = null;
        dictionary = Dictionary.getInstance(ZhuYinIMESettings.instance, DictionaryInfo.instance);
        composer = new WordComposer(dictionary);
    }

    CandidateList query(String... syllables) {
        // The list is labelled with the joined syllables, so ("ㄊㄚ", "ㄇㄣ˙") gives "ㄊㄚㄇㄣ˙".
        CandidateList list = new CandidateList(new CandidateListGroup(), String.join("", syllables), true);
        if (syllables.length == 1)
            dictionary.queryPhrase(syllables[0], list);
        else
            dictionary.queryPhraseByCharacters(Arrays.asList(syllables), list);
        return list;
    }

    /**
     * Joins the first count candidates with spaces, so count 2 on the 他們 query gives "他們 她們"; the
     * list must hold at least count entries.
     */
    static String texts(List<Candidate> list, int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++)
            builder.append(list.get(i)).append(' ');
        return builder.toString().trim();
    }

    /**
     * addUserPhrase takes one phonetic char array per character, made here by
     * WordComposer.toPhonetics.
     */
    static char[][] phones(String... syllables) {
        char[][] result = new char[syllables.length][];
        for (int i = 0; i < syllables.length; i++)
            result[i] = WordComposer.toPhonetics(syllables[i]);
        return result;
    }

    @Test
    public void syllableGivesItsCharactersMostUsedFirst() {
        CandidateList list = query("ㄕˋ");
        assertEquals("是 事 市 世 視 試", texts(list, 6));
        // Exactly six characters come back; get past the end gives null.
        assertNull(list.get(6));
    }

    @Test
    public void runOfSyllablesGivesThePhrase() {
        assertEquals("電腦", query("ㄉㄧㄢˋ", "ㄋㄠˇ").get(0).text);
        assertEquals("台北市", dictionary.queryCandidate(Arrays.asList("ㄊㄞˊ", "ㄅㄟˇ", "ㄕˋ")).text);
        // No such phrase: the best split is joined.
        assertEquals("你好嗎", dictionary.queryCandidate(Arrays.asList("ㄋㄧˇ", "ㄏㄠˇ", "ㄇㄚ˙")).text);
    }

    @Test
    public void chosenPhraseComesFirstAndSurvivesReopening() {
        // Before the user phrase is added, the system order puts 他們 first.
        assertEquals("他們 她們", texts(query("ㄊㄚ", "ㄇㄣ˙"), 2));
        dictionary.addUserPhrase("她們", phones("ㄊㄚ", "ㄇㄣ˙"), "U");
        assertEquals("她們 他們", texts(query("ㄊㄚ", "ㄇㄣ˙"), 2));
        // After the statements are closed, the lookup must still find the phrase and report its
        // 'U' type.
        dictionary.closeStatements();
        CandidateList list = query("ㄊㄚ", "ㄇㄣ˙");
        assertEquals("她們", list.get(0).text);
        assertEquals('U', list.get(0).type);
    }

    @Test
    public void chosenCharacterComesFirst() {
        dictionary.addUserWord("試", WordComposer.toPhonetics("ㄕˋ"));
        assertEquals("試 是 事", texts(query("ㄕˋ"), 3));
        // A first-tone reading ends in a space; its uses count in one row.
        dictionary.addUserWord("媽", WordComposer.toPhonetics("ㄇㄚ "));
        dictionary.addUserWord("媽", WordComposer.toPhonetics("ㄇㄚ "));
        // Counts the rows in the user_word table directly, so two adds of the same reading must
        // share one row.
        assertEquals(1, DatabaseUtils.queryNumEntries(dictionary.database.database, "user_word", "word=?", new String[]{"媽"}));
    }

    @Test
    public void suggestionsFollowACharacter() {
        assertEquals(Arrays.asList("腦", "話", "視", "影"), composer.queryAssociations("電"));
        assertTrue(composer.queryAssociations("灣").isEmpty());
    }

    @Test
    public void convertsTraditionalToSimplified() {
        // The conversion follows context: the first 著 becomes 着, while 著 in 著名 stays 著.
        assertEquals("我们看着著名的电脑", dictionary.convertToSimplified("我們看著著名的電腦"));
    }

    @Test
    public void encodePhoneticsRoundTrips() {
        // Encoding and decoding round-trip: 524 decodes back to the same syllable.
        assertEquals(524, Dictionary.encodePhonetics("ㄅㄚˋ"));
        assertEquals("ㄅㄚˋ", Dictionary.toPhonetic((short) 524).toString());
        // A trailing space marks the first tone and does not come back on decoding.
        assertEquals("ㄓㄨㄥ", Dictionary.toPhonetic(Dictionary.encodePhonetics("ㄓㄨㄥ ")).toString());
        // The tone mark's position does not change the code.
        assertEquals(Dictionary.encodePhonetics("ㄅㄚˋ"), Dictionary.encodePhonetics("ˋㄅㄚ"));
    }

    @Test
    public void toneSelectsReadings() {
        // With no tone mark the lookup gives 嗎, a trailing space gives 媽, and ˇ gives 馬.
        assertEquals("嗎", dictionary.querySingleCandidate("ㄇㄚ").text);
        assertEquals("媽", dictionary.querySingleCandidate("ㄇㄚ ").text);
        assertEquals("馬", dictionary.querySingleCandidate("ㄇㄚˇ").text);
        // A partial syllable with a tone, such as ㄉˋ, still finds a character.
        assertEquals("大", dictionary.querySingleCandidate("ㄉˋ").text);
        assertEquals("思", dictionary.querySingleCandidate("ㄙ˙").text);
        assertEquals("電腦", dictionary.querySingleSystemPhrase(Arrays.asList("ㄉㄧㄢ", "ㄋㄠ")).text);
        // Toneless syllables find 電腦, but marking ㄉㄧㄢ as first tone matches no system phrase.
        assertNull(dictionary.querySingleSystemPhrase(Arrays.asList("ㄉㄧㄢ ", "ㄋㄠ")));
    }

    @Test
    public void onlyFiveCharacterUserPhrasesAreCached() {
        dictionary.addUserPhrase("我們的電腦", phones("ㄨㄛˇ", "ㄇㄣ˙", "ㄉㄜ˙", "ㄉㄧㄢˋ", "ㄋㄠˇ"), "U");
        dictionary.addUserPhrase("我們的人", phones("ㄨㄛˇ", "ㄇㄣ˙", "ㄉㄜ˙", "ㄖㄣˊ"), "U");
        // Only the five-character phrase enters the cache; the four-character one does not.
        assertEquals(1, dictionary.userPhrasesByPhonetic.size());
        // Partial syllables, with some tones left off, still find the cached phrase.
        assertEquals("我們的電腦", query("ㄨㄛˇ", "ㄇㄣ", "ㄉ", "ㄉㄧㄢ", "ㄋ").get(0).text);
        dictionary.closeStatements();
        dictionary.loadUserPhrases();
        // The cache key is the first letters of the five syllables; reloading leaves one entry
        // under it, not two.
        assertEquals(1, ((List) dictionary.userPhrasesByPhonetic.get("ㄨㄇㄉㄉㄋ")).size());
    }
}
