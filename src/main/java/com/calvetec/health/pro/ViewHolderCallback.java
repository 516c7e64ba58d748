/*
 * Single-method callback that is handed a ViewHolderBase through onComplete.
 */
package com.calvetec.health.pro;

public interface ViewHolderCallback {
    void onComplete(ViewHolderBase viewHolderBase);
}
