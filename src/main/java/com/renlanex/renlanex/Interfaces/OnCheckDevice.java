/*
 * Four-way callback in which each outcome method receives a single string.
 */
package com.renlanex.renlanex.Interfaces;

public interface OnCheckDevice {
    void DataNotFound(String message);

    void NextPage(String currentPage);

    void AlreadyRegistered(String msg);

    void Error(String error);
}
