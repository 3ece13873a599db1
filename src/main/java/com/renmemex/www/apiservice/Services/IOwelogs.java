package com.renmemex.www.apiservice.Services;

import com.renmemex.www.apiservice.Models.Owelogs;
import com.renmemex.www.apiservice.Models.ResultPage;
import hprose.util.concurrent.Promise;
import java.util.Map;

/**
 * The "owelogs" service of the backend (calls go out as owelogs_&lt;method&gt;); filters are raw maps.
 */
@SuppressWarnings("rawtypes")
public interface IOwelogs {
    Promise<ResultPage<Owelogs>> getList(int page, int size, Map filter);
}
