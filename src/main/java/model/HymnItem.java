package model;

/**
 * One list row: a hymn, chorus, message or radio station. number is the hymn number the reader
 * opens, or for a radio row the stream address; category "assunt" marks a subject header.
 */
public class HymnItem {
    public String title;
    public String category;
    public String number;

    /**
     * Leaves all three fields null.
     */
    public HymnItem() {
    }

    public HymnItem(String title, String category, String number) {
        this.title = title;
        this.category = category;
        this.number = number;
    }
}
