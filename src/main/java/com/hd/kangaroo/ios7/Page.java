/*
 * Lets callers read, index, count and remove the child views of one page.
 */
package com.hd.kangaroo.ios7;

import android.view.View;

interface Page {
    View getChildOnPageAt(int i);
    void removeViewOnPageAt(int i);
    int getPageChildCount();
    int indexOfChildOnPage(View v);
    void removeAllViewsOnPage();
}
