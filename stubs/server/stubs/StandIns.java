// Starts the stand-ins for the vendor cloud and for one energy system, on 127.0.0.1, and prints
// their ports and the settings that point the app at them (PomURI's "HTTP" preferences:
// APP_BASEURL, APP_DEVICE_HOST, APP_UDP_PORT, APP_TCP_PORT). Runs until killed.
// Arguments (all optional): device serial number, device code, model.
package stubs;

import stubs.cloud.CloudStandIn;
import stubs.device.DeviceStandIn;
import stubs.device.DeviceState;

public class StandIns {

    public static void main(String[] args) throws Exception {
        DeviceState state = new DeviceState(args.length > 0 ? args[0] : "3A0123456789",
                args.length > 1 ? args[1] : "1001", args.length > 2 ? args[2] : "PES-ABA3-S1");
        DeviceStandIn device = new DeviceStandIn(state).start();
        CloudStandIn cloud = new CloudStandIn().start();
        cloud.connect(state);
        System.out.println("cloud  " + cloud.baseUrl() + "  (APP_BASEURL)");
        System.out.println("device " + state.sn + " code " + state.devCode + " model " + state.model
                + "  udp 127.0.0.1:" + device.udpPort() + "  tcp 127.0.0.1:" + device.tcpPort()
                + "  (APP_DEVICE_HOST, APP_UDP_PORT, APP_TCP_PORT)");
        System.out.flush();
        Thread.currentThread().join();
    }
}
