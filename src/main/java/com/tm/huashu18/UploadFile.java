package com.tm.huashu18;

import org.json.JSONArray;

/**
 * Result of BaseActivity.uploadFile.
 */
public interface UploadFile {
    /**
     * @param array the stored references of the uploaded files, in the order sent
     */
    void onSuccess(JSONArray array);

    void onError();

    void uploadEmpty();
}
