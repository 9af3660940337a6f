package dictionary;

import android.content.Context;

import com.valvivia.translateapp.domain.models.Dictionary;
import com.valvivia.translateapp.ui.dictionary.result.DictionaryResultActivity;

import app.permission.LoadingDialog;

import app.support.LanguagePrefs;
import app.translate.ResultCallback;
import app.ui.actions.TranslationDialogCallback;

import java.util.List;

/**
 * Translates a definition while a loading dialog blocks the screen.
 */
public final class DictionaryResultAdapter extends DictionaryAdapter {

    public final DictionaryResultActivity activity;

    public DictionaryResultAdapter(DictionaryResultActivity activity,
                                   Context context,
                                   List items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    public final void translate(int position, Dictionary dictionary) {
        String sourceCode = LanguagePrefs.getFromCode();
        String input = dictionary.getDefinition();

        // Built before the request so the entry and its row position travel with the result.
        // The translation is kept on the entry and its row redrawn.
        ResultCallback displayCallback = result -> {
            dictionary.setDefinitionTrans((String) result);
            notifyItemChanged(position);
        };

        DictionaryResultActivity activity = this.activity;
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.setMessage("Translating...");
        loadingDialog.show();

        // Arguments go in as the definition, "en", then the saved source code. TranslationDialogCallback
        // closes the dialog before displayCallback gets the text.
        LanguagePrefs.translateInBackground(activity, input, "en", sourceCode, new TranslationDialogCallback(loadingDialog, displayCallback, 0));
    }
}
