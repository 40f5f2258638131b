// Stand-in for the ando pickerview's OnTimeSelectListener: given the time the user submitted and
// the view that was clicked to submit it.
package ando.widget.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
