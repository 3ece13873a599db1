package com.renmemex.www.apiservice.Services;

import com.renmemex.www.apiservice.Models.Category;
import com.renmemex.www.apiservice.Models.ResultPage;
import hprose.util.concurrent.Promise;
import java.util.Map;

/**
 * The "category" service of the backend (calls go out as category_&lt;method&gt;); filters are raw maps.
 */
@SuppressWarnings("rawtypes")
public interface ICategory {
    Promise<ResultPage<Category>> getList(int page, int size, Map filter);
}
