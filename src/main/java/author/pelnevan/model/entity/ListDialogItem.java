/*
 * Holds two strings, first and next, plus an untyped Object payload. The two-argument constructor
 * sets only the strings and leaves object null until setObject is called.
 */
package author.pelnevan.model.entity;

public class ListDialogItem {
    Object object;
    String first, next;

    public ListDialogItem() {
    }

    public ListDialogItem(String first, String next) {
        this.first = first;
        this.next = next;
    }


    public String getFirst() {
        return first;
    }

    public String getNext() {
        return next;
    }

    public Object getObject() {
        return object;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
