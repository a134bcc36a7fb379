/*
 * Checks for a newer app version given the current version code, answering with a StatusResponse.
 */
package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.model.StatusResponse;

/**
 * Asks whether a version newer than the given version code exists; declares no checked exception.
 */
public interface UpdateService
{

    public abstract StatusResponse checkForUpdate(int versionCode);
}
