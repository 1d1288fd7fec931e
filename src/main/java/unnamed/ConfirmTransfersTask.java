/*
 * Submits the user's pending transfers and chip choice to the API off the main thread, then
 * refetches the team to check that the server really applied them. onPreExecute shows a progress
 * dialog. doInBackground posts the transfer list and, on HTTP success, checks the refetched picks
 * with fetchPicks, filterUnapplied and isChipActive, resubmitting any unapplied remainder once
 * through retryVerify. The outcome reaches onPostExecute only through the shared fields succeeded,
 * exceptionOccurred, httpCode, errorBody, hasUnapplied and verifyState. These fields drive the
 * error dialog, snackbars, analytics events and closing the confirm screen. A diagnostic report
 * goes to ErrorReporter only when the first check failed and the retry did not fix it.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Bundle;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.lifecycle.Lifecycle;

public final class ConfirmTransfersTask extends AsyncTask<Boolean, Void, Void> {

    /**
     * Supplies the activity, the transfer grid data read in doInBackground and the wildcard and
     * free hit buttons read in onPostExecute.
     */
    public final TransferConfirmView owner;

    /**
     * Created in onPreExecute; onPostExecute calls isShowing on it without a null check.
     */
    public AppDialog progressDialog;
    /**
     * Set when building or posting the request throws; onPostExecute resets it and shows a
     * connection error dialog instead of any result.
     */
    public boolean exceptionOccurred = false;
    /**
     * Mirrors HTTP success of the first submit only; httpCode and errorBody are filled only when
     * it is false.
     */
    public boolean succeeded = false;
    public String errorBody;
    public int httpCode;

    /**
     * Becomes true when the first check finds a missing transfer or chip; only a successful retry
     * clears it, and while true onPostExecute shows the verify-failed dialog instead of the
     * success path.
     */
    public boolean hasUnapplied = false;

    /**
     * Moves from "unverified" to "verified" or "failed"; it stays "unverified" when the check is
     * skipped (cancelled, refetch failed, early exception) and is logged as verify_state.
     */
    public String verifyState = "unverified";

    /**
     * Short reason code such as "timeout", "http_401" or "incomplete", read by callers whenever
     * fetchPicks returns null.
     */
    public String fetchError = null;
    public ConfirmTransfersTask(TransferConfirmView owner) {
        this.owner = owner;
    }

    /** Fetches the current picks; returns null on failure and leaves the reason in {@link #fetchError}. */
    public final String fetchPicks() {
        // Cleared first so a reason left over from the first check cannot leak into the retry's
        // result.
        fetchError = null;
        String json = null;
        try {
            // Blocking Retrofit call, so this method must only run on a background thread.
            retrofit2.Response fetchResponse = AppDataStore.instance.getApiService().getMyTeamDetails(AppDataStore.instance.getAccessToken(), AppDataStore.instance.getManagerId()).execute();
            if (!fetchResponse.isSuccessful()) {
                fetchError = "http_" + fetchResponse.code();
            } else if (fetchResponse.body() != null) {
                json = ((ResponseBody) fetchResponse.body()).string();
            } else {
                fetchError = "empty_body";
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The order matters: SocketTimeoutException, UnknownHostException, SSLException and
            // ConnectException are all IOException subclasses, so they must be tested before the
            // generic "io" case; non-IO failures become e.g. "exception_IllegalStateException".
            fetchError = e instanceof SocketTimeoutException ? "timeout"
                    : e instanceof UnknownHostException ? "dns"
                    : e instanceof SSLException ? "ssl"
                    : e instanceof ConnectException ? "connect"
                    : e instanceof IOException ? "io" : "exception_".concat(e.getClass().getSimpleName());
        }
        if (json != null) {
            try {
                JSONObject o = new JSONObject(json);
                // Rejects a body without a non-empty picks array or a chips array, because
                // filterUnapplied and isChipActive call length() on both without null checks.
                if (o.optJSONArray("picks") != null && o.optJSONArray("picks").length() != 0 && o.optJSONArray("chips") != null) {
                    return json;
                }
                fetchError = "incomplete";
            } catch (Exception e) {
                e.printStackTrace();
                fetchError = "parse";
            }
            // A body that arrived but was unusable still yields null, with "incomplete" or "parse"
            // as the reason.
            return null;
        }
        // Fallback so a null result is never paired with a null reason.
        if (fetchError == null) {
            fetchError = "fetch";
        }
        return null;
    }

    @Override
    public final void onPreExecute() {
        // Runs on the main thread before doInBackground, so the dialog is up before the network
        // work starts.
        progressDialog = AppDataStore.showProgressDialog(owner.activity, 0);
    }

    @Override
    public final Void doInBackground(Boolean... values) {
        JSONArray oldPicks = new JSONArray();
        String chipAppliedByUs = null;
        try {
            Boolean wildcard = values[0];
            Boolean freeHit = values[1];
            ChipInfo2 activeChip = AppDataStore.instance.getActiveChip();
            // Wildcard wins over free hit, and a chip the store already reports as active is sent
            // again; e.g. wildcard=false, freeHit=true and no active chip gives "freehit".
            if (wildcard || (activeChip != null && activeChip.chipName == ChipInfo2.ChipName.WILDCARD)) {
                chipAppliedByUs = "wildcard";
            } else if (freeHit || (activeChip != null && activeChip.chipName == ChipInfo2.ChipName.FREE_HIT)) {
                chipAppliedByUs = "freehit";
            }
            JSONObject json = new JSONObject();
            // When chipAppliedByUs is null, org.json's put with a null value drops the key, so no
            // chip field is sent.
            json.put("entry", AppDataStore.instance.getManagerId())
                .put("event", AppDataStore.instance.getNextEventId())
                .put("chip", chipAppliedByUs);
            // Each original cell is paired with current cells by slot, and slots still empty (element
            // -1, sold but not replaced) are never sent. prices must be index-aligned with originalCells; entry [1] of each int[]
            // is the selling price.
            for (int i = 0; i < owner.activity.pointsPage.transferFragment.gridCells.size(); i++) {
                CellData originalCellData = (CellData) owner.activity.pointsPage.transferFragment.gridCells.get(i);
                for (Object cell : owner.activity.pointsPage.transferFragment.pendingCells) {
                    CellData cellData = (CellData) cell;
                    // Example: original slot 3 holds element 10 and pending slot 3 holds element
                    // 25, giving one transfer with element_in 10 and element_out 25; an unchanged
                    // slot adds nothing.
                    if (originalCellData.elementId != -1 && originalCellData.position == cellData.position && originalCellData.elementId != cellData.elementId) {
                        JSONObject transfer = new JSONObject();
                        transfer.put("element_in", originalCellData.elementId)
                                .put("element_out", cellData.elementId)
                                .put("purchase_price", String.valueOf(originalCellData.purchasePrice))
                                .put("selling_price", String.valueOf(((int[]) owner.activity.pointsPage.transferFragment.cellPrices.get(i))[1]));
                        // oldPicks keeps every sent transfer; both verification passes compare the
                        // refetched team against this full list.
                        oldPicks.put(transfer);
                    }
                }
            }
            json.put("transfers", oldPicks);
            final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, json.toString());
            // Blocking submit; its response decides whether verification runs at all.
            retrofit2.Response response = AppDataStore.instance.getApiService().submitTransfers(AppDataStore.instance.getAccessToken(), body).execute();
            succeeded = response.isSuccessful();
            // The OR means this task only ever sets the shared static flag and never clears it.
            TransferConfirmView.sLoading |= succeeded;
            if (!succeeded) {
                httpCode = response.code();
                // A failure to read the error body is swallowed so httpCode is still reported.
                try {
                    if (response.errorBody() != null) {
                        errorBody = response.errorBody().string();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // The exception is kept in the store, and returning here skips verification entirely.
            AppDataStore.instance.lastError = e;
            e.printStackTrace();
            exceptionOccurred = true;
            return null;
        }

        if (succeeded) {
            StringBuilder firstAttemptDetail = null;
            // Stays "error" when retryVerify throws or is never reached after the first check
            // failed; the finally block reports that value.
            String retrySegment = "error";
            try {
                // Checked before the second network call so a cancelled task does no more
                // requests.
                if (isCancelled()) {
                    logSkipped(oldPicks.length(), "cancelled", chipAppliedByUs);
                    return null;
                }

                String fetchedPicksJson = fetchPicks();
                if (fetchedPicksJson == null) {
                    // The analytics reason comes from fetchPicks, e.g. "timeout" or "incomplete".
                    logSkipped(oldPicks.length(), fetchError, chipAppliedByUs);
                    return null;
                }
                JSONObject fetchedPicksObj = new JSONObject(fetchedPicksJson);
                JSONArray unapplied = filterUnapplied(oldPicks, fetchedPicksObj);
                // isChipActive returns true when no chip was sent, so chipMissing is then always
                // false.
                boolean chipActive = isChipActive(chipAppliedByUs, fetchedPicksObj);
                boolean chipMissing = !chipActive;

                // Only a full match stores the refetched team and marks the result verified;
                // nothing is reported on this path.
                if (unapplied.length() == 0 && chipActive) {
                    verifyState = "verified";
                    try {
                        AppDataStore.instance.setMyTeam(fetchedPicksJson, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }
                hasUnapplied = true;
                // Static flag shared with TransferConfirmView; retryVerify clears it only when the
                // retry fixes everything.
                TransferConfirmView.sVerifying = true;
                verifyState = "failed";
                // Example report text: "sent=2 chip=null chipMissing=false unapplied=1 [in=10
                // out=25]".
                firstAttemptDetail = new StringBuilder()
                        .append("sent=")
                        .append(oldPicks.length())
                        .append(" chip=").append(chipAppliedByUs)
                        .append(" chipMissing=").append(chipMissing)
                        .append(" unapplied=").append(unapplied.length())
                        .append(" [").append(describeUnapplied(unapplied)).append("]");
                // retryVerify appends its own details to the same builder and returns "cancelled",
                // "unknown", "fixed" or "unfixed", or throws.
                retrySegment = retryVerify(chipAppliedByUs, oldPicks, unapplied, chipMissing, firstAttemptDetail);
            } catch (Exception e) {
                e.printStackTrace();
                // An exception before the first comparison completed is logged only as a skipped
                // check with reason "exception" and produces no report.
                if (firstAttemptDetail == null) {
                    e.toString();
                    logSkipped(oldPicks.length(), "exception", chipAppliedByUs);
                    return null;
                }
                // An exception after the first check failed is added to the report, and
                // retrySegment keeps "error".
                firstAttemptDetail.append(" exception=").append(e);
            } finally {
                // Report once the first attempt failed, unless the retry fixed it
                if (firstAttemptDetail != null) {
                    firstAttemptDetail.append(" outcome=").append(retrySegment);
                    if (!"fixed".equals(retrySegment)) {
                        ErrorReporter.instance().recordExceptionIfNew(new Exception("transfer verification " + firstAttemptDetail));
                    }
                }
            }
        }

        return null;
    }

    /**
     * Resends only the unapplied transfers with the same chip, then refetches and compares against
     * the full oldPicks list rather than the resent subset. A JSONException from parsing the
     * refetched body escapes through the finally block to doInBackground's catch.
     */
    public final String retryVerify(String chipAppliedByUs, JSONArray oldPicks, JSONArray unapplied, boolean chipMissing, StringBuilder diagnostic) throws JSONException {
        if (isCancelled()) {
            return "cancelled";
        }
        logRetry("confirm_transfers_verify_retry", chipAppliedByUs, unapplied, chipMissing, oldPicks.length());
        // Stays 0 when the request throws before any response, and is logged as 0.
        int retryHttpCode = 0;
        try {
            JSONObject retryJson = new JSONObject();
            retryJson.put("entry", AppDataStore.instance.getManagerId())
                    .put("event", AppDataStore.instance.getNextEventId())
                    .put("chip", chipAppliedByUs)
                    .put("transfers", unapplied);
            final MediaType json = MediaType.parse("application/json; charset=utf-8");
            RequestBody retryBody = RequestBody.create(json, retryJson.toString());
            retrofit2.Response retryResponse = AppDataStore.instance.getApiService()
                    .submitTransfers(AppDataStore.instance.getAccessToken(), retryBody).execute();
            retryHttpCode = retryResponse.code();
            diagnostic.append(" retryHttp=").append(retryHttpCode);
            if (!retryResponse.isSuccessful()) {
                String retryErrorBody = null;
                try {
                    if (retryResponse.errorBody() != null) {
                        retryErrorBody = retryResponse.errorBody().string();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                diagnostic.append(" retryError=").append(retryErrorBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
            diagnostic.append(" retryException=").append(e);
        }

        String outcome = "error";
        try {
            // fetchPicks resets fetchError, so afterFetchFailed shows the retry's own reason.
            String fetchedRetryJson = fetchPicks();
            if (fetchedRetryJson == null) {
                diagnostic.append(" afterFetchFailed=").append(fetchError);
                // "unknown" because without a refetch there is no way to tell whether the retry
                // worked.
                outcome = "unknown";
            } else {
                JSONObject fetchedRetryObj = new JSONObject(fetchedRetryJson);
                JSONArray stillUnapplied = filterUnapplied(oldPicks, fetchedRetryObj);
                boolean stillChipActive = isChipActive(chipAppliedByUs, fetchedRetryObj);
                boolean stillChipMissing = !stillChipActive;
                diagnostic.append(" afterUnapplied=").append(stillUnapplied.length())
                        .append(" [").append(describeUnapplied(stillUnapplied)).append("]")
                        .append(" afterChipMissing=").append(stillChipMissing);

                if (stillUnapplied.length() == 0 && stillChipActive) {
                    // Clearing both flags lets onPostExecute take the success path as if the first
                    // check had passed.
                    hasUnapplied = false;
                    TransferConfirmView.sVerifying = false;
                    verifyState = "verified";
                    outcome = "fixed";
                } else {
                    logRetry("confirm_transfers_verify_failed", chipAppliedByUs, stillUnapplied, stillChipMissing, oldPicks.length());
                    outcome = "unfixed";
                }
                // The refetched team is stored whether or not the retry fixed it, so the app shows
                // the server's actual picks.
                try {
                    AppDataStore.instance.setMyTeam(fetchedRetryJson, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            // Runs even when parsing throws, logging the first check's chipMissing and the number
            // of resent transfers, not the number still missing.
            logRetryResult(chipMissing, retryHttpCode, chipAppliedByUs, oldPicks.length(), outcome, unapplied.length());
        }
        return outcome;
    }

    /**
     * Logs counts and the chip for a retry event; callers pass "confirm_transfers_verify_retry"
     * before resending and "confirm_transfers_verify_failed" after an unfixed retry.
     */
    public static void logRetry(String eventName, String chipAppliedByUs, JSONArray unapplied, boolean chipMissing, int sent) {
        describeUnapplied(unapplied);
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putInt("sent", sent);
        analyticsBundle.putInt("unapplied", unapplied.length());
        analyticsBundle.putBoolean("chip_missing", chipMissing);
        if (chipAppliedByUs != null) {
            analyticsBundle.putString("chip", chipAppliedByUs);
        }
        AppDataStore.logAnalyticsEvent(analyticsBundle, eventName);
    }

    /**
     * Logs a verification that never compared anything; a null reason is logged as "unknown".
     */
    public static void logSkipped(int sent, String reason, String chipAppliedByUs) {
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString("reason", reason != null ? reason : "unknown");
        analyticsBundle.putInt("sent", sent);
        if (chipAppliedByUs != null) {
            analyticsBundle.putString("chip", chipAppliedByUs);
        }
        AppDataStore.logAnalyticsEvent(analyticsBundle, "confirm_transfers_verify_skipped");
    }

    /**
     * Builds a short text for reports, e.g. "in=10 out=25, in=11 out=null"; entries that are not
     * objects are skipped and a missing element_in shows as -1.
     */
    public static String describeUnapplied(JSONArray unapplied) {
        StringBuilder outcome = new StringBuilder();
        for (int i = 0; i < unapplied.length(); i++) {
            JSONObject transfer = unapplied.optJSONObject(i);
            if (transfer == null) continue;
            if (outcome.length() > 0) {
                outcome.append(", ");
            }
            outcome.append("in=").append(transfer.optInt("element_in", -1))
                    .append(" out=").append(transfer.isNull("element_out") ? "null" : transfer.optString("element_out"));
        }
        return outcome.toString();
    }

    /** A transfer counts as unapplied when its incoming player is missing from the picks or its outgoing player is still there. */
    public static JSONArray filterUnapplied(JSONArray oldPicks, JSONObject fetchedPicksObj) {
        JSONArray unapplied = new JSONArray();
        // Non-null here because fetchPicks only returns bodies with a non-empty picks array.
        JSONArray fetchedPicks = fetchedPicksObj.optJSONArray("picks");
        for (int i = 0; i < oldPicks.length(); i++) {
            JSONObject transfer = oldPicks.optJSONObject(i);
            if (transfer == null) continue;
            int elementIn = transfer.optInt("element_in", -1);
            // A JSON null or missing element_out becomes -1, which turns off the outgoing check
            // for that transfer.
            int elementOut = transfer.isNull("element_out")
                    ? -1
                    : transfer.optInt("element_out", -1);
            boolean inApplied = false;
            boolean outApplied = false;
            for (int j = 0; j < fetchedPicks.length(); j++) {
                JSONObject pick = fetchedPicks.optJSONObject(j);
                if (pick == null) continue;
                int element = pick.optInt("element", -1);
                if (element == elementIn) inApplied = true;
                if (elementOut != -1 && element == elementOut) outApplied = true;
            }
            // Example: transfer in=10 out=25 with picks holding 10 and 25 is unapplied because 25
            // is still there; picks holding 10 but not 25 count as applied.
            if (!inApplied || outApplied) {
                unapplied.put(transfer);
            }
        }
        return unapplied;
    }

    /**
     * Returns true when no chip was sent; otherwise it needs a chips entry whose name matches the
     * sent chip ignoring case and whose status_for_entry is "active". The chips array must exist,
     * which fetchPicks guarantees.
     */
    public static boolean isChipActive(String chipAppliedByUs, JSONObject fetchedPicksObj) {
        if (chipAppliedByUs == null) {
            return true;
        }
        JSONArray activeChips = fetchedPicksObj.optJSONArray("chips");
        for (int i = 0; i < activeChips.length(); i++) {
            JSONObject chip = activeChips.optJSONObject(i);
            if (chip != null
                    && chipAppliedByUs.equalsIgnoreCase(chip.optString("name"))
                    && "active".equalsIgnoreCase(chip.optString("status_for_entry"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * "retried" holds how many transfers were resent and chip_missing the first check's state;
     * http is 0 when the resend got no response.
     */
    public static void logRetryResult(boolean firstChipMissing, int retryHttpCode, String chipAppliedByUs, int sent, String outcome, int remaining) {
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putInt("http", retryHttpCode);
        analyticsBundle.putInt("sent", sent);
        analyticsBundle.putInt("retried", remaining);
        analyticsBundle.putBoolean("chip_missing", firstChipMissing);
        analyticsBundle.putString("outcome", outcome);
        if (chipAppliedByUs != null) {
            analyticsBundle.putString("chip", chipAppliedByUs);
        }
        AppDataStore.logAnalyticsEvent(analyticsBundle, "confirm_transfers_verify_retry_result");
    }

    @Override
    public final void onPostExecute(Void result) {
        final ActivityMain activity = owner.activity;
        // Leaves without touching the UI when the activity is gone or the owner's price check task
        // was cancelled; the progress dialog is then not dismissed here.
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || (owner.priceCheckTask != null && owner.priceCheckTask.isCancelled())) {
            return;
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (exceptionOccurred) {
            exceptionOccurred = false;
            // The button of this dialog (type 15) closes the confirm screen with all flags false;
            // setCancelable(false) means only that button dismisses it.
            AppDataStore.instance.createConnectionErrorDialog(activity, new DialogClickListener2(this, (byte) 15)).setCancelable(false);
            return;
        }
        if (succeeded) {
            Bundle analyticsBundle = new Bundle();
            analyticsBundle.putString("verify_state", verifyState);
            AppDataStore.logAnalyticsEvent(analyticsBundle, "confirm_transfers");
            // A successful submit whose check still shows missing transfers does not close the
            // screen and shows no success message.
            if (!hasUnapplied) {
                // The interstitial ad is shown only when no review prompt was shown.
                final boolean reviewShown = AppDataStore.requestAppReview(activity);
                if (!reviewShown) {
                    AdManager.getInstance().showInterstitial(activity);
                }
                AppDataStore.instance.showSnackbarWithoutAction(activity, activity.getString(R.string.transfer_message_success), 0, false);
                // The button tags must hold Booleans; the flags passed on are (success, wildcard,
                // free hit), with wildcard checked first.
                if (((boolean) owner.wildcardButton.getTag())) {
                    activity.closeTransferConfirm(true, true, false);
                } else if (((boolean) owner.freeHitButton.getTag())) {
                    activity.closeTransferConfirm(true, false, true);
                } else {
                    activity.closeTransferConfirm(true, false, false);
                }
            } else {
                // The verify-failed dialog appears only while the activity is resumed; otherwise
                // nothing is shown.
                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    TransferConfirmView.showVerifyFailed(activity);
                }
            }
        } else {
            Bundle analyticsBundle = new Bundle();
            analyticsBundle.putInt("http", httpCode);
            String message = null;
            String code = null;
            try {
                // A missing body jumps to the catch, which shows the generic confirm-failed
                // message.
                if (errorBody == null) throw new Exception();
                JSONObject errorObj = new JSONObject(errorBody);
                // Prefers the non_field_errors array and otherwise reads the array under "code",
                // taking its first element as an object.
                String token = errorObj.has("non_field_errors") ? "non_field_errors" : "code";
                JSONArray jsonArray = errorObj.optJSONArray(token);
                JSONObject jsonObject = null;
                if (jsonArray != null) {
                    jsonObject = jsonArray.optJSONObject(0);
                }
                if (jsonObject == null || jsonObject.length() == 0) throw new Exception();
                String apiCode = jsonObject.optString("code", null);
                if (apiCode != null && !apiCode.isEmpty()) {
                    // Codes are cut to 90 characters for analytics, e.g. a 120-character code
                    // keeps its first 90.
                    code = apiCode.length() > 90 ? apiCode.substring(0, 90) : apiCode;
                    analyticsBundle.putString("code", code);
                }
                // The transfer cap code gets a localized message; any other code shows the
                // server's message text, which optString gives as "" when absent.
                if (jsonObject.optString("code").equalsIgnoreCase("transfer_cap_exceeded")) {
                    AppDataStore.instance.showSnackbarWithoutAction(activity, activity.getString(R.string.transfer_error_over_limit), 0, true);
                } else {
                    message = jsonObject.optString("message");
                    AppDataStore.instance.showSnackbarWithoutAction(activity, message, 0, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppDataStore.instance.showSnackbarWithoutAction(activity, activity.getString(R.string.transfer_error_confirm_failed), 0, true);
            }
            // Logged on every failure branch, with the HTTP code and, when parsed, the API code.
            AppDataStore.logAnalyticsEvent(analyticsBundle, "confirm_transfers_error");
        }
    }
}
