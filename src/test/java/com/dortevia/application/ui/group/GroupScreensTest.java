package com.dortevia.application.ui.group;

import static com.dortevia.application.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dortevia.application.Screens;
import com.dortevia.application.data.GroupItemModel;
import com.dortevia.application.data.JsonDeviceAndGroup;
import com.dortevia.application.network.FunctionApi;
import com.dortevia.application.network.HttpControl;
import com.dortevia.application.network.HttpRequestUtil;
import com.dortevia.application.network.PomURI;
import com.dortevia.application.utils.GsonUtils;
import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import stubs.cloud.CloudStandIn;
import stubs.device.DeviceState;

/** Creating a group, started as the home screen's "+" menu starts it. */
@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest {
    private static final String SN = "3A0123456789";
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn().start();
        cloud.connect(new DeviceState(SN, "1001", "PES-ABA3-S1"));
        Screens.pointAt(cloud.baseUrl(), 0, 0);
        HttpRequestUtil.GetObj().resetHTTPSCookie();
        HttpControl.Companion.get().post(PomURI.URI_REGISTER, Map.of("UserEmail", "ann@home.example", "Password", "secret1"), new Screens.Reply(), 1);
        until(() -> false, 1000);
        Screens.Reply login = new Screens.Reply();
        FunctionApi.INSTANCE.login("ann@home.example", "secret1", login);
        HttpRequestUtil.GetObj().setCookie(login.await().response.headers().get("Set-Cookie"));
        HttpControl.Companion.get().addDevice(SN, new Screens.Reply().await());
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private static List<GroupItemModel> groups() throws InterruptedException {
        Screens.Reply r = new Screens.Reply();
        FunctionApi.INSTANCE.deviceListAndGroupList(r);
        return GsonUtils.toBean(JsonDeviceAndGroup.class, r.await().result).getGroupList();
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
        assertTrue(until(() -> {
            try { return groups() != null && groups().size() == 1; } catch (InterruptedException e) { return false; }
        }, 10000));
        GroupItemModel group = groups().get(0);
        assertEquals("Cabin", group.getName());

    }
}
