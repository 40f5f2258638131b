package com.dortevia.application.data;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class GridProfilePREPASaStandardConfigDataTest {

    // The SA edit screen writes the frequency ride-through registers into full72Config and hands
    // the map back through updateConfig; the device's values are loaded the same way.
    @Test
    public void frequencyRideThroughValuesSurviveUpdateConfig() {
        GridProfilePREPASaStandardConfigData data = new GridProfilePREPASaStandardConfigData();
        Map<String, Integer> config72 = data.getFull72Config();
        // Keys are register numbers as strings. The values are read back by key, not by insertion
        // order.
        config72.put("18", 6100);
        config72.put("17", 6020);
        config72.put("21", 120);
        config72.put("20", 5800);
        config72.put("19", 5950);
        config72.put("23", 200);
        // The other two maps are passed as null. The values put here must survive the call
        // unchanged.
        data.updateConfig(config72, null, null);

        Map<String, Integer> back = data.getFull72Config();
        assertEquals(Arrays.asList(6100, 6020, 120, 5800, 5950, 200), Arrays.asList(
                back.get("18"), back.get("17"), back.get("21"), back.get("20"), back.get("19"), back.get("23")));
    }
}
