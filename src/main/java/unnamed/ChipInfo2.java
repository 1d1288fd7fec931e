/*
 * Models one chip entry read from JSON. fromJson pulls the raw fields with defaults, and the
 * constructor stores them and derives three extra fields: the last played round, a status enum and
 * a chip-kind enum.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChipInfo2 {

    public enum ChipStatus {
        AVAILABLE, UNAVAILABLE, ACTIVE, PLAYED
    }


    public String statusForEntry;
    public JSONArray playedByEntry;
    public String name;
    public int number;
    public int startEvent;
    public int stopEvent;
    public String chipType;
    public boolean isPending;

    public enum ChipName {
        NONE, FREE_HIT, TRIPLE_CAPTAIN, BENCH_BOOST, WILDCARD
    }

    /**
     * Derived once in the constructor from name; it is not recomputed if the public name field is
     * reassigned later.
     */
    public ChipName chipName;
    public int playedGameweek;
    /**
     * Derived once from statusForEntry; reassigning that public field later leaves this value
     * stale.
     */
    public ChipStatus chipStatus;

    public ChipInfo2(String statusForEntry, JSONArray playedByEntry, String name, int number, int startEvent, int stopEvent, String chipType, boolean isPending) {
        this.statusForEntry = statusForEntry;
        this.playedByEntry = playedByEntry;
        this.name = name;
        this.number = number;
        this.startEvent = startEvent;
        this.stopEvent = stopEvent;
        this.chipType = chipType;
        this.isPending = isPending;
        // Takes the last element of playedByEntry, or 0 when the array is empty; for example [3,
        // 19] gives 19. The array must be non-null here, which fromJson ensures.
        this.playedGameweek = playedByEntry.length() > 0 ? playedByEntry.optInt(playedByEntry.length() - 1) : 0;
        // A null status would throw in a string switch. fromJson uses optString, which yields an
        // empty string for a missing key, and that falls to the default UNAVAILABLE.
        switch (statusForEntry) {
            case "active":
                chipStatus = ChipStatus.ACTIVE;
                break;
            case "played":
                chipStatus = ChipStatus.PLAYED;
                break;
            case "available":
                chipStatus = ChipStatus.AVAILABLE;
                break;
            case "unavailable":
                chipStatus = ChipStatus.UNAVAILABLE;
                break;
            default:
                chipStatus = ChipStatus.UNAVAILABLE;
        }

        // The chip kind comes from the name field, which is handed to getChipName as its chipType
        // argument.
        chipName = getChipName(name);
    }

    public static ChipInfo2 fromJson(JSONObject jsonData) {
        JSONArray playedByEntryArray = jsonData.optJSONArray("played_by_entry");
        // A missing or non-array "played_by_entry" becomes an empty array, so the constructor's
        // length check and optInt call cannot hit null.
        playedByEntryArray = playedByEntryArray == null ? new JSONArray() : playedByEntryArray; // Initialize if null
        return new ChipInfo2(
                jsonData.optString("status_for_entry"), // String statusForEntry
                playedByEntryArray,                     // JSONArray playedByEntry
                jsonData.optString("name"),             // String name
                jsonData.optInt("number"),                // int number
                jsonData.optInt("start_event"),           // int startEvent
                jsonData.optInt("stop_event"),            // int stopEvent
                jsonData.optString("chip_type"),        // String chipType
                jsonData.optBoolean("is_pending")       // boolean isPending
        );
    }

    /**
     * Matches four exact lower-case codes; anything else, including null or other casing, gives
     * NONE. For example "3xc" gives TRIPLE_CAPTAIN and "Wildcard" gives NONE.
     */
    public static ChipName getChipName(String chipType) {
        if (chipType == null) return ChipName.NONE;
        switch (chipType) {
            case "wildcard":
                return ChipName.WILDCARD;
            case "freehit":
                return ChipName.FREE_HIT;
            case "bboost":
                return ChipName.BENCH_BOOST;
            case "3xc":
                return ChipName.TRIPLE_CAPTAIN;
            default:
                return ChipName.NONE;
        }
    }
}
