package model;

/**
 * The reference line of a quiz record (id,verse,page,x,y,responses,), shown as the answer's
 * explanation: id, then page and verse, for example "Marcos 1:9".
 */
public class Hymn {
    public String id;
    public int verse;
    public int pageNumber;
    public int responses;

    @Override
    public String toString() {
        // pageNumber comes before verse, so page 1 and verse 9 print as "Marcos 1:9".
        return id + " " + pageNumber + ":" + verse;
    }
}
