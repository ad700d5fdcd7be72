/*
 * Plain holder for a tab's label, which the tab strip shows as text.
 */
package app.data.model;

/**
 * One tab of a keyboard panel's tab strip.
 */
public class TabItem {

    public String title;

    public TabItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
