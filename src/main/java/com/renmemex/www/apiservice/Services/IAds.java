package com.renmemex.www.apiservice.Services;

import com.renmemex.www.apiservice.Models.Ads;
import com.renmemex.www.apiservice.Models.ResultPage;
import hprose.util.concurrent.Promise;

/**
 * The "ads" service of the backend (calls go out as ads_&lt;method&gt;); filters are raw maps.
 */
public interface IAds {
    Promise<ResultPage<Ads>> getBanner();
}
