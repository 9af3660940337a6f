package dictionary;

import android.content.Context;

import androidx.camera.extensions.internal.sessionprocessor.g_2;

import com.valvivia.translateapp.domain.models.Dictionary;
import com.valvivia.translateapp.ui.dictionary.result.DictionaryResultActivity;

import app.permission.LoadingDialog;

import app.support.LanguagePrefs;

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
        g_2 displayCallback = new g_2(this, dictionary, position);

        DictionaryResultActivity activity = this.activity;
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.setMessage("Translating...");
        loadingDialog.show();

        // Arguments go in as the definition, "en", then the saved source code. DismissingCallback
        // closes the dialog before displayCallback gets the text.
        LanguagePrefs.translateInBackground(activity, input, "en", sourceCode, new DismissingCallback(loadingDialog, displayCallback, 0));
    }
}
