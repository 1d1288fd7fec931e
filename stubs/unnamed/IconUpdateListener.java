// Stand-in for the text field's end icon update callback (a material internal newer than the
// served version, under a merged name).
package unnamed;

public interface IconUpdateListener {
    void onIconUpdate();
}
