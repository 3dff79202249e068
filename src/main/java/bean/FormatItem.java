package bean;

/**
 * One choice in a settings list, and whether it is the chosen one.
 */
public class FormatItem {

    public String name;
    public boolean selected;

    public FormatItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}
