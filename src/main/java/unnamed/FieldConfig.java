/*
 * Plain mutable holder for six flags, two names, a consent option and a content option, with no
 * behavior.
 */
package unnamed;

public final class FieldConfig {
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;
    public String nameE;
    public String nameF;
    public ConsentOptions optionG;
    public boolean flagH;
    public boolean flagI;
    public Content optionJ;
}
