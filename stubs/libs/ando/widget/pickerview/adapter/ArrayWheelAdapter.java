// Stand-in for the ando pickerview's ArrayWheelAdapter: a WheelAdapter over a list, kept by
// reference.
package ando.widget.pickerview.adapter;

import java.util.List;

import ando.widget.wheelview.adapter.WheelAdapter;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int indexOf(T item) {
        return items.indexOf(item);
    }
}
