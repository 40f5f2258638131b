package com.dortevia.application.ui.group;

import static com.dortevia.application.Screens.next;
import static com.dortevia.application.Screens.texts;
import static com.dortevia.application.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.application.Screens;
import com.dortevia.application.data.GroupItemModel;
import com.dortevia.application.data.JsonDeviceAndGroup;
import com.dortevia.application.network.FunctionApi;
import com.dortevia.application.network.HttpControl;
import com.dortevia.application.ui.HomeRootViewActivity;
import com.dortevia.application.ui.more.CloudSession;
import com.dortevia.application.utils.CommonInsUtil;
import com.dortevia.application.utils.GsonUtils;
import com.dortevia.application.utils.JsonParseUtil;
import com.dortevia.application.utils.UIHelp;
import com.dortevia.icannetzero.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.cloud.CloudStandIn;
import stubs.device.DeviceState;

/** The group screens against the cloud stand-in: create, open from the home list, detail, charts, settings, members. */
@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest {
    private static final String SN = "3A0123456789";
    private final DeviceState device = new DeviceState(SN, "1001", "PES-ABA3-S1");
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = CloudSession.start();
        cloud.connect(device);
        CloudSession.login("ann@home.example");
        Screens.Reply added = new Screens.Reply();
        HttpControl.Companion.get().addDevice(SN, added);
        // Waiting for the add reply makes sure the device belongs to the account before any group
        // is created with it.
        added.await();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private static List<GroupItemModel> groups() {
        Screens.Reply r = new Screens.Reply();
        FunctionApi.INSTANCE.deviceListAndGroupList(r);
        try {
            // The group list parsed from the cloud reply; tests accept null as well as empty for
            // an account with no groups.
            return GsonUtils.toBean(JsonDeviceAndGroup.class, r.await().result).getGroupList();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** A group named Cabin holding the given devices, as the app creates it; it is the current group. */
    private static void cabin(String... devices) {
        // The create reply carries the new group's id, which the update call needs to attach the
        // members.
        Map<String, Object> created = CloudSession.post(cb -> HttpControl.Companion.get().creatGroupPom(Map.of("GroupName", "Cabin"), cb));
        Map<String, Object> members = new HashMap<>();
        members.put("GroupID", created.get("GroupId"));
        members.put("Target", 7);
        members.put("DevList", List.of(devices));
        CloudSession.post(cb -> HttpControl.Companion.get().updateGroupPom(members, cb));
        // The first group in the cloud's list becomes the current group, which the settings and
        // detail screens read.
        CommonInsUtil.setCurrentGroup(groups().get(0));
    }

    /** The serial numbers the cloud holds as the current group's members. */
    @SuppressWarnings("unchecked")
    private static List<String> members() {
        // The query passes the current group's getDevSn() value as GroupId, and the reply lists
        // devices with a Checked flag.
        Map<String, Object> r = CloudSession.post(cb -> HttpControl.Companion.get().getGroupMemberDeviceListPom(
                new HashMap<>(Map.of("GroupId", CommonInsUtil.getCurrentGroup().getDevSn())), cb));
        List<String> sns = new ArrayList<>();
        for (Map<String, Object> m : (List<Map<String, Object>>) r.get("list"))
            if (((Number) m.get("Checked")).intValue() == 1) sns.add((String) m.get("deviceSn"));
        return sns;
    }

    /** Taps what shows exactly text (a list row, a dialog button), as a finger does. */
    private static void tap(Activity screen, String text) {
        texts(screen);
        // The first visible TextView whose text equals the given text, found by walking the
        // window's view tree.
        View v = shown(screen.getWindow().getDecorView(), text);
        assertNotNull(text + " not shown in " + texts(screen), v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static View shown(View v, String text) {
        // An invisible view hides its whole subtree, so nothing inside it can match.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Children are searched in order, depth first, and the first match wins.
                View found = shown(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The settings screen of the current group, as its detail tab's settings button starts it. */
    private static GroupSettingActivity settings() {
        // Started with no extras, so the screen works from the current group set by cabin().
        return Robolectric.buildActivity(GroupSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupSettingActivity.class)).setup().get();
    }

    /** The home list's row for position i, bound as the list binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding a holder directly yields the row exactly as the adapter binds it,
        // even when it is not laid out on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** Home -> tap the group row -> the group's screen, its detail tab loaded. */
    private GroupMainActivity openCabin() throws InterruptedException {
        cabin(SN);
        HomeRootViewActivity home = Robolectric.buildActivity(HomeRootViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeRootViewActivity.class)).setup().get();
        RecyclerView list = home.findViewById(R.id.mainView);
        // Two rows once the device and the group have loaded; row 1 is the group's row.
        assertTrue(until(() -> list.getAdapter().getItemCount() == 2, 10000));
        row(list, 1).performClick();
        GroupMainActivity group = next(home, GroupMainActivity.class);
        // The returned flag is not checked here; callers assert on the screen's content
        // afterwards.
        until(() -> texts(group).contains("Cabin"), 10000);
        return group;
    }

    private long power(String part) {
        // The Power field of the named section in the device's current status, e.g. "Solar" or
        // "Load".
        return ((Number) ((Map<?, ?>) device.status("").get(part)).get("Power")).longValue();
    }

    @Test
    public void groupOpensFromHomeWithItsLivePowerAndSettings() throws Exception {
        GroupMainActivity group = openCabin();
        TextView pv = group.findViewById(R.id.group_detail_pv_value);
        assertTrue(until(() -> pv.getText().length() > 0, 10000));
        // The label prefix plus the power formatted by UIHelp.parseW must match the device's own
        // reading.
        assertEquals("Solar: " + new UIHelp().parseW(power("Solar")), pv.getText().toString());
        assertEquals("Home: " + new UIHelp().parseW(power("Load")), ((TextView) group.findViewById(R.id.group_detail_load_value)).getText().toString());
        Map<?, ?> meter = (Map<?, ?>) device.status("").get("Meter");
        // Meter voltage A is scaled by 0.1 and suffixed with V through JsonParseUtil, the same
        // formatting the screen uses.
        assertEquals(new JsonParseUtil().handleToStringWith(((Number) meter.get("VoltA")).intValue(), 0.1, "V"),
                ((TextView) group.findViewById(R.id.external_meter_data_v1_voltage_value_textView)).getText().toString());
        // right_btn opens the settings screen, which must offer name, members and deletion.
        group.findViewById(R.id.right_btn).performClick();
        GroupSettingActivity settings = next(group, GroupSettingActivity.class);
        assertTrue(texts(settings).containsAll(List.of("Group Name", "Group Member", "Delete Group")));
    }

    @Test
    public void detailListsEachDeviceWithItsReadings() throws Exception {
        GroupMainActivity group = openCabin();
        RecyclerView list = group.findViewById(R.id.group_device_recyclerview);
        // Cabin holds one device, so the list has one row.
        assertTrue(until(() -> list.getAdapter().getItemCount() == 1, 10000));
        View row = row(list, 0);
        long[] last = device.history.get(device.history.size() - 1);
        assertEquals(SN, ((TextView) row.findViewById(R.id.group_device_name)).getText().toString());
        // startsWith allows more text after the SOC percentage taken from field 8 of the newest
        // history row.
        assertTrue(((TextView) row.findViewById(R.id.group_device_soc_code)).getText().toString().startsWith("SOC: " + last[8] + "%"));
        assertEquals("Grid: " + new UIHelp().parseW(power("Grid")), ((TextView) row.findViewById(R.id.grid_power)).getText().toString());
        // PV1 power comes from field 6 of that row, scaled by 0.001 to kW.
        assertEquals("PV1 Power: " + new JsonParseUtil().handleToStringWith((int) last[6], 0.001, "kW"),
                ((TextView) row.findViewById(R.id.pv1_power)).getText().toString());
    }

    private static List<String> labels(ChartData<?> data) {
        List<String> labels = new ArrayList<>();
        for (IDataSet<?> set : data.getDataSets()) labels.add(set.getLabel());
        return labels;
    }

    /** Moves the first wheel (Day, Month, Year, Total) on by one with a tap, as a user does, and confirms. */
    private static void pickNext(Activity screen) {
        screen.findViewById(R.id.tv_date).performClick();
        View wheel = screen.findViewById(R.id.wv_first);
        // DOWN and UP at the same point with zero times form a tap, which the wheel treats as one
        // step on.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 1000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 1000, 0));
        // tv_sure confirms the picked period so the screen reloads its chart.
        screen.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void chartTabShowsTodayAndTheFullScreenChartEachPeriod() throws Exception {
        GroupMainActivity group = openCabin();
        group.findViewById(R.id.tab_group_chart).performClick();
        LineChart line = group.findViewById(R.id.lc_chart);
        assertTrue(until(() -> line.getData() != null, 10000));
        // Eight line sets in this fixed order; the index checks below depend on it.
        assertEquals(List.of("Load", "Solar", "Grid", "Battery", "Generator", "SOC", "PV1", "PV2"), labels(line.getData()));
        long[] last = device.history.get(device.history.size() - 1);
        // The quarter-hour index of the newest reading: seconds since the device's midnight
        // divided by 900.
        int slot = (int) ((last[0] - device.dayStart(last[0])) / 900);
        // Load (index 0), Battery (index 3) and SOC (index 5) at that slot match fields 3, 2 and 8
        // of the newest row.
        assertEquals(last[3], line.getData().getDataSets().get(0).getEntryForIndex(slot).getY(), 0.1);
        assertEquals(last[2], line.getData().getDataSets().get(3).getEntryForIndex(slot).getY(), 0.1);
        assertEquals(last[8], line.getData().getDataSets().get(5).getEntryForIndex(slot).getY(), 0.1);
        assertFalse(((TextView) group.findViewById(R.id.dt_fpv).findViewById(R.id.tv_total)).getText().toString().isEmpty());
        group.findViewById(R.id.im_load).performClick();
        // Clicking the load toggle removes the Load set from the line data.
        assertFalse(labels(line.getData()).contains("Load"));

        group.findViewById(R.id.iv_full).performClick();
        GroupFullScreenChartsActivity full = next(group, GroupFullScreenChartsActivity.class);
        LineChart fullLine = full.findViewById(R.id.lc_chart);
        assertTrue(until(() -> fullLine.getData() != null, 10000));
        // The full-screen chart opens on the day period, labelled "Today".
        assertEquals("Today", ((TextView) full.findViewById(R.id.tv_date)).getText().toString());

        // by month, year and total: one bar a day, a month, a year (the total from 2014 up to this year)
        BarChart bars = full.findViewById(R.id.bc_chart);
        Calendar c = device.calendar(System.currentTimeMillis() / 1000);
        // Expected bar counts for month, year and total in the order pickNext reaches them; a year
        // Y gives Y − 2013 bars, one for each year from 2014 through Y.
        int[] counts = {c.getActualMaximum(Calendar.DAY_OF_MONTH), 12, c.get(Calendar.YEAR) - 2013};
        for (int count : counts) {
            pickNext(full);
            // The first bar set's entry count tells which period is loaded, so each step waits for
            // its own count.
            assertTrue(until(() -> bars.getData() != null && bars.getData().getDataSets().get(0).getEntryCount() == count, 10000));
        }
        // Nine bar sets in From/To pairs; Solar only has a From set.
        assertEquals(List.of("FromLoad", "ToLoad", "FromSolar", "FromGrid", "ToGrid", "FromBattery", "ToBattery", "FromGenerator", "ToGenerator"), labels(bars.getData()));
        full.findViewById(R.id.im_solar).performClick();
        // Clicking the solar toggle removes its bar set.
        assertFalse(labels(bars.getData()).contains("FromSolar"));
    }

    @Test
    public void groupIsDeletedFromItsSettings() throws Exception {
        cabin(SN);
        GroupSettingActivity settings = settings();
        tap(settings, "Delete Group");
        // The first tap opens a confirmation dialog; "Delete" confirms it.
        tap(settings, "Delete");
        assertTrue(Screens.closeTip(settings, "Success"));
        // The cloud must hold no group afterwards.
        assertTrue(groups() == null || groups().isEmpty());
    }

    @Test
    public void groupIsRenamedByItsCheckedName() throws Exception {
        cabin(SN);
        GroupSettingActivity settings = settings();
        tap(settings, "Group Name");
        GroupNameSettingActivity name = next(settings, GroupNameSettingActivity.class);
        TextView field = name.findViewById(R.id.group_name_dev_editText);
        // The name field starts with the group's current name.
        assertEquals("Cabin", field.getText().toString());
        field.setText("Log cabin");
        name.findViewById(R.id.group_name_save_textView).performClick();
        // "Log cabin" is refused with the error text shown, and the field keeps the error.
        assertEquals("Please enter 2~12 digits group name(0-9,a~z,A-Z,.)", field.getError().toString());
        field.setText("Lodge");
        name.findViewById(R.id.group_name_save_textView).performClick();
        // The new name must reach the cloud first, and then the locally stored current group.
        assertTrue(until(() -> "Lodge".equals(groups().get(0).getName()), 10000));
        assertTrue(until(() -> "Lodge".equals(CommonInsUtil.getCurrentGroup().getName()), 3000));
    }

    @Test
    public void membersAreChosenSavedAndListed() throws Exception {
        // The group is created empty, so the member list starts with no devices.
        cabin();
        GroupSettingActivity settings = settings();
        tap(settings, "Group Member");
        ActivityController<GroupMemberActivity> list = Robolectric.buildActivity(GroupMemberActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup();
        GroupMemberActivity memberList = list.get();
        // cl_add becomes visible once the member screen has loaded.
        assertTrue(until(() -> memberList.findViewById(R.id.cl_add).getVisibility() == View.VISIBLE, 10000));
        tap(memberList, "Add");
        GroupEditMemberActivity edit = next(memberList, GroupEditMemberActivity.class);
        assertTrue(until(() -> texts(edit).contains(SN), 10000));
        // Tapping the device's serial selects it before Submit sends the choice.
        tap(edit, SN);
        tap(edit, "Submit");
        // The cloud must list exactly this device as checked.
        assertTrue(until(() -> members().equals(List.of(SN)), 10000));
        // Pausing and resuming the list screen makes it load again, so the new member must appear.
        list.pause().resume();
        assertTrue(until(() -> texts(memberList).contains(SN), 10000));
    }

    @Test
    public void groupIsCreatedByItsCheckedName() throws Exception {
        Intent create = new Intent(RuntimeEnvironment.getApplication(), GroupNameSettingActivity.class).putExtra("isCreatGroup", 1);
        GroupNameSettingActivity name = Robolectric.buildActivity(GroupNameSettingActivity.class, create).setup().get();
        ((TextView) name.findViewById(R.id.group_name_dev_editText)).setText("C");
        name.findViewById(R.id.group_name_save_textView).performClick();
        // A condition that never holds makes until a fixed 500 ms wait, giving a wrongly sent
        // request time to arrive.
        until(() -> false, 500);
        assertTrue(groups() == null || groups().isEmpty());
        ((TextView) name.findViewById(R.id.group_name_dev_editText)).setText("Cabin");
        name.findViewById(R.id.group_name_save_textView).performClick();
        // A valid name creates exactly one group in the cloud.
        assertTrue(until(() -> groups() != null && groups().size() == 1, 10000));
        assertEquals("Cabin", groups().get(0).getName());
    }
}
