// Stand-in for the PickerView library (org.jaaksi.pickerview): only what this app calls.
package org.jaaksi.pickerview.adapter;

import java.util.List;

/** The items of a wheel; each shows as its toString(). */
public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemSize() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int index) {
        return items.get(index);
    }

    public String getText(int index) {
        T item = getItem(index);
        return item == null ? "" : item.toString();
    }
}
