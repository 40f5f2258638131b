package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.dortevia.application.data.SubZonesModel;
import com.dortevia.application.data.TimeZoneModel;
import com.dortevia.application.utils.JsonParseUtil;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

// Reads the assets only, so the plain Application is enough.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingAssetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Gson turns a JSON object into a raw Map of nested maps and lists, so callers cast each level
     * themselves. JSON numbers come back as Double.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(String json) {
        return new Gson().fromJson(json, Map.class);
    }

    @Test
    public void settingListGivesEveryModelAPrivilegeOneList() {
        String str = new JsonParseUtil().paresAssetsJson2String(context, "setting_ui_config.data");
        Map<String, Object> conf = map(str);
        assertTrue(conf.containsKey("PES-ABA3-S1"));
        for (Object model : conf.values()) {
            // Each model's value must hold a "1" key whose list starts with a row that opens the
            // device name editor and carries a parameter object.
            List<?> rows = (List<?>) ((Map<?, ?>) model).get("1");
            Map<?, ?> first = (Map<?, ?>) rows.get(0);
            assertEquals("Device Name", first.get("title"));
            // The asset spells this key "calssname", and the test looks it up under that spelling.
            assertEquals("com.dortevia.application.ui.setting.DeviceNameEditActivity", first.get("calssname"));
            assertTrue(first.get("parameter") instanceof Map);
        }
    }

    @Test
    public void timeZonesReadIntoTheirModels() {
        String str = new JsonParseUtil().paresAssetsJson2String(context, "timezone_config.data");
        List<SubZonesModel> zones = new Gson().fromJson(str, TimeZoneModel.class).getTimeZoneList();
        SubZonesModel asia = null;
        // Keeps the last zone named Asia; asia stays null if no zone has that name.
        for (SubZonesModel zone : zones) if (zone.getZone().equals("Asia")) asia = zone;
        boolean found = false;
        for (SubZonesModel.CitysInfo city : asia.getCitysInfoList()) {
            if (city.getTimezoneName().equals("Asia/Shanghai")) {
                found = true;
                // A delta of 0.0 demands an exact match, which 8.0 can meet because it is exactly
                // representable as a double.
                assertEquals(8.0, city.getNumbUTC(), 0.0);
                assertEquals("Shanghai (UTC+08:00)", city.getCityAndUTC());
            }
        }
        assertTrue(found);
    }

    @Test
    public void upgradeRowsAndAlarmTextsAndFontAreThere() throws Exception {
        JsonParseUtil util = new JsonParseUtil();
        Map<String, Object> up = map(util.paresAssetsJson2String(context, "device_upgrade_ui_config.json"));
        // PNZ-UN0's upgrade entry must carry a non-empty "infolist".
        assertFalse(((List<?>) ((Map<?, ?>) up.get("PNZ-UN0")).get("infolist")).isEmpty());
        Map<String, Object> codes = map(util.paresAssetsJson2String(context, "setting_alarm_upcs_code.data"));
        // JSON object keys are always strings, so code "7" is looked up as text, and its value
        // must be a string.
        assertTrue(codes.get("7") instanceof String);
        assertFalse(util.paresAssetsJson2String(context, "setting_alarm_code.data").isEmpty());
        // A positive available() shows that the font asset opens and has bytes to read.
        assertTrue(context.getAssets().open("fonts/DINCond-Medium.otf").available() > 0);
    }
}
