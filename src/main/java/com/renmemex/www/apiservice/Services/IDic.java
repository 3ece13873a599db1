package com.renmemex.www.apiservice.Services;

import com.renmemex.www.apiservice.Models.Dic;
import com.renmemex.www.apiservice.Models.ResultPage;
import hprose.util.concurrent.Promise;

/**
 * The "dic" service of the backend (calls go out as dic_&lt;method&gt;); filters are raw maps.
 */
public interface IDic {
    Promise<ResultPage<Dic>> getOpt(String code);
}
