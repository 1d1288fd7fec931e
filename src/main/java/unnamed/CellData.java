package unnamed;

import java.io.Serializable;

/**
 * One cell of the squad grid: the player it holds, his team and position, prices, flags and
 * the texts drawn under the shirt. Cells are Java-serialized into the long widget's preferences,
 * so every field is a plain value.
 */
public class CellData implements Serializable {
    private static final long serialVersionUID = 1L;

    // Place in the grid or squad (grid index; AppUiUtils.toPositionIndex maps it to a squad index).
    public int position;

    // The player: elementId is his element id, -1 for a slot with no player.
    public int elementId = -1;
    // id, eventId and placeholder are written by no producer; the lines still reading them
    // (DispatchClickListener, MultiTypeAdapter: id; ClickDispatcher: eventId; AppUiUtils:
    // placeholder) were asked to read elementId, elementId and empty instead (requests.txt).
    public int id;
    public int elementType;
    public int teamId;
    public int eventId;
    public CharSequence webName;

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
    public int chanceOfPlaying;
    public int substitution;
    public int dragState;

    // Flags.
    public boolean empty;
    public boolean placeholder;
    public boolean isCaptain;
    public boolean isViceCaptain;
    public boolean isSelected;
    public boolean checked;
    public boolean marked;
    public boolean inDreamTeam;

    // Texts shown with the cell.
    public String cell;
    public CharSequence infoText;
    public String fixtureText;
    public String costText;

    /** Copies every field of this cell onto target. */
    public final void copyTo(CellData target) {
        target.position = position;
        target.elementId = elementId;
        target.id = id;
        target.elementType = elementType;
        target.teamId = teamId;
        target.eventId = eventId;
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
        target.chanceOfPlaying = chanceOfPlaying;
        target.substitution = substitution;
        target.dragState = dragState;
        target.empty = empty;
        target.placeholder = placeholder;
        target.isCaptain = isCaptain;
        target.isViceCaptain = isViceCaptain;
        target.isSelected = isSelected;
        target.checked = checked;
        target.marked = marked;
        target.inDreamTeam = inDreamTeam;
        target.cell = cell;
        target.infoText = infoText;
        target.fixtureText = fixtureText;
        target.costText = costText;
    }
}
