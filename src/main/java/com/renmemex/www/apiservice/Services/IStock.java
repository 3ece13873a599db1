package com.renmemex.www.apiservice.Services;

import com.renmemex.www.apiservice.Models.Order;
import com.renmemex.www.apiservice.Models.ResultPage;
import com.renmemex.www.apiservice.Models.StockLog;
import com.renmemex.www.apiservice.Models.WareHouseItems;
import hprose.util.concurrent.Promise;
import java.util.Map;

/**
 * The "stock" service of the backend (calls go out as stock_&lt;method&gt;); filters are raw maps.
 */
@SuppressWarnings("rawtypes")
public interface IStock {
    Promise<ResultPage<WareHouseItems>> getList(int page, int size, Map filter, String order);

    Promise<ResultPage<Order>> getOrderList(String page, String size, Map filter, String order);

    Promise<ResultPage<StockLog>> getOrderDetail(String serial);
}
