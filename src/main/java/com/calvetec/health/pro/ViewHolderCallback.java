package com.calvetec.health.pro;

public interface ViewHolderCallback {
    void bind(ViewHolderBase viewHolderBase);
}
