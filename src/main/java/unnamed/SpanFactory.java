package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Two kinds of spans. Text spans for styled labels (relative size, colour, bold), each making a
 * new span object for every range it styles. And the trace of
 * an account flow (login, register, change password): each flow is one span whose steps, answers
 * and errors go to the crash reporter's log, so a failed flow shows how far it got.
 */
public final class SpanFactory {
    // The flow being traced, e.g. "register".
    public static volatile String currentSpan = "";
    // What the analytics of a failed login or register report: the flow, its last step and the
    // failure code, and the server's last error text (read as errorMessage or lastError).
    public static volatile String diagnosticFlow = "";
    public static volatile String diagnosticStep = "";
    public static volatile String diagnosticCode = "";
    public static volatile String errorMessage = "";
    public static volatile String lastError = "";

    private SpanFactory() {
    }

    public static CustomSpan relativeSize(float proportion) {
        return new CustomSpan(() -> new RelativeSizeSpan(proportion));
    }

    public static CustomSpan foregroundColor(int color) {
        return new CustomSpan(() -> new ForegroundColorSpan(color));
    }

    /** Marks text that explains itself when tapped: underlined. */
    public static CustomSpan tooltipHint() {
        return new CustomSpan(() -> new UnderlineSpan());
    }

    public static CustomSpan bold() {
        return new CustomSpan(() -> new StyleSpan(Typeface.BOLD));
    }

    /**
     * The muted style of secondary labels: the text's own colour at 60% opacity.
     */
    public static CustomSpan secondaryStyle() {
        return new CustomSpan(() -> new CharacterStyle() {
            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setAlpha(153);
            }
        });
    }

    public static CustomSpan boldSpan() {
        return bold();
    }

    public static CustomSpan newStyleSpan() {
        return bold();
    }

    public static CustomSpan titleSpan() {
        return bold();
    }

    /**
     * The first line of an entry, e.g. an account's name above its email.
     */
    public static CustomSpan primary() {
        return bold();
    }

    public static CustomSpan primarySpan() {
        return primary();
    }

    public static CustomSpan emphasis() {
        return bold();
    }

    public static CustomSpan styleSpan() {
        return bold();
    }

    public static CustomSpan createSpan() {
        return bold();
    }

    /**
     * Small header labels such as a table's currency sign or "Average": the secondary style.
     */
    public static CustomSpan headerStyle() {
        return secondaryStyle();
    }

    public static CustomSpan scaledSpan(float proportion) {
        return relativeSize(proportion);
    }

    public static CustomSpan relativeSizeSpan(float proportion) {
        return relativeSize(proportion);
    }

    public static CustomSpan colorSpan(int color) {
        return foregroundColor(color);
    }

    /**
     * A tappable run of text; the listener is a Runnable or a View.OnClickListener.
     */
    public static CustomSpan clickable(Object listener) {
        return new CustomSpan(() -> new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener instanceof View.OnClickListener) {
                    ((View.OnClickListener) listener).onClick(widget);
                } else if (listener instanceof Runnable) {
                    ((Runnable) listener).run();
                }
            }
        });
    }

    public static void startSpan(String name) {
        currentSpan = name;
        diagnosticFlow = name;
        diagnosticStep = "";
        StartupLogger.getInstance().log("flow " + name + " started");
    }

    /**
     * Puts back the flow, step and code saved before a nested flow (the silent re-login of an
     * expired session), so the analytics still describe the outer one.
     */
    public static void restoreSnapshot(String[] snapshot) {
        diagnosticFlow = snapshot[0];
        diagnosticStep = snapshot[1];
        diagnosticCode = snapshot[2];
    }

    public static void logEvent(String step) {
        diagnosticStep = step;
        StartupLogger.getInstance().log("flow " + currentSpan + " step " + step);
    }

    /**
     * Records the answer to the last step; a failed answer is reported as an error of the flow.
     * labels names the steps whose failure the user is shown.
     */
    public static void endSpan(retrofit2.Response response, JSONArray labels) {
        if (response == null) {
            recordError("no response", null);
            return;
        }
        int code = response.code();
        StartupLogger.getInstance().log("flow " + currentSpan + " answered http " + code);
        if (code >= 400) {
            recordHttpError(code, labels == null ? "" : labels.toString());
        }
    }

    /**
     * The entries of the flow that are steps with one of the given ids.
     */
    public static JSONArray selectLabels(JSONArray flow, String... ids) {
        JSONArray selected = new JSONArray();
        if (flow == null) {
            return selected;
        }
        for (int i = 0; i < flow.length(); i++) {
            Object entry = flow.opt(i);
            String id = entry instanceof JSONObject ? ((JSONObject) entry).optString("id") : String.valueOf(entry);
            for (String wanted : ids) {
                if (wanted.equals(id)) {
                    selected.put(id);
                }
            }
        }
        return selected;
    }

    public static void recordError(String message, Throwable error) {
        StartupLogger.getInstance().recordException(new Exception("flow " + currentSpan + ": " + message, error));
    }

    public static void recordHttpError(int code, String body) {
        recordError("http " + code + " " + body, null);
    }

    /**
     * The text cut to at most max characters.
     */
    public static String limit(int max, String text) {
        return text == null || text.length() <= max ? text : text.substring(0, max);
    }

    /**
     * The message of an error body, "" when it has none.
     */
    public static String extractMessage(JSONObject body) {
        return body == null ? "" : body.optString("message");
    }

    /**
     * The error text of a flow answer: its description, else its error code, else its message.
     */
    public static String extractError(JSONObject body) {
        if (body == null) {
            return "";
        }
        String error = body.optString("error_description");
        if (error.isEmpty()) {
            error = body.optString("error");
        }
        return error.isEmpty() ? body.optString("message") : error;
    }

    /**
     * Whether a flow answer asks for a second factor (a code sent by email).
     */
    public static boolean isTwoFactor(String payload) {
        return payload != null && (payload.contains("VERIFY") || payload.contains("passcode"));
    }

    /**
     * Whether the flow has a node with this id.
     */
    public static boolean flowContains(JSONArray flow, String nodeId) {
        for (int i = 0; flow != null && i < flow.length(); i++) {
            Object node = flow.opt(i);
            if (node instanceof JSONObject && nodeId.equals(((JSONObject) node).optString("id"))) {
                return true;
            }
        }
        return false;
    }

    public static void logUnhandled(String payload, JSONObject node) {
        recordError("unhandled node " + describeNode(node) + ": " + limit(200, payload), null);
    }

    /**
     * A short text of a flow node: its id, else its keys.
     */
    public static String describeNode(JSONObject node) {
        if (node == null) {
            return "null";
        }
        String id = node.optString("id");
        if (!id.isEmpty()) {
            return id;
        }
        JSONArray names = node.names();
        return names == null ? "{}" : names.toString();
    }
}
