// Stand-in for the ando wheelview's WheelAdapter: the items a WheelView scrolls through.
package ando.widget.wheelview.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
