/*
 * One click listener that routes each click by kind to a different target. The targets are a
 * lazy-load wrapper, dialog buttons, a floating action button and its menu, navigation items, a
 * native ad's privacy page, search-view buttons, a toolbar, two page-number dialogs and a loading
 * holder. target is stored untyped and cast to the type its kind expects only when a click
 * arrives. The SharedStateHolder constructor rejects null and uses kind 10, which has no case and
 * so reaches default.
 */
package unnamed;

import android.app.SearchableInfo;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.R;

import java.util.Objects;

public final class ClickDispatcher2 implements View.OnClickListener {

    // Selects which kind of target this listener dispatches to.
    public final byte kind;
    /**
     * Cast per kind in onClick; a mismatched target fails with ClassCastException on the first
     * click, not when the listener is built.
     */
    public final Object target;

    public ClickDispatcher2(SharedStateHolder target) {
        kind = 10;
        this.target = Objects.requireNonNull(target);
    }

    public ClickDispatcher2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings({"CastCanBeRemovedNarrowingVariableType", "unchecked", "rawtypes"})
    public final void onClick(View view) {
        byte kind = this.kind;
        Message obtain = null;
        MenuEntry item = null;

        switch (kind) {
            case 0: {
                LazyLoadWrapper lazyTarget = (LazyLoadWrapper)target;
                lazyTarget.resizeBounds();
                return;
            }
            case 1: {
                DialogController alertController = (DialogController)target;
                // Message.obtain copies the button's stored message, so the template stays intact
                // for later clicks. Message 1 with the dialog is posted to the handler on every
                // click, including views that match no button.
                if (view == alertController.positiveButton && alertController.positiveMessage != null) {
                    obtain = Message.obtain(alertController.positiveMessage);
                } else if (view == alertController.negativeButton && alertController.negativeMessage != null) {
                    obtain = Message.obtain(alertController.negativeMessage);
                } else if (view == alertController.neutralButton && alertController.neutralMessage != null) {
                    obtain = Message.obtain(alertController.neutralMessage);
                }

                if (obtain != null) {
                    obtain.sendToTarget();
                }

                alertController.handler.obtainMessage(1, alertController.dialog).sendToTarget();
                return;
            }
            case 2: {
                FloatingActionButton fab = (FloatingActionButton)target;
                // The button is passed as the click source to its own listener p.
                View.OnClickListener listener = fab.p;
                if (listener != null) {
                    listener.onClick(fab);
                }
                return;
            }
            case 3: {
                FloatingActionMenu menu = (FloatingActionMenu)target;
                boolean animate = menu.L;

                // Calls a or b depending on j, both with the animate flag L.
                if (menu.j) {
                    menu.a(animate);
                } else {
                    menu.b(animate);
                }
                return;
            }
            case 4: {
                // The clicked view must be a NavMenuItemView.
                NavMenuItemView itemView = (NavMenuItemView)view;
                MenuEntry menuItemImpl = itemView.getItemData();

                MenuHostView self = (ListMenuHostView)target;
                MenuHolder menuHolder = self.menuHolder;
                ItemPresenter presenter = self.presenter;

                boolean performed = menuHolder.menu.performItemAction(menuItemImpl, presenter, 0);
                // A checkable item becomes the checked one when its action was not performed or it
                // is now checked, so a checkable item whose action returns false is still
                // selected.
                if (menuItemImpl != null && menuItemImpl.isCheckable() && (!performed || menuItemImpl.isChecked())) {
                    self.setCheckedItem(menuItemImpl);
                }
                return;
            }
            case 5: {
                PangleNativeAdMapper self = (PangleNativeAdMapper)target;
                self.nativeAd.showPrivacyActivity();
                return;
            }
            case 6: {
                AppSearchView searchView = (AppSearchView)target;
                SearchView$SearchAutoComplete input = searchView.queryTextView;

                // Each of the search view's buttons is compared by identity. The search button
                // expands the view, focuses the query field and shows the keyboard before calling
                // its listener.
                if (view == searchView.searchButton) {
                    searchView.updateViewsVisibility(false);
                    input.requestFocus();
                    input.setImeVisibility(true);
                    View.OnClickListener listener = searchView.onSearchClickListener;
                    if (listener != null) {
                        listener.onClick(searchView);
                    }
                } else if (view == searchView.closeButton) {
                    searchView.onCloseClicked();
                } else if (view == searchView.goButton) {
                    searchView.onSubmitQuery();
                } else if (view == searchView.voiceButton) {
                    SearchableInfo searchableInfo = searchView.searchableInfo;
                    if (searchableInfo != null) {
                        // Nothing happens without searchableInfo. The web-search intent is cloned
                        // so the calling_package extra, a flattened component name or null, is not
                        // written into the stored template. A missing activity is only logged.
                        try {
                            if (searchableInfo.getVoiceSearchLaunchWebSearch()) {
                                Intent intent = searchView.voiceWebSearchIntent;
                                Intent clonedIntent = new Intent(intent);
                                ComponentName searchActivity = searchableInfo.getSearchActivity();
                                clonedIntent.putExtra("calling_package", searchActivity == null ? null : searchActivity.flattenToShortString());
                                searchView.getContext().startActivity(clonedIntent);
                            } else if (searchableInfo.getVoiceSearchLaunchRecognizer()) {
                                Intent voiceIntent = searchView.createVoiceAppSearchIntent(searchView.voiceAppSearchIntent, searchableInfo);
                                searchView.getContext().startActivity(voiceIntent);
                            }
                        } catch (ActivityNotFoundException e) {
                            Log.w("SearchView", "Could not find voice search activity");
                        }
                    }
                } else if (view == input) {
                    searchView.onQueryTextClicked();
                }

                return;
            }
            case 7: {
                Toolbar toolbar = (Toolbar)target;

                // Only an expanded item on the toolbar gets collapsed.
                toolbar.collapseActionView();
                return;
            }
            case 8: {
                H2hStandingsView self = (H2hStandingsView)target;

                Context context = self.activity;
                DialogBuilder builder = new DialogBuilder(context);
                String title = context.getString(R.string.league_dialog_enter_page_title);
                DialogParams params = (DialogParams)builder.params;
                params.title = title;

                LayoutInflater inflater = LayoutInflater.from(context);
                // The TextInputLayout, not the inflated root, becomes the dialog content, and the
                // number input type limits the keyboard to digits.
                View dialogView = inflater.inflate(R.layout.edittext, null);

                TextInputLayout inputLayout = dialogView.findViewById(R.id.textInputLayout_1);
                TextInputEditText inputTextView = dialogView.findViewById(R.id.editText_1);

                inputLayout.setHint(context.getString(R.string.common_hint_page_number));
                inputTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
                params.view = inputLayout;
                // The builder gets a null positive listener. The real one is attached to button -1
                // only after showDialog, as a ClickActionHandler of kind 4 holding the input, its
                // layout and the dialog.
                builder.setPositiveButton(context.getString(R.string.common_button_ok), null);
                params.negativeButtonText = context.getString(R.string.common_button_cancel);

                AppDialog dialog = builder.create();
                AppDataStore.instance.showDialog(dialog);

                dialog.getButton(-1).setOnClickListener(new ClickActionHandler(this, inputTextView, inputLayout, dialog, (byte)4));
                return;
            }
            case 9: {
                LeagueStandingsView self = (LeagueStandingsView)target;

                Context context = self.activity;
                DialogBuilder builder = new DialogBuilder(context);
                String title = context.getString(R.string.league_dialog_enter_page_title);
                DialogParams params = (DialogParams)builder.params;
                params.title = title;

                LayoutInflater inflater = LayoutInflater.from(context);
                View dialogView = inflater.inflate(R.layout.edittext, null);

                TextInputLayout inputLayout = dialogView.findViewById(R.id.textInputLayout_1);
                TextInputEditText inputTextView = dialogView.findViewById(R.id.editText_1);

                inputLayout.setHint(context.getString(R.string.common_hint_page_number));
                inputTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
                params.view = inputLayout;
                builder.setPositiveButton(context.getString(R.string.common_button_ok), null);
                params.negativeButtonText = context.getString(R.string.common_button_cancel);

                AppDialog dialog = builder.create();
                AppDataStore.instance.showDialog(dialog);

                // Same dialog as kind 8; only the target type and the handler kind (10) differ.
                dialog.getButton(-1).setOnClickListener(new ClickActionHandler(this, inputTextView, inputLayout, dialog, (byte)10));
                return;
            }
            default: {
                SharedStateHolder self = (SharedStateHolder)target;
                self.hideLoading();
                return;
            }
        }
    }
}
