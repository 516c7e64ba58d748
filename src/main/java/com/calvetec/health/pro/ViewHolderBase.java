/*
 * Abstract base that holds one View in a package-visible field for subclasses.
 */
package com.calvetec.health.pro;

import android.view.View;

public abstract class ViewHolderBase {
    View view;
}
