/*
 * Orders JSON entries that each reference an element by their "element" id, resolving that id
 * through AppDataStore against the stored elements array. The constructor used fixes the mode in
 * kind: the one-argument form sorts by the resolved element_type ascending, the two-argument form
 * puts entries whose value passes a type-dependent threshold ahead of the rest.
 */
package unnamed;

import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ElementComparator implements Comparator {
    public final byte kind;
    public final JSONArray elements;

    /**
     * Selects mode 1, the threshold ordering; only the elements array is kept.
     */
    public ElementComparator(FixturesView fixturesHolder, JSONArray elements) {
        this.kind = 1;
        this.elements = elements;
    }


    public ElementComparator(JSONArray elements) {
        this.kind = 0;
        this.elements = elements;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        JSONObject j1 = (JSONObject)o1;
        JSONObject j2 = (JSONObject)o2;
        switch (this.kind) {
            case 0:
                JSONObject ej1 = AppDataStore.instance.findElementById(j1.optInt("element"), (JSONArray)this.elements);
                JSONObject ej2 = AppDataStore.instance.findElementById(j2.optInt("element"), (JSONArray)this.elements);
                return Integer.compare(ej1.optInt("element_type"), ej2.optInt("element_type"));
            default:
                try {
                    ej1 = AppDataStore.instance.findElementById(j1.optInt("element"), (JSONArray)this.elements);
                    ej2 = AppDataStore.instance.findElementById(j2.optInt("element"), (JSONArray)this.elements);
                    int et1 = ej1.optInt("element_type");
                    int ev1 = j1.optInt("value");
                    // Type 2 needs a value of at least 10, types 3 and 4 at least 12; e.g. type 2
                    // with value 10 qualifies and type 3 with value 11 does not, so compare(0, 1)
                    // returns -1 and the qualifying entry sorts first.
                    boolean largeArea1 = et1 == 2 && ev1 >= 10 || (et1 == 3 || et1 == 4) && ev1 >= 12;
                    int et2 = ej2.optInt("element_type");
                    int ev2 = j2.optInt("value");
                    boolean largeArea2 = et2 == 2 && ev2 >= 10 || (et2 == 3 || et2 == 4) && ev2 >= 12;
                    return Integer.compare(largeArea2 ? 1 : 0, largeArea1 ? 1 : 0);
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
        }
    }
}
