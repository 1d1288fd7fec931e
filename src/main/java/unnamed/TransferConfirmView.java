/*
 * Builds the confirmation screen for pending transfers. It shows a message about the points hit,
 * wildcard and free hit toggle buttons, a slide or tap confirm control, and a table pairing each
 * incoming and outgoing player with its cost. Each chip button stores its "proposed" state as a
 * Boolean view tag. toggleWildcard and toggleFreeHit flip that tag, rewrite the texts and call
 * buildTable. buildTable recomputes pointsSpent, which getPreviousCost compares with
 * pointsDeduction. showChipSuggestion either offers an unused chip in a dialog or goes straight to
 * runPriceCheck, which starts a ConfirmTransfersTask with both tags.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;
import com.ncorti.slidetoact.SlideToActView;

import org.json.JSONObject;
import com.google.android.material.color.MaterialColors;

public final class TransferConfirmView extends FrameLayout {
    public final ActivityMain activity;
    /**
     * Points hit for these transfers; set once in the constructor and forced to 0 when a wildcard
     * or free hit chip is already active. buildTable charges 4 points per transfer against it.
     */
    public final int pointsDeduction;
    public final TableLayout summaryTable;
    public final TextView inLabel;
    public final TextView confirmMessage;
    /**
     * Its tag is Boolean.TRUE while the wildcard is proposed on this screen; buildTable,
     * showChipSuggestion and runPriceCheck unbox it, so it must never be null.
     */
    public final Button wildcardButton;
    public final Button freeHitButton;
    public final Button confirmButton;
    public final SlideToActView slider;
    /**
     * Deadline formatted as a weekday date for getMessagePrefix; stays empty if the deadline
     * cannot be parsed.
     */
    public String prefixName = "";
    /**
     * Sum of the 4-point charges counted by the most recent buildTable call; reset to 0 at the
     * start of each rebuild.
     */
    public int pointsSpent = 0;
    /**
     * Set once the chip suggestion dialog has been shown, so later calls to showChipSuggestion go
     * straight to runPriceCheck.
     */
    public boolean suggestionShown = false;
    /**
     * Handle to the most recent task started by runPriceCheck; each call overwrites it.
     */
    public AsyncTask priceCheckTask;

    /**
     * Static and volatile, so the value is shared by all instances and a write on one thread is
     * visible on others.
     */
    public static volatile boolean sLoading = false;
    /**
     * Cleared by showVerifyFailed, but only when the activity is still alive.
     */
    public static volatile boolean sVerifying = false;

    /**
     * Formats the prefix resource with the next event's gameweek name and prefixName. The
     * constructor and both toggle methods start their messages with it.
     */
    private String getMessagePrefix() {
        AppDataStore appDataStore = AppDataStore.instance;
        Object gameweekName = AppDataStore.getGameweekName(appDataStore.getNextEventId());
        return activity.getString(R.string.transfer_message_prefix, gameweekName, prefixName);
    }

    /**
     * Hit not covered by the charged table rows, clamped at 0. Example: pointsDeduction 12 with
     * two pending transfers charges both rows, so pointsSpent is 8 and this returns 4. With
     * pointsDeduction 6, 6 / 4 charges one row (4), so this returns 2.
     */
    private int getPreviousCost() {
        return Math.max(0, pointsDeduction - pointsSpent);
    }

    /**
     * Order matters in the constructor. Views must be looked up before setConfirmText, which needs
     * slider and confirmButton, is first called. Both chip tags must be set before buildTable runs
     * at the end.
     */
    public TransferConfirmView(ActivityMain main, int points) {
        super(main);

        activity = main;

        // Records a screen_view analytics event naming the hosting activity class and this screen.
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("screen_class", main.getClass().getSimpleName());
        bundle.putString("screen_name", "ViewConfirmTrans");
        AppDataStore.logAnalyticsEvent(bundle, "screen_view");

        AppDataStore appDataStore = AppDataStore.instance;
        ChipInfo2 chip = appDataStore.getActiveChip();
        // An active wildcard or free hit means these transfers cost nothing, so the passed points
        // are ignored.
        if (chip != null && (chip.chipName == ChipInfo2.ChipName.WILDCARD || chip.chipName == ChipInfo2.ChipName.FREE_HIT)) {
            pointsDeduction = 0;
        } else {
            pointsDeduction = points;
        }

        LayoutInflater.from(main).inflate(R.layout.confirmtrans, this);

        View mainLayout = findViewById(R.id.mainLayout);
        appDataStore.applyContentPadding(mainLayout);

        summaryTable = findViewById(R.id.tableLayout1);

        inLabel = findViewById(R.id.textView1);
        confirmMessage = findViewById(R.id.textView2);

        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so baseTextSize is taken as raw pixels.
        inLabel.setTextSize(0, AppDataStore.baseTextSize);
        confirmMessage.setTextSize(0, AppDataStore.baseTextSize);

        wildcardButton = findViewById(R.id.button4);
        // FALSE means "not proposed"; setChipButtonState first enables the button, and the checks
        // further down may disable it.
        wildcardButton.setTag(Boolean.FALSE);
        setChipButtonState(wildcardButton, true);

        freeHitButton = findViewById(R.id.button5);
        freeHitButton.setTag(Boolean.FALSE);
        setChipButtonState(freeHitButton, true);

        Button btn = findViewById(R.id.confirmBtn);
        confirmButton = btn;
        btn.setOnClickListener(new ConfirmClickListener(this, (byte) 0));

        SlideToActView slider = findViewById(R.id.slider);
        this.slider = slider;

        // With touch exploration on (a screen reader), the slide gesture is replaced: the slider
        // is set GONE (8) and the plain confirm button VISIBLE (0).
        AccessibilityManager accessibilityManager = (AccessibilityManager) main.getSystemService("accessibility");
        if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
            slider.setVisibility(8);
            confirmButton.setVisibility(0);
        }

        String string = main.getString(R.string.transfer_content_desc_slide_confirm);
        slider.setText(string);
        // Sets the slider's second line and the button label to the plain confirm text until the
        // hit is known.
        setConfirmText("");

        slider.setOnSlideToActAnimationEventListener(new ErrorHandler3(this, (byte) 19));

        slider.setOnSlideCompleteListener(new CallbackDispatcher(this, (byte) 29));

        // A parse or format failure is printed, stored in AppDataStore.lastError and reported.
        // Construction continues with prefixName left empty.
        try {
            prefixName = AppUiUtils.formatWeekdayDate(AppDataStore.parseIsoDate(appDataStore.getDeadlineTime()));
        } catch (Exception e) {
            e.printStackTrace();
            appDataStore = AppDataStore.instance;
            appDataStore.lastError = e;
            appDataStore.reportError();
        }

        Button freeHit = freeHitButton;
        TextView inLabel = this.inLabel;
        int i = pointsDeduction;
        Context context = activity;
        ChipInfo2 activeChip = appDataStore.getActiveChip();
        ChipInfo2 wildcardChip = appDataStore.getChip(ChipInfo2.ChipName.WILDCARD);
        ChipInfo2 freeHitChip = appDataStore.getChip(ChipInfo2.ChipName.FREE_HIT);
        Button wildcard = wildcardButton;
        wildcard.setOnClickListener(new ClickDispatcher(this, wildcardChip, activeChip, (byte) 14));
        // The wildcard button stays enabled only when layoutMode is 1, a hit is due, the wildcard
        // chip is AVAILABLE and no chip is active; any other case greys it out.
        if (appDataStore.layoutMode != 1 || i == 0 || wildcardChip.chipStatus != ChipInfo2.ChipStatus.AVAILABLE
                || activeChip != null) {
            setChipButtonState(wildcard, false);
        }
        // With a hit, the message is prefix + connector, then the bold deduction text, then a hint
        // to play the wildcard if it is still usable. Example: i = 8 gives "prefix…and" followed
        // by a bold deduction naming 8 points, and the confirm text also names 8. Without a hit,
        // the message is just the prefix and a full stop.
        if (i > 0) {
            StyledTextBuilder styledTextBuilder = new StyledTextBuilder(getMessagePrefix() + context.getString(R.string.transfer_connector_and));
            String deductionText = context.getString(R.string.transfer_message_points_deduction, Integer.valueOf(i));
            styledTextBuilder.appendStyled(deductionText, SpanFactory.bold());
            if (wildcardChip.chipStatus == ChipInfo2.ChipStatus.AVAILABLE && activeChip == null) {
                String playText = context.getString(R.string.transfer_message_wildcard_play);
                styledTextBuilder.appendText(playText);
            }
            inLabel.setText(styledTextBuilder);
            String confirmText = context.getString(R.string.transfer_confirm_deduction, Integer.valueOf(i));
            setConfirmText(confirmText);
        } else {
            StringBuilder builder = new StringBuilder();
            String messagePrefix = getMessagePrefix();
            builder.append(messagePrefix);
            builder.append(".");
            inLabel.setText(builder.toString());
            setConfirmText("");
        }
        // Chooses the wildcard status paragraph. In layoutMode 2 or 3 it is the
        // unlimited-transfers text. Otherwise the first match wins: wildcard ACTIVE, wildcard
        // PLAYED, another chip active, or no hit due. An AVAILABLE wildcard with a hit adds
        // nothing here, because the hint was already appended above.
        String str = "";
        int layoutMode = appDataStore.layoutMode;
        if (layoutMode != 2 && layoutMode != 3) {
            ChipInfo2.ChipStatus chipStatus = wildcardChip.chipStatus;
            if (chipStatus == ChipInfo2.ChipStatus.ACTIVE) {
                str = context.getString(R.string.transfer_message_wildcard_active);
            } else if (chipStatus == ChipInfo2.ChipStatus.PLAYED) {
                str = context.getString(R.string.transfer_message_wildcard_played);
            } else if (activeChip != null) {
                Object chipName = AppUiUtils.getChipName(activeChip.chipName, context);
                str = context.getString(R.string.transfer_message_one_chip_active, chipName);
            } else if (i == 0) {
                str = context.getString(R.string.transfer_message_wildcard_requirement);
            }
        } else {
            str = context.getString(R.string.transfer_message_unlimited);
        }
        // A non-empty paragraph is appended to the current label text after a blank line; an empty
        // one leaves the label unchanged.
        if (!TextUtils.isEmpty(str)) {
            StyledTextBuilder styledTextBuilder = new StyledTextBuilder(inLabel.getText());

            styledTextBuilder.appendText("\n\n");
            styledTextBuilder.appendText(str);

            CharSequence text = styledTextBuilder;
            inLabel.setText(text);
        }
        // Uses the same listener class as the confirm button, with discriminator 1 instead of 0.
        freeHit.setOnClickListener(new ConfirmClickListener(this, (byte) 1));
        // Free hit is disabled in layoutMode 2, when the chip is not AVAILABLE, when any chip is
        // active, when the wildcard is ACTIVE, or when the next event id is 1.
        if (appDataStore.layoutMode == 2 || freeHitChip.chipStatus != ChipInfo2.ChipStatus.AVAILABLE || activeChip != null
                || wildcardChip.chipStatus == ChipInfo2.ChipStatus.ACTIVE || appDataStore.getNextEventId() == 1) {
            setChipButtonState(freeHit, false);
        }
        String freeHitMessage = "";
        // Picks the text for confirmMessage. Unlike the wildcard paragraph, only layoutMode 2 (not
        // 3) or event id 1 leads to the unlimited text.
        if (appDataStore.layoutMode != 2 && appDataStore.getNextEventId() != 1) {
            if (wildcardChip.chipStatus == ChipInfo2.ChipStatus.ACTIVE) {
                freeHitMessage = context.getString(R.string.transfer_message_wildcard_active);
            } else {
                ChipInfo2.ChipStatus freeHitStatus = freeHitChip.chipStatus;
                if (freeHitStatus == ChipInfo2.ChipStatus.PLAYED) {
                    freeHitMessage = context.getString(R.string.transfer_message_free_hit_played);
                } else if (activeChip != null) {
                    // Only the free hit, triple captain and bench boost cases set a message; any
                    // other active chip leaves it empty.
                    switch (activeChip.chipName) {
                        case FREE_HIT:
                            freeHitMessage = context.getString(R.string.transfer_message_free_hit_active);
                            break;
                        case TRIPLE_CAPTAIN:
                            freeHitMessage = context.getString(R.string.transfer_message_one_chip_active,
                                    getResources().getString(R.string.chip_triple_captain));
                            break;
                        case BENCH_BOOST:
                            freeHitMessage = context.getString(R.string.transfer_message_one_chip_active,
                                    getResources().getString(R.string.chip_bench_boost));
                            break;
                        default:
                            break;
                    }
                } else if (freeHitStatus == ChipInfo2.ChipStatus.UNAVAILABLE) {
                    freeHitMessage = context.getString(R.string.transfer_message_free_hit_unavailable);
                } else if (freeHitStatus == ChipInfo2.ChipStatus.AVAILABLE) {
                    freeHitMessage = context.getString(R.string.transfer_message_free_hit);
                }
            }
        } else {
            freeHitMessage = context.getString(R.string.transfer_message_unlimited);
        }
        // When the chosen text is empty, confirmMessage keeps whatever the inflated layout gave
        // it.
        if (!TextUtils.isEmpty(freeHitMessage)) {
            confirmMessage.setText(freeHitMessage);
        }
        buildTable();
    }

    /**
     * Column 1 wraps its content (-2) and fills the row height (-1). Other columns get width 0
     * with weight 1.0, so columns 0 and 2 split the remaining width equally.
     */
    public static LinearLayout.LayoutParams layoutParamsFor(int col) {
        LinearLayout.LayoutParams params;
        if (col == 1) {
            params = new LinearLayout.LayoutParams(-2, -1);
        } else {
            params = new LinearLayout.LayoutParams(0, -1, 1.0f);
        }
        return params;
    }

    /**
     * The slider shows str as its second text. The button shows the confirm label, plus a line
     * break and str only when str is non-empty. Example: "" gives just the label; "X" gives label,
     * newline, "X".
     */
    private void setConfirmText(String str) {
        slider.setText2(str);
        StringBuilder builder = new StringBuilder();
        String string = activity.getString(R.string.transfer_button_confirm);
        StringBuilder builder2 = builder.append(string);
        String lineBreak = "";
        boolean isEmpty = str.isEmpty();
        if (!isEmpty) {
            lineBreak = "\n";
            lineBreak = lineBreak.concat(str);
        }
        lineBreak = builder2.append(lineBreak).toString();
        confirmButton.setText(lineBreak);
    }

    /**
     * Appends a three-cell summary row to the table. Column 0 holds the label, right-aligned
     * (gravity 5). Column 1 holds the points value, centered (17), in the negative colour when
     * isDeduction is true and the positive colour otherwise. Column 2 is left empty so the row
     * lines up with the transfer columns.
     */
    public final void addSummaryRow(int points, String str, boolean isDeduction) {
        LinearLayout row = createRowLayout();
        int bg = AppDataStore.surfaceColorRes;
        AppUiUtils.applyBackground(row, bg, 2, false);
        for (int col = 0; col < 3; col++) {
            TextView cell = new TextView(activity);
            if (col == 0) {
                cell.setText(str);
                cell.setGravity(5);
                int action = AppDataStore.actionColorRes;
                cell.setTextColor(activity.getColor(action));
            } else if (col == 1) {
                String pts = activity.getString(R.string.transfer_label_points_value, Integer.valueOf(points));
                cell.setText(pts);
                int color = isDeduction ? AppDataStore.negativeTextColorRes : AppDataStore.positiveTextColorRes;
                cell.setTextColor(activity.getColor(color));
                cell.setGravity(17);
            }
            cell.setTextSize(0, AppDataStore.baseTextSize);
            int pad = AppDataStore.padding;
            cell.setPadding(pad, pad, pad, pad);
            AppUiUtils.applyBackground(cell, 0, 1, true);
            android.graphics.Typeface tf = cell.getTypeface();
            // Style 1 is Typeface.BOLD, applied on top of the cell's current typeface.
            cell.setTypeface(tf, 1);
            LinearLayout.LayoutParams lp = layoutParamsFor(col);
            row.addView(cell, lp);
        }
        summaryTable.addView(row);
    }

    /**
     * Shows the chip dialog at most once per view. It appears only when the hit is over 4, neither
     * chip is already proposed, at least one chip button is visible and enabled, and the activity
     * is neither finishing nor destroyed. Every other path goes straight to runPriceCheck.
     */
    public final void showChipSuggestion() {
        if (suggestionShown) {
            runPriceCheck();
            return;
        }
        int cost = pointsDeduction;
        if (cost <= 4) {
            runPriceCheck();
            return;
        }
        Boolean wildcardTag = (Boolean) wildcardButton.getTag();
        boolean wildcardActive = wildcardTag.booleanValue();
        if (wildcardActive) {
            runPriceCheck();
            return;
        }
        Boolean freeHitTag = (Boolean) freeHitButton.getTag();
        boolean freeHitActive = freeHitTag.booleanValue();
        if (freeHitActive) {
            runPriceCheck();
            return;
        }

        // 1 when the wildcard button is VISIBLE (0) and enabled; the button's visibility depends
        // on which toggle is currently proposed.
        int wildcardAvailable = 0;
        int visibility = wildcardButton.getVisibility();
        if (visibility == 0) {
            boolean enabled = wildcardButton.isEnabled();
            if (enabled) {
                boolean notTagged = !wildcardActive;
                if (notTagged) {
                    wildcardAvailable = 1;
                }
            }
        }

        int freeHitAvailable = 0;
        int visibility2 = freeHitButton.getVisibility();
        if (visibility2 == 0) {
            boolean enabled = freeHitButton.isEnabled();
            if (enabled) {
                boolean notTagged = !freeHitActive;
                if (notTagged) {
                    freeHitAvailable = 1;
                }
            }
        }

        if (wildcardAvailable == 0 && freeHitAvailable == 0) {
            runPriceCheck();
            return;
        }

        ActivityMain activity = this.activity;
        boolean finishing = activity.isFinishing();
        if (finishing) {
            runPriceCheck();
            return;
        }
        boolean destroyed = activity.isDestroyed();
        if (destroyed) {
            runPriceCheck();
            return;
        }

        // Set before building the dialog, so a later call skips the suggestion even if the dialog
        // is cancelled.
        suggestionShown = true;

        String message;
        // Names only the chip that can still be played, or both when both are available; cost is
        // substituted into the chosen text.
        if (wildcardAvailable == 0) {
            message = activity.getString(R.string.transfer_dialog_chip_suggestion_free_hit, cost);
        } else if (freeHitAvailable == 0) {
            message = activity.getString(R.string.transfer_dialog_chip_suggestion_wildcard, cost);
        } else {
            message = activity.getString(R.string.transfer_dialog_chip_suggestion_both, cost);
        }

        AppDialog dialog = new DialogBuilder(activity).create();
        int titleRes = R.string.transfer_dialog_chip_suggestion_title;
        String title = activity.getString(titleRes, cost);
        dialog.setTitle(title);

        int layoutRes = R.layout.dialog_chip_suggestion;
        ActivityMain context = this.activity;
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(layoutRes, null);

        TextView msg = contentView.findViewById(R.id.chipSuggestionMsg);
        msg.setText(message);

        int wildcardBtnId = R.id.wildcardChoiceBtn;
        MaterialButton wildcardChoiceBtn = contentView.findViewById(wildcardBtnId);
        int freeHitBtnId = R.id.freeHitChoiceBtn;
        MaterialButton freeHitChoiceBtn = contentView.findViewById(freeHitBtnId);

        ChipInfo2.ChipName wildcardName = ChipInfo2.ChipName.WILDCARD;
        AppUiUtils.setChipIcon(wildcardChoiceBtn, wildcardName);
        ChipInfo2.ChipName freeHitName = ChipInfo2.ChipName.FREE_HIT;
        AppUiUtils.setChipIcon(freeHitChoiceBtn, freeHitName);

        // A choice button for an unavailable chip is set GONE (8) so the user can only pick a chip
        // that is usable.
        int visibilityWc = wildcardAvailable != 0 ? 0 : 8;
        wildcardChoiceBtn.setVisibility(visibilityWc);
        int visibilityFh = freeHitAvailable != 0 ? 0 : 8;
        freeHitChoiceBtn.setVisibility(visibilityFh);

        // The three choice buttons share ChipChoiceListener and differ only in discriminator 0, 1
        // or 2; each gets the dialog.
        ChipChoiceListener wildcardClickListener = new ChipChoiceListener(this, dialog, (byte) 0);
        wildcardChoiceBtn.setOnClickListener(wildcardClickListener);

        ChipChoiceListener freeHitClickListener = new ChipChoiceListener(this, dialog, (byte) 1);
        freeHitChoiceBtn.setOnClickListener(freeHitClickListener);

        int takeHitBtnId = R.id.takeHitChoiceBtn;
        Button takeHitBtn = contentView.findViewById(takeHitBtnId);

        String takeHitText = activity.getString(R.string.transfer_dialog_chip_suggestion_take_hit, cost);
        takeHitBtn.setText(takeHitText);

        ChipChoiceListener takeHitClickListener = new ChipChoiceListener(this, dialog, (byte) 2);
        takeHitBtn.setOnClickListener(takeHitClickListener);

        dialog.setView(contentView);

        int cancelRes = R.string.common_button_cancel;
        String cancelText = activity.getString(cancelRes);
        DialogClickListener2 cancelListener = new DialogClickListener2(this, (byte) 14);
        // -2 is DialogInterface.BUTTON_NEGATIVE.
        dialog.setButton(-2, cancelText, cancelListener);

        DialogCancelListener cancelDialogListener = new DialogCancelListener(this, (byte) 1);
        dialog.setOnCancelListener(cancelDialogListener);

        AppDataStore instance = AppDataStore.instance;
        // Shown through AppDataStore.showDialog rather than directly on the dialog.
        instance.showDialog(dialog);
    }

    /**
     * Returns a horizontal row (orientation 0) with children vertically centered (gravity 16),
     * spanning the table width (-1) and wrapping its height (-2).
     */
    public final LinearLayout createRowLayout() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(0);
        row.setGravity(16);
        TableLayout.LayoutParams lp = new TableLayout.LayoutParams(-1, -2);
        row.setLayoutParams(lp);
        return row;
    }

    /**
     * view is the wildcard button whose tag is flipped. Proposing writes a bold proposal message
     * to inLabel and hides the free hit button and confirmMessage (GONE), so both chips cannot be
     * proposed together. Withdrawing restores the hit message, shows the two hidden views again
     * (VISIBLE) and resets the confirm text. Both branches finish with buildTable, which drops all
     * charges while the tag is TRUE.
     */
    public final void toggleWildcard(ChipInfo2 wildcardChip, ChipInfo2 activeChip, View view) {
        Boolean tag = (Boolean) view.getTag();
        boolean isTagged = tag.booleanValue();

        View inLabel = this.inLabel;
        View button = this.wildcardButton;
        TextView confirmMessage = this.confirmMessage;
        View freeHitButton = this.freeHitButton;
        Context context = activity;
        String message;
        if (!isTagged) {
            view.setTag(Boolean.TRUE);
            String cancelWildcard = context.getString(R.string.transfer_button_cancel_wildcard);
            ((TextView) button).setText(cancelWildcard);

            message = getMessagePrefix() + ".";

            StyledTextBuilder styledBuilder = new StyledTextBuilder(message);
            String proposing = context.getString(R.string.transfer_message_wildcard_proposing);
            styledBuilder.appendStyled(proposing, SpanFactory.bold());

            String cancel = context.getString(R.string.transfer_message_cancel_wildcard);
            styledBuilder.appendText(cancel);

            CharSequence composed = styledBuilder;
            ((TextView) inLabel).setText(composed);

            String proposeWc = context.getString(R.string.transfer_confirm_wildcard);
            int visibility = 8;
            View hiddenFreeHit = freeHitButton;
            hiddenFreeHit.setVisibility(visibility);
            confirmMessage.setVisibility(visibility);
            setConfirmText(proposeWc);
        } else {
            view.setTag(Boolean.FALSE);
            String playWildcard = context.getString(R.string.transfer_button_play_wildcard);
            ((TextView) button).setText(playWildcard);

            // Rebuilds the same hit message as the constructor, using the wildcardChip and
            // activeChip passed in to decide on the play hint.
            int deduction = pointsDeduction;
            if (deduction > 0) {
                String prefix = getMessagePrefix();
                String and = context.getString(R.string.transfer_connector_and);

                StringBuilder msgBuilder = new StringBuilder();
                msgBuilder.append(prefix).append(and);

                message = msgBuilder.toString();
                StyledTextBuilder styledBuilder = new StyledTextBuilder(message);
                String deductionText = context.getString(R.string.transfer_message_points_deduction, deduction);
                styledBuilder.appendStyled(deductionText, SpanFactory.bold());
                ChipInfo2.ChipStatus status = wildcardChip.chipStatus;
                if (status == ChipInfo2.ChipStatus.AVAILABLE && activeChip == null) {
                    String playText = context.getString(R.string.transfer_message_wildcard_play);
                    styledBuilder.appendText(playText);
                }

                CharSequence composed = styledBuilder;
                ((TextView) inLabel).setText(composed);

                String confirmText = context.getString(R.string.transfer_confirm_deduction, deduction);
                setConfirmText(confirmText);
            } else {
                StringBuilder msgBuilder = new StringBuilder();
                String prefix = getMessagePrefix();
                msgBuilder.append(prefix);
                msgBuilder.append(".");
                message = msgBuilder.toString();
                ((TextView) inLabel).setText(message);

                setConfirmText("");
            }
            int visibility = 0;
            View visibleFreeHit = freeHitButton;
            visibleFreeHit.setVisibility(visibility);
            confirmMessage.setVisibility(visibility);
        }
        buildTable();
    }

    /**
     * Mirror of toggleWildcard for the free hit. The proposal text goes into confirmMessage, while
     * inLabel and the wildcard button are hidden. Withdrawing sets confirmMessage back to the
     * plain free hit text and shows them again.
     */
    public final void toggleFreeHit(View view) {
        Boolean tag = (Boolean) view.getTag();
        boolean isTagged = tag.booleanValue();

        View inLabel = this.inLabel;
        View wildcardButton = this.wildcardButton;
        TextView confirmMessage = this.confirmMessage;
        TextView freeHitButton = this.freeHitButton;
        Context context = activity;
        if (!isTagged) {
            view.setTag(Boolean.TRUE);
            String cancelFh = context.getString(R.string.transfer_button_cancel_free_hit);
            freeHitButton.setText(cancelFh);

            // Two line breaks separate the prefix from the bold proposal in the same TextView.
            String message = getMessagePrefix() + ".\n\n";

            StyledTextBuilder styledBuilder = new StyledTextBuilder(message);
            String proposing = context.getString(R.string.transfer_message_free_hit_proposing);
            styledBuilder.appendStyled(proposing, SpanFactory.bold());

            String cancel = context.getString(R.string.transfer_message_cancel_free_hit);
            styledBuilder.appendText(cancel);

            CharSequence composed = styledBuilder;
            confirmMessage.setText(composed);

            String proposeFh = context.getString(R.string.transfer_confirm_free_hit);
            int visibility = 8;
            View wildcard = wildcardButton;
            wildcard.setVisibility(visibility);
            inLabel.setVisibility(visibility);
            setConfirmText(proposeFh);
        } else {
            view.setTag(Boolean.FALSE);
            String playFh = context.getString(R.string.transfer_button_play_free_hit);
            freeHitButton.setText(playFh);

            int deduction = pointsDeduction;
            if (deduction > 0) {
                String deductionText = context.getString(R.string.transfer_confirm_deduction, deduction);
                setConfirmText(deductionText);
            } else {
                setConfirmText("");
            }

            String freeHit = context.getString(R.string.transfer_message_free_hit);
            confirmMessage.setText(freeHit);

            int visibility = 0;
            View wildcard2 = wildcardButton;
            wildcard2.setVisibility(visibility);
            inLabel.setVisibility(visibility);
        }
        buildTable();
    }

    /**
     * Clears the table and rebuilds it: a header row, one row per pending transfer, an optional
     * previous-cost row and a total row. pointsSpent must be reset before the rows are added
     * because the cost column adds to it. It is safe to call repeatedly; each call replaces all
     * rows.
     */
    public final void buildTable() {
        TableLayout table = summaryTable;
        table.removeAllViews();
        LinearLayout headerRow = createRowLayout();
        AppUiUtils.applyBackground(headerRow, AppDataStore.surfaceContainerColorRes, 1, false);

        // Header row: IN / COST / OUT
        for (int col = 0; col < 3; col++) {
            TextView cell = new TextView(activity);
            String text;
            if (col == 0) {
                text = activity.getString(R.string.transfer_label_in);
                cell.setText(text);
                cell.setGravity(3);
            } else if (col == 1) {
                text = activity.getString(R.string.transfer_label_cost);
                cell.setText(text);
                cell.setGravity(17);
            } else if (col == 2) {
                text = activity.getString(R.string.transfer_label_out);
                cell.setText(text);
                cell.setGravity(5);
            }
            cell.setTextSize(0, AppDataStore.baseTextSize);
            int pad = AppDataStore.padding;
            cell.setPadding(pad, pad, pad, pad);
            int action = AppDataStore.actionColorRes;
            cell.setTextColor(activity.getColor(action));
            AppUiUtils.applyBackground(cell, 0, 1, true);
            android.graphics.Typeface tf = cell.getTypeface();
            cell.setTypeface(tf, 1);
            LinearLayout.LayoutParams lp = layoutParamsFor(col);
            headerRow.addView(cell, lp);
        }
        table.addView(headerRow);
        pointsSpent = 0;

        // Each pendingCells entry is the outgoing player; gridCells and cellPrices are indexed by
        // that player's position index to find the incoming player and prices.
        int pairCount = activity.pointsPage.transferFragment.pendingCells.size();

        // Example: pointsDeduction 8 with 5 pending transfers gives 8 / 4 = 2, so entries 3 and 4
        // are charged and pointsSpent ends at 8. With either chip tag TRUE, no entry is charged.
        for (int entryIdx = 0; entryIdx < pairCount; entryIdx++) {
            CellData outPlayer = (CellData) activity.pointsPage.transferFragment.pendingCells.get(entryIdx);
            int typeIdx = AppUiUtils.toPositionIndex(outPlayer.position);
            CellData inPlayer = (CellData) activity.pointsPage.transferFragment.gridCells.get(typeIdx);
            // Only the last pointsDeduction / 4 transfers cost points, and none while a chip is proposed
            boolean charged = !((Boolean) wildcardButton.getTag()).booleanValue()
                    && !((Boolean) freeHitButton.getTag()).booleanValue()
                    && entryIdx >= pairCount - pointsDeduction / 4;

            int[] prices = (int[]) activity.pointsPage.transferFragment.cellPrices.get(typeIdx);
            // prices[1] is shown as the outgoing player's sell price in column 2.
            String sellPriceStr = String.valueOf(prices[1]);
            String sellPrice = AppUiUtils.insertDecimalPoint(sellPriceStr, true, true);
            LinearLayout row = createRowLayout();
            int rowHeight = AppDataStore.iconSize;
            row.setMinimumHeight(rowHeight);
            AppUiUtils.applyBackground(row, 0, 2, false);

            for (int col = 0; col < 3; col++) {
                TextView costCell = new TextView(activity);
                costCell.setLayoutParams(layoutParamsFor(col));
                // Row text is drawn at 90% of the base size.
                costCell.setTextSize(0, AppDataStore.baseTextSize * 0.9F);
                int pad = AppDataStore.padding;
                costCell.setPadding(pad, 0, pad, 0);
                int action = AppDataStore.actionColorRes;
                costCell.setTextColor(activity.getColor(action));
                costCell.setGravity(17);

                // A failure while building a cell's JSON or binding it is only printed; the cell
                // is still added, possibly without text.
                try {
                    if (col == 0) {
                        JSONObject playerJson = new JSONObject();
                        playerJson.put("web_name", inPlayer.webName.toString());
                        playerJson.put("element_type", inPlayer.elementType);
                        playerJson.put("team", inPlayer.teamId);

                        String priceText = String.valueOf(inPlayer.price);
                        String inPrice = AppUiUtils.insertDecimalPoint(priceText, true, true);
                        TransferHistoryView.bindPlayerCell(costCell, playerJson, inPrice, AppDataStore.positiveTextColorRes, true, 1.0f, true);
                        // Names are limited to two lines so the row height stays close to
                        // iconSize.
                        costCell.setMaxLines(2);
                    } else if (col == 1) {
                        if (charged) {
                            pointsSpent += 4;
                            String changeText = activity.getString(R.string.transfer_label_points_value, Integer.valueOf(4));
                            costCell.setText(changeText);
                            costCell.setTextColor(activity.getColor(AppDataStore.negativeTextColorRes));
                        } else {
                            String changeText = activity.getString(R.string.transfer_label_points_value, Integer.valueOf(0));
                            costCell.setText(changeText);
                            costCell.setTextColor(activity.getColor(AppDataStore.positiveTextColorRes));
                        }
                    } else if (col == 2) {
                        JSONObject outJson = new JSONObject();
                        outJson.put("web_name", outPlayer.webName.toString());
                        outJson.put("element_type", outPlayer.elementType);
                        outJson.put("team", outPlayer.teamId);

                        TransferHistoryView.bindPlayerCell(costCell, outJson, sellPrice, AppDataStore.negativeTextColorRes, false, 1.0f, true);
                        costCell.setMaxLines(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                row.addView(costCell);
            }
            table.addView(row);
        }
        // The tags are re-read after the loop; both are Booleans set by the constructor or the
        // toggles.
        boolean isWildcard = (Boolean) wildcardButton.getTag();
        boolean isFreeHit = (Boolean) freeHitButton.getTag();
        int previous = 0;
        boolean hasDiscount = false;
        // The previous-cost row appears only with no chip proposed and a positive getPreviousCost.
        // Example: deduction 12 with two transfers gives a previous row of 4 and a total of 12.
        if (!isWildcard && !isFreeHit) {
            previous = getPreviousCost();
            if (previous > 0) {
                hasDiscount = true;
            }
        }
        if (hasDiscount) {
            String prevLabel = activity.getString(R.string.transfer_label_previous_cost);
            addSummaryRow(previous, prevLabel, true);
        }
        // The total is 0 while a chip is proposed, otherwise the full pointsDeduction. It is shown
        // in the negative colour only when positive.
        int totalCost = (isWildcard || isFreeHit) ? 0 : pointsDeduction;
        boolean totalIsDeduction = totalCost > 0;
        String totalLabel = activity.getString(R.string.transfer_label_total_cost);
        addSummaryRow(totalCost, totalLabel, totalIsDeduction);
    }

    /**
     * Logs a transfer_chip_suggestion analytics event with the given choice string and the current
     * hit.
     */
    public final void sendChipChoice(String choice) {
        Bundle bundle = new Bundle();
        bundle.putString("choice", choice);
        int pointsDeduction = this.pointsDeduction;
        bundle.putInt("points_deducted", pointsDeduction);
        AppDataStore.logAnalyticsEvent(bundle, "transfer_chip_suggestion");
    }

    /**
     * Picks the icon by identity of the button: WILDCARD, FREE_HIT, or NONE for any other button.
     * Enabled buttons get a colorOnPrimary tint, disabled ones the outline colour. Then the
     * enabled state is applied.
     */
    public final void setChipButtonState(Button button, boolean enabled) {
        ChipInfo2.ChipName chipName = ChipInfo2.ChipName.NONE;
        if (button == wildcardButton) {
            chipName = ChipInfo2.ChipName.WILDCARD;
        } else if (button == freeHitButton) {
            chipName = ChipInfo2.ChipName.FREE_HIT;
        }

        int iconRes = AppUiUtils.getChipIconRes(chipName);
        Context context = activity;
        int tintColor;
        if (enabled) {
            tintColor = MaterialColors.getColor(context, R.attr.colorOnPrimary, "Helper.getAttrColor");
        } else {
            int disabled = AppDataStore.outlineColorRes;
            tintColor = context.getColor(disabled);
        }

        Drawable drawable = context.getDrawable(iconRes);
        // mutate gives this button its own drawable state, so tinting does not change other users
        // of the same drawable resource.
        Drawable icon = drawable.mutate();

        icon.setTint(tintColor);
        AppDataStore instance = AppDataStore.instance;
        // setCompoundDrawables uses the drawable's existing bounds, so a square bound of
        // getScaledHeight is set first; the icon is placed at the start (left) of the text.
        icon.setBounds(0, 0, instance.getScaledHeight(), instance.getScaledHeight());

        button.setCompoundDrawables(icon, null, null, null);

        button.setEnabled(enabled);
    }

    /**
     * Passes [wildcard tag, free hit tag] to the task. THREAD_POOL_EXECUTOR lets it run alongside
     * other AsyncTasks instead of queuing behind them on the serial executor.
     */
    public final void runPriceCheck() {
        ConfirmTransfersTask task = new ConfirmTransfersTask(this);
        Boolean[] argArray = new Boolean[2];
        Boolean wildcardState = (Boolean) wildcardButton.getTag();
        argArray[0] = wildcardState;
        Boolean freeHitState = (Boolean) freeHitButton.getTag();
        argArray[1] = freeHitState;
        AsyncTask asyncTask = task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, argArray);
        priceCheckTask = asyncTask;
    }

    /**
     * If the activity is finishing or destroyed nothing happens, and sVerifying keeps its value.
     * Otherwise it clears the flag and shows a dialog that cannot be cancelled, with only an OK
     * button (-1, BUTTON_POSITIVE).
     */
    public static void showVerifyFailed(ActivityMain ctx) {
        if (!ctx.isFinishing() && !ctx.isDestroyed()) {
            sVerifying = false;
            AppDialog dialog = new DialogBuilder(ctx).create();
            dialog.setCancelable(false);
            dialog.setTitle(ctx.getString(R.string.transfer_dialog_verify_failed_title));
            dialog.setMessage(ctx.getString(R.string.transfer_dialog_verify_failed_message));
            dialog.setButton(-1, dialog.getContext().getString(R.string.common_button_ok), new VerifyFailedListener(ctx, (byte) 2));
            AppDataStore instance = AppDataStore.instance;
            instance.showDialog(dialog);
        }
    }

}
