package com.dortevia.application.ui.group;

import static com.dortevia.application.Screens.next;
import static com.dortevia.application.Screens.texts;
import static com.dortevia.application.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.application.Screens;
import com.dortevia.application.data.GroupItemModel;
import com.dortevia.application.data.JsonDeviceAndGroup;
import com.dortevia.application.network.FunctionApi;
import com.dortevia.application.network.HttpControl;
import com.dortevia.application.ui.HomeRootViewActivity;
import com.dortevia.application.ui.more.CloudSession;
import com.dortevia.application.utils.GsonUtils;
import com.dortevia.application.utils.UIHelp;
import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        HttpControl.Companion.get().addDevice(SN, new Screens.Reply().await());
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private static List<GroupItemModel> groups() {
        Screens.Reply r = new Screens.Reply();
        FunctionApi.INSTANCE.deviceListAndGroupList(r);
        try {
            return GsonUtils.toBean(JsonDeviceAndGroup.class, r.await().result).getGroupList();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** A group named Cabin holding the device, as the app creates it. */
    private static void cabin() {
        Map<String, Object> created = CloudSession.post(cb -> HttpControl.Companion.get().creatGroupPom(Map.of("GroupName", "Cabin"), cb));
        Map<String, Object> members = new HashMap<>();
        members.put("GroupID", created.get("GroupId"));
        members.put("Target", 7);
        members.put("DevList", List.of(SN));
        CloudSession.post(cb -> HttpControl.Companion.get().updateGroupPom(members, cb));
    }

    /** The home list's row for position i, bound as the list binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** Home -> tap the group row -> the group's screen, its detail tab loaded. */
    private GroupMainActivity openCabin() throws InterruptedException {
        cabin();
        HomeRootViewActivity home = Robolectric.buildActivity(HomeRootViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeRootViewActivity.class)).setup().get();
        RecyclerView list = home.findViewById(R.id.mainView);
        assertTrue(until(() -> list.getAdapter().getItemCount() == 2, 10000));
        row(list, 1).performClick();
        GroupMainActivity group = next(home, GroupMainActivity.class);
        until(() -> texts(group).contains("Cabin"), 10000);
        return group;
    }

    private long power(String part) {
        return ((Number) ((Map<?, ?>) device.status("").get(part)).get("Power")).longValue();
    }

    @Test
    public void groupOpensFromHomeWithItsLivePowerAndSettings() throws Exception {
        GroupMainActivity group = openCabin();
        TextView pv = group.findViewById(R.id.group_detail_pv_value);
        assertTrue(until(() -> pv.getText().length() > 0, 10000));
        assertEquals(new UIHelp().parseW(power("Solar")), pv.getText().toString());
        assertEquals(new UIHelp().parseW(power("Load")), ((TextView) group.findViewById(R.id.group_detail_load_value)).getText().toString());
        group.findViewById(R.id.right_btn).performClick();
        GroupSettingActivity settings = next(group, GroupSettingActivity.class);
        assertTrue(texts(settings).containsAll(List.of("Group Name", "Group Member", "Delete Group")));
    }

    @Test
    public void groupIsCreatedByItsCheckedName() throws Exception {
        Intent create = new Intent(RuntimeEnvironment.getApplication(), GroupNameSettingActivity.class).putExtra("isCreatGroup", 1);
        GroupNameSettingActivity name = Robolectric.buildActivity(GroupNameSettingActivity.class, create).setup().get();
        ((TextView) name.findViewById(R.id.group_name_dev_editText)).setText("C");
        name.findViewById(R.id.group_name_save_textView).performClick();
        until(() -> false, 500);
        assertTrue(groups() == null || groups().isEmpty());
        ((TextView) name.findViewById(R.id.group_name_dev_editText)).setText("Cabin");
        name.findViewById(R.id.group_name_save_textView).performClick();
        assertTrue(until(() -> groups() != null && groups().size() == 1, 10000));
        assertEquals("Cabin", groups().get(0).getName());
    }
}
