package com.renmemex.www.apiservice.Services;

import com.renmemex.www.apiservice.Models.ApiSingle;
import com.renmemex.www.apiservice.Models.Order;
import com.renmemex.www.apiservice.Models.ResultPage;
import com.renmemex.www.apiservice.Models.StockLog;
import hprose.util.concurrent.Promise;
import java.util.List;

/**
 * The "stocklog" service of the backend (calls go out as stocklog_&lt;method&gt;); filters are raw maps.
 */
public interface IStockLog {
    Promise<ApiSingle<String>> inStock(List<StockLog> list);

    Promise<ApiSingle<String>> outStock(List<StockLog> list, Order order);

    Promise<ApiSingle<String>> add(List<StockLog> list, int type);

    Promise<ApiSingle<String>> refund(List<StockLog> list, Order order);

    Promise<ResultPage<StockLog>> getList(int page, int size, int type);
}
