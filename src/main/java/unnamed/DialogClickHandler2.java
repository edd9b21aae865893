/*
 * Carries out a dialog's confirmed action for the input method. It can delete a user phrase or
 * English word offered by the candidate view, open a link from a billing or reward screen, or
 * finish a settings dialog and run its follow-up. Each instance is built with its kind, screen and
 * data, and onClick copies them into locals before dispatching.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.List;

import tw.torrevex.ZhuYinIME;
import tw.torrevex.android.AndroidLog;
import tw.torrevex.billing.POSTerminal;
import tw.torrevex.core.engine.Candidate;
import tw.torrevex.core.engine.Dictionary;
import tw.torrevex.core.engine.EnglishDictionary;
import tw.torrevex.core.engine.PhraseAndPhonesAndType;
import tw.torrevex.preference.ZhuYinIMESettingsActivity;
import tw.torrevex.view.CandidateView;
import tw.torrevex.view.RewardTerminal;

/**
 * Dispatches on kind. Target and argument are cast per kind, so a mismatched pair throws
 * ClassCastException. An unlisted kind does nothing.
 */
public final class DialogClickHandler2 implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick: 0 removes a candidate, 1 and 2 open a link, 3 finishes a
     * settings dialog.
     */
    public final int kind;
    /**
     * Screen object for the chosen kind: CandidateView, POSTerminal, RewardTerminal or
     * ZhuYinIMESettingsActivity.
     */
    public final Object target;
    /**
     * Candidate for kind 0, Uri for kinds 1 and 2, Runnable for kind 3.
     */
    public final Object argument;

    public DialogClickHandler2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object arg = this.argument;
        Object host = this.target;

        switch (kind) {
            case 0: {
                CandidateView candidateView = (CandidateView) host;
                Candidate candidate = (Candidate) arg;
                dialog.dismiss();
                ZhuYinIME ime = ZhuYinIME.getInstance();

                // With direct input the Chinese-mode flag decides, otherwise the suggestion flag
                // does; true takes the phrase path, false the English-word path.
                boolean composeMode = ime.directInput ? ime.chineseMode : ime.suggestEnabled;

                if (composeMode) {
                    // chinese mode
                    Dictionary dic = Dictionary.instance;
                    AndroidLog dicLog = dic.log;   // AndroidLog
                    CharSequence word = candidate.text;
                    if (word != null) {
                        try{
                            // Both length bounds together admit only 5-character phrases, so only
                            // those are also removed from the in-memory phonetic index; other
                            // lengths go straight to the database deletes.
                            if (dic.userPhrasesByPhonetic !=null && word.length() >= 5 && word.length() <= 5) {
                                // use phoneticText to get userPhrase
                                StringBuilder phoneticBuf = new StringBuilder(word.length());
                                // Builds one key symbol per character from the first of its three
                                // phonetic slots that is neither '*' nor '\0', so slots {'*', 'x',
                                // 'y'} give 'x' and an all-empty character adds nothing; a
                                // phonetics array shorter than the word throws, which the catch
                                // below logs.
                                for (int i = 0; i < word.length(); i++) {
                                    char ch1 = candidate.phonetics[i][0];
                                    char ch2 = candidate.phonetics[i][1];
                                    char ch3 = candidate.phonetics[i][2];
                                    if (ch1 != '*' && ch1 != '\0') {    // no wildcard
                                        phoneticBuf.append(ch1);
                                    } else if (ch2 != '*' && ch2 != '\0') {
                                        phoneticBuf.append(ch2);
                                    } else if (ch3 != '*' && ch3 != '\0') {
                                        phoneticBuf.append(ch3);
                                    }
                                }
                                String phoneticText = phoneticBuf.toString();
                                List userPhrase = (List) dic.userPhrasesByPhonetic.get(phoneticText);
                                if (userPhrase!=null) {
                                    PhraseAndPhonesAndType keyPP = new PhraseAndPhonesAndType(word.toString(), candidate.phonetics, candidate.type);
                                    //noinspection StatementWithEmptyBody
                                    while(userPhrase.remove(keyPP));
                                    word.toString();
                                    dicLog.getClass();
                                }
                            }
                            // quotes are doubled so the phrase stays a single SQL string literal
                            String quotedWord = word.toString().replace("'", "''");
                            // The shared user_phrase table is cleared first; if it fails, the
                            // per-length delete is skipped, but the view cleanup below still runs.
                            dic.database.exec("delete from user_phrase where phrase='" + quotedWord + "'");
                            int len = word.length();
                            // Only lengths 2 to 8 get a per-length delete; for example, a
                            // 3-character phrase is also deleted from user_phrase_3.
                            if (len >= 2 && len <= 8) {
                                dic.database.exec("delete from user_phrase_" + len + " where phrase='" + quotedWord + "'");
                            }
                        } catch (Exception t) {
                            dicLog.getClass();
                            Log.e("Dictionary", "Cannot remove phrase: " + word, t);
                        }
                    }
                } else {
                    // english mode
                    EnglishDictionary english = EnglishDictionary.instance;
                    CharSequence word = candidate.text;
                    english.getClass();
                    Dictionary dic = Dictionary.instance;
                    dic.getClass();
                    if (word != null) {
                        try {
                            String quotedWord = word.toString().replace("'", "''");
                            // Doubling quotes keeps the word a single SQL literal, as in the
                            // phrase path.
                            dic.database.exec("delete from user_english_word where word='" + quotedWord + "'");
                        } catch (Exception t) {
                            AndroidLog dicLog = dic.log;   // AndroidLog
                            dicLog.getClass();
                            Log.e("Dictionary", "Cannot remove English word: " + word, t);
                        }
                    }
                    // Runs after the database step whether or not that step succeeded, so the
                    // in-memory user word collection is updated even when the delete failed.
                    english.userWords.remove(word.toString());
                    AndroidLog engLog = english.log;   // AndroidLog
                    engLog.getClass();
                    Log.d("torrevex_EnglishDictionary", "Remove user English word: " + word);
                }
                // cleanup
                candidateView.setCandidates(-1, null);
                candidateView.ime.clearComposing();
                candidateView.removeDialogShowing = false;
                break;
            }
            case 1: {
                POSTerminal posTerminal = (POSTerminal) host;
                Uri uri = (Uri) arg;
                // Opens the URI with a VIEW intent started from the billing screen; kind 2 does
                // the same from the reward screen.
                posTerminal.startActivity(new Intent("android.intent.action.VIEW", uri));
                break;
            }
            case 2: {
                RewardTerminal rewardTerminal = (RewardTerminal) host;
                Uri uri = (Uri) arg;
                boolean bl = RewardTerminal.DEBUG;
                rewardTerminal.startActivity(new Intent("android.intent.action.VIEW", uri));
                break;
            }
            case 3: {
                ZhuYinIMESettingsActivity settingsActivity = (ZhuYinIMESettingsActivity) host;
                Runnable runnable = (Runnable) arg;
                ZhuYinIMESettingsActivity.Companion companion = ZhuYinIMESettingsActivity.Companion;
                // Dismisses, pauses 100 ms, then clears the activity's active dialog before
                // running the callback; an interrupt during the pause is ignored and the steps go
                // on.
                dialog.dismiss();
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException interruptedException) {
                    // empty catch block
                }
                settingsActivity.activeDialog = null;
                // Runs on the thread that called onClick, after the dialog reference is already
                // null.
                runnable.run();
                break;
            }
        }
    }
}
