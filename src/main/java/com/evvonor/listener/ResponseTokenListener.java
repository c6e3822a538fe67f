/*
 * Receives a login check's outcome: the answer's data object, or a failure message.
 */
package com.evvonor.listener;

import org.json.JSONObject;

public interface ResponseTokenListener {

    void onSuccess(JSONObject json);

    void onFailed(String msg);
}
