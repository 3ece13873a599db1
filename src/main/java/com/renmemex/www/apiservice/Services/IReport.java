package com.renmemex.www.apiservice.Services;

import com.renmemex.www.apiservice.Models.ReportModel;
import com.renmemex.www.apiservice.Models.ResultPage;
import hprose.util.concurrent.Promise;

/**
 * The "report" service of the backend (calls go out as report_&lt;method&gt;); filters are raw maps.
 */
public interface IReport {
    Promise<ResultPage<ReportModel>> getToday(String day);

    Promise<ResultPage<ReportModel>> getDay(String start, String end);
}
