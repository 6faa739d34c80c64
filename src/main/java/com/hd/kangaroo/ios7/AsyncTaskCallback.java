/*
 * Callback signature through which a page task runs work on its page data.
 */
package com.hd.kangaroo.ios7;

interface AsyncTaskCallback {
    void run(AppsCustomizeAsyncTask task, AsyncTaskPageData data);
}
