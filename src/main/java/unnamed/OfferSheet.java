package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.melvaria.ffm2.R;

import java.util.List;

/**
 * The subscription offer in a bottom sheet. Told the billing client's packages, it lists them with
 * their prices as choices (ClickDispatcher kind 10 stores the chosen one and runs this, which
 * checks its row), a buy button that purchases the chosen package and a restore button (kind 11).
 * The purchase's customer info sets the subscription as the consent check does; a failure shows
 * its message.
 */
public final class OfferSheet implements OnSuccessListener<List<PriceEntry>>, Runnable, View.OnClickListener, EventListener3 {
    public final BottomSheetActivity activity;
    // Slot 0 holds the chosen package.
    public final PriceEntry[] chosen = new PriceEntry[1];
    public LinearLayout choices;

    public OfferSheet(BottomSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(List<PriceEntry> packages) {
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.bottomsheet, null);
        TextView titleTextView = AppDataStore.createCenteredTextView(activity);
        titleTextView.setText(R.string.settings_label_remove_ads);
        ((LinearLayout) rootView.findViewById(R.id.titleLayout)).addView(titleTextView);
        // While a discount runs (the settings row shows its sale badge) the sale price is shown.
        boolean sale = !AppDataStore.instance.getRemoteConfig().getString("discount").isEmpty();
        choices = new LinearLayout(activity);
        choices.setOrientation(LinearLayout.VERTICAL);
        Runnable[] callback = {this};
        for (PriceEntry entry : packages) {
            OptionRadioButton choice = new OptionRadioButton(activity, null);
            choice.setText(entry.label + "  " + AppDataStore.getEffectivePrice(entry.product, sale).formatted);
            choice.setTextColor(activity.getColor(AppDataStore.actionColorRes));
            choice.setTag(entry);
            choice.setOnClickListener(new ClickDispatcher(chosen, entry, callback, (byte) 10));
            choices.addView(choice);
        }
        ((LinearLayout) rootView.findViewById(R.id.bottom_drawer)).addView(choices);
        LayoutInflater.from(activity).inflate(R.layout.bottomsheet_buttons, rootView);
        Button restoreButton = rootView.findViewById(R.id.btn1);
        restoreButton.setText(R.string.purchase_button_restore);
        restoreButton.setOnClickListener(new ClickDispatcher(null, activity, null, (byte) 11));
        Button buyButton = rootView.findViewById(R.id.btn2);
        buyButton.setText(R.string.purchase_button_buy);
        buyButton.setOnClickListener(this);
        chosen[0] = packages.get(0);
        run();
        activity.showBottomSheet(rootView);
    }

    // Checks the chosen package's row only.
    @Override
    public final void run() {
        for (int i = 0; i < choices.getChildCount(); i++) {
            OptionRadioButton choice = (OptionRadioButton) choices.getChildAt(i);
            choice.setChecked(choice.getTag() == chosen[0]);
        }
    }

    // The buy button: the chosen package is purchased through the billing client.
    @Override
    public final void onClick(View view) {
        activity.hideBottomSheet();
        Purchases.getShared().purchase(activity, chosen[0], this);
    }

    @Override
    public final void onResult(ConsentData result) {
        new ConsentDialogController(AdManager.getInstance(), activity, false).onResult(result);
    }

    @Override
    public final void onEvent(ConsentEvent event) {
        AppUiUtils.reportBillingError(event, "purchase " + chosen[0].productId);
        AppDataStore.instance.showSnackbarWithoutAction(activity, AppUiUtils.getPurchaseErrorMessage(activity, event), 0, true);
    }
}
