package com.renmemex.www.apiservice.Services;

import com.renmemex.www.apiservice.Models.ApiSingle;
import com.renmemex.www.apiservice.Models.Items;
import com.renmemex.www.apiservice.Models.ResultPage;
import hprose.util.concurrent.Promise;
import java.util.Map;

/**
 * The "items" service of the backend (calls go out as items_&lt;method&gt;); filters are raw maps.
 */
@SuppressWarnings("rawtypes")
public interface IItems {
    Promise<ResultPage<Items>> getList(int page, int size, Map filter, String order);

    Promise<ApiSingle<Items>> add(Items items);

    Promise<ApiSingle<Items>> edit(Items items);
}
