package com.renmemex.www.apiservice.Services;

import com.renmemex.www.apiservice.Models.ApiSingle;
import com.renmemex.www.apiservice.Models.RefundM;
import hprose.util.concurrent.Promise;

/**
 * The "refund" service of the backend (calls go out as refund_&lt;method&gt;); filters are raw maps.
 */
public interface IRefund {
    Promise<ApiSingle<RefundM>> add(RefundM refund);
}
