package com.renmemex.www.apiservice.Services;

/**
 * The "owelogs" service of the backend (calls go out as owelogs_&lt;method&gt;); the app calls
 * none of its methods (the owe logs come from customer.getOweLogList).
 */
public interface IOwelogs {
}
