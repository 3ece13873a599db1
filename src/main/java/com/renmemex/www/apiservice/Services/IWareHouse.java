package com.renmemex.www.apiservice.Services;

import com.renmemex.www.apiservice.Models.ApiSingle;
import com.renmemex.www.apiservice.Models.ResultPage;
import com.renmemex.www.apiservice.Models.WareHouse;
import hprose.util.concurrent.Promise;
import java.util.Map;

/**
 * The "warehouse" service of the backend (calls go out as warehouse_&lt;method&gt;); filters are raw maps.
 */
@SuppressWarnings("rawtypes")
public interface IWareHouse {
    Promise<ResultPage<WareHouse>> getList(int page, int size, Map filter);

    Promise<ApiSingle<WareHouse>> add(WareHouse wareHouse);

    Promise<ApiSingle<WareHouse>> edit(WareHouse wareHouse);

    Promise<ApiSingle<String>> remove(String uuid);
}
