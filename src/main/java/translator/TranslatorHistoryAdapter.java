/*
 * Connects history rows to the translator screen. Tapping a row runs the activity's back-press
 * handler's showAdThen with a TranslatorAction for that entry. Tapping the more icon opens a popup
 * with Add to Favorite and Delete.
 */
package translator;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import com.valvivia.translateapp.domain.models.History;
import com.valvivia.translateapp.ui.text_translate.TranslatorActivity;

import app.ui.actions.TranslatorAction;

import java.util.ArrayList;

public final class TranslatorHistoryAdapter extends HistoryAdapter {

    public final TranslatorActivity activity;

    public TranslatorHistoryAdapter(TranslatorActivity translatorActivity,
                                    Context context, ArrayList items) {
        super(context, items);
        this.activity = translatorActivity;
    }

    @Override
    public final void onItemClick(History history) {
        activity.backPressHandler.showAdThen(false, new TranslatorAction(9, this, history));
    }

    @Override
    public final void showMenu(View view, int position, History history) {
        PopupMenu word = new PopupMenu(activity, view);

        // Item ids 1 and 2 are the values HistoryMenuListener switches on.
        word.getMenu().add(1, 1, 1, "Add to Favorite");
        word.getMenu().add(2, 2, 2, "Delete");
        word.show();

        // The listener keeps this row's position and entry as they were when the menu opened.
        word.setOnMenuItemClickListener(new HistoryMenuListener(this, history, position));
    }
}
