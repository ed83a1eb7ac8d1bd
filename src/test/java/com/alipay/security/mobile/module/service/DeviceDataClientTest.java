/*
 * Checks the device-data client against a StandInServer gateway. With a null context there is no
 * client. A report returns the gateway's device id along with the token, version and app-list
 * version. An app-list query returns the server's list. Once the gateway stops, both calls return
 * null.
 */
package com.alipay.security.mobile.module.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alipay.security.mobile.module.config.GatewayConfig;
import com.alipay.security.mobile.module.model.AppListInfo;
import com.alipay.security.mobile.module.model.DeviceDataReport;
import com.alipay.security.mobile.module.model.DeviceInfo;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DeviceDataClientTest {
    @Test
    public void reportsAndQueriesThroughTheGateway() throws Exception {
        assertNull(DeviceDataClient.getInstance(null));
        StandInServer gateway = new StandInServer();
        gateway.appListData = "com.example.game";
        // The client reaches the gateway only through this URL, so it is set before any report is
        // sent.
        GatewayConfig.setUrl(gateway.baseUrl() + "/mgw.htm");
        DeviceService service = DeviceDataClient.getInstance(RuntimeEnvironment.getApplication());

        DeviceInfo info = new DeviceInfo();
        info.setOs("android");
        info.setToken("tk-1");
        info.setVersion("3");
        info.setDataMap(Collections.singletonMap("k", "v"));
        DeviceDataReport report = service.reportDeviceData(info);
        assertTrue(report.success);
        // With no apdid in the info, the gateway hands out a new one beginning with "AP"; once the
        // info carries an id, that same id comes back.
        assertTrue("the gateway gives a new device id", report.apdid.startsWith("AP"));
        assertEquals("tk-1", report.token);
        assertEquals("3", report.version);
        assertEquals("1", report.appListVer);
        info.setApdid("AP-known");
        assertEquals("a known device keeps its id", "AP-known", service.reportDeviceData(info).apdid);

        // "1" is the app-list version the report returned: checking it gives true, while "0" gives
        // false.
        assertTrue(service.checkAppList("1"));
        assertFalse(service.checkAppList("0"));
        AppListInfo apps = service.queryAppList("ap-1", "0", "android", "3");
        assertTrue(apps.success);
        assertEquals("com.example.game", apps.appListData);
        assertEquals("1", apps.appListVer);

        // With the gateway gone, both calls return null rather than throwing.
        gateway.stop();
        assertNull("no gateway, no report", service.reportDeviceData(info));
        assertNull(service.queryAppList("ap-1", "0", "android", "3"));
    }
}
