// Stand-in for the ando wheelview's OnItemSelectedListener: told the index the user stopped on.
package ando.widget.wheelview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
