package com.renmemex.www.apiservice.Services;

import com.renmemex.www.apiservice.Models.ApiSingle;
import hprose.common.HproseResultMode;
import hprose.common.ResultMode;
import hprose.util.concurrent.Promise;
import java.nio.ByteBuffer;

/**
 * The "member" service of the backend (calls go out as member_&lt;method&gt;); filters are raw maps.
 */
public interface IMember {
    Promise<ApiSingle<String>> login(String account, String password);

    Promise<ApiSingle<String>> register(String name, String account, String password);

    Promise<ApiSingle<String>> changePWD(String oldPassword, String newPassword);

    @ResultMode(HproseResultMode.Serialized)
    ByteBuffer getInfo();
}
