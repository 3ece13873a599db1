/*
 * Customer calls return Promises, so results arrive in then callbacks; getList and getOweList both
 * page Customer records, while getOweLogList pages Owelogs entries.
 */
package com.renmemex.www.apiservice.Services;

import com.renmemex.www.apiservice.Models.ApiSingle;
import com.renmemex.www.apiservice.Models.Customer;
import com.renmemex.www.apiservice.Models.Owelogs;
import com.renmemex.www.apiservice.Models.ResultPage;
import hprose.util.concurrent.Promise;
import java.util.Map;

/**
 * The "customer" service of the backend (calls go out as customer_&lt;method&gt;); filters are raw maps.
 */
@SuppressWarnings("rawtypes")
public interface ICustomer {
    Promise<ResultPage<Customer>> getList(int page, int size, Map filter);

    Promise<ResultPage<Customer>> getOweList(int page, int size, Map filter);

    Promise<ResultPage<Owelogs>> getOweLogList(int page, int size, Map filter);

    /**
     * repayment takes the amount as a String, not a BigDecimal, so callers turn the value into
     * text before calling.
     */
    Promise<ApiSingle<Customer>> repayment(String uuid, String amount);

    Promise<ApiSingle<Customer>> add(Customer customer);
}
