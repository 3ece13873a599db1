/*
 * Holds one shared Hprose HTTP client and hands out typed proxies for the named remote services.
 * The client is built once in the static initializer from the "saas.api" system property, with a
 * default URL as fallback. Every accessor goes through getClient(), which sets the error handler
 * and a new LogFilter before returning that same client. Because of this, the Authorization header
 * set by setToken is carried by calls from every proxy obtained afterwards.
 */
package com.renmemex.www.apiservice;

import com.renmemex.www.apiservice.Services.IAds;
import com.renmemex.www.apiservice.Services.ICategory;
import com.renmemex.www.apiservice.Services.ICustomer;
import com.renmemex.www.apiservice.Services.IDic;
import com.renmemex.www.apiservice.Services.IItems;
import com.renmemex.www.apiservice.Services.IMember;
import com.renmemex.www.apiservice.Services.IOwelogs;
import com.renmemex.www.apiservice.Services.IRefund;
import com.renmemex.www.apiservice.Services.IReport;
import com.renmemex.www.apiservice.Services.IStock;
import com.renmemex.www.apiservice.Services.IStockLog;
import com.renmemex.www.apiservice.Services.IWareHouse;

import hprose.client.HproseHttpClient;
import hprose.common.HproseErrorEvent;

public class Api {
    public static HproseHttpClient client;

    static {
        // The system property is read only once, when the class loads, so changing "saas.api"
        // later has no effect on this client.
        client = new HproseHttpClient(System.getProperty("saas.api", "https://saasapi.example/"));
    }

    public static HproseHttpClient getClient() {

        // Assigned again on every getClient() call; the handler prints only the failing call's
        // name, not the throwable.
        client.onError = new HproseErrorEvent() {
            public void handler(String name, Throwable e) {
                System.out.println(name);
            }


        };
        client.setFilter(new LogFilter());
        return client;
    }

    public static void setToken(String token) {
        // The header goes on the shared client, so it must be set before making calls that need
        // authorization; a later call replaces the token.
        getClient().setHeader("Authorization", "Bearer " + token);
    }


    public static IItems getItems() {
        return getClient().useService(IItems.class, "items");
    }

    public static ICategory getCategory() {
        return getClient().useService(ICategory.class, "category");
    }

    public static ICustomer getCustomer() {
        return getClient().useService(ICustomer.class, "customer");
    }

    public static IWareHouse getWareHouse() {
        return getClient().useService(IWareHouse.class, "warehouse");
    }

    public static IStockLog getStockLog() {
        return getClient().useService(IStockLog.class, "stocklog");
    }

    public static IMember getMember() {
        return getClient().useService(IMember.class, "member");
    }

    public static IRefund getRefund() {
        return getClient().useService(IRefund.class, "refund");
    }

    public static IDic getDic() {
        return getClient().useService(IDic.class, "dic");
    }

    public static IStock getStock() {
        return getClient().useService(IStock.class, "stock");
    }

    public static IOwelogs getOwelogs() {
        return getClient().useService(IOwelogs.class, "owelogs");
    }

    public static IReport getReport() {
        return getClient().useService(IReport.class, "report");
    }

    public static IAds getAds() {
        return getClient().useService(IAds.class, "ads");
    }

    /**
     * Returns the same IAds proxy bound to "ads" as getAds().
     */
    public static IAds changePWD() {
        return getClient().useService(IAds.class, "ads");
    }
}
