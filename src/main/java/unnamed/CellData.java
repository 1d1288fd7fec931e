package unnamed;

import java.io.Serializable;

/**
 * One cell of the squad grid: the player it holds, his team and position, prices, flags and
 * the texts drawn under the shirt. Cells are Java-serialized into the long widget's preferences,
 * so every field is a plain value.
 */
public class CellData implements Serializable {
    private static final long serialVersionUID = 1L;

    // Place in the grid or squad. Negative values (or slot -1) mean no place.
    public int cellIndex;
    public int cellNumber;
    public int cellKey;
    public int position;
    public int slot;

    // The player.
    public int playerId = -1;
    public int elementId;
    public int id;
    public int element;
    public int playertype;
    public int elementType;
    public int teamId;
    public int teamid;
    public int team;
    public int eventId;
    public String name;
    public String webName;

    // Prices in tenths of a million.
    public int price;
    public int cost;
    public int baseCost;
    public int priceStart;
    public int priceEnd;
    public int purchasePrice;
    public int sellingPrice;

    // Game state.
    public int points;
    public int multiplier;
    public int status;
    public int injured;
    public int injuryPercent;
    public int chanceOfPlaying;
    public int sub;
    public int substitution;
    public int dragState;

    // Flags.
    public boolean empty;
    public boolean placeholder;
    public boolean isPlaceholder;
    public boolean captain;
    public boolean isCaptain;
    public boolean viceCaptain;
    public boolean isViceCaptain;
    public boolean selected;
    public boolean isSelected;
    public boolean checked;
    public boolean marked;
    public boolean isBench;
    public boolean isNew;
    public boolean dreamTeam;
    public boolean inDreamTeam;

    // Texts shown with the cell.
    public String caption;
    public String cell;
    public String detail;
    public String infoText;
    public String fixtureText;
    public String costText;
    public CharSequence text1;
    public CharSequence text2;

    /** Copies every field of this cell onto target. */
    public final void copyTo(CellData target) {
        target.cellIndex = cellIndex;
        target.cellNumber = cellNumber;
        target.cellKey = cellKey;
        target.position = position;
        target.slot = slot;
        target.playerId = playerId;
        target.elementId = elementId;
        target.id = id;
        target.element = element;
        target.playertype = playertype;
        target.elementType = elementType;
        target.teamId = teamId;
        target.teamid = teamid;
        target.team = team;
        target.eventId = eventId;
        target.name = name;
        target.webName = webName;
        target.price = price;
        target.cost = cost;
        target.baseCost = baseCost;
        target.priceStart = priceStart;
        target.priceEnd = priceEnd;
        target.purchasePrice = purchasePrice;
        target.sellingPrice = sellingPrice;
        target.points = points;
        target.multiplier = multiplier;
        target.status = status;
        target.injured = injured;
        target.injuryPercent = injuryPercent;
        target.chanceOfPlaying = chanceOfPlaying;
        target.sub = sub;
        target.substitution = substitution;
        target.dragState = dragState;
        target.empty = empty;
        target.placeholder = placeholder;
        target.isPlaceholder = isPlaceholder;
        target.captain = captain;
        target.isCaptain = isCaptain;
        target.viceCaptain = viceCaptain;
        target.isViceCaptain = isViceCaptain;
        target.selected = selected;
        target.isSelected = isSelected;
        target.checked = checked;
        target.marked = marked;
        target.isBench = isBench;
        target.isNew = isNew;
        target.dreamTeam = dreamTeam;
        target.inDreamTeam = inDreamTeam;
        target.caption = caption;
        target.cell = cell;
        target.detail = detail;
        target.infoText = infoText;
        target.fixtureText = fixtureText;
        target.costText = costText;
        target.text1 = text1;
        target.text2 = text2;
    }
}
