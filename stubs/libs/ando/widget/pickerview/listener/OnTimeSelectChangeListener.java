// Stand-in for the ando pickerview's OnTimeSelectChangeListener: told the time on the wheels each
// time the user moves one.
package ando.widget.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
