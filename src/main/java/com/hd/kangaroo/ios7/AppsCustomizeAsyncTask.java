/*
 * Runs one page-data job off the UI thread: doInBackground passes its single AsyncTaskPageData to
 * that object's background callback, and onPostExecute hands the returned object to its
 * post-execute callback on the main thread.
 */
package com.hd.kangaroo.ios7;

import android.os.AsyncTask;

class AppsCustomizeAsyncTask extends AsyncTask<AsyncTaskPageData, Void, AsyncTaskPageData> {
    AppsCustomizeAsyncTask(int page, AsyncTaskPageData.Type pageContentType) {
        this.page = page;
        this.threadPriority = android.os.Process.THREAD_PRIORITY_DEFAULT;
        this.dataType = pageContentType;
    }
    @Override
    protected AsyncTaskPageData doInBackground(AsyncTaskPageData... params) {
        if (params.length != 1) return null;

        params[0].doInBackgroundCallback.run(this, params[0]);

        return params[0];
    }
    @Override
    protected void onPostExecute(AsyncTaskPageData result) {
        result.postExecuteCallback.run(this, result);
    }

    void setThreadPriority(int p) {
        threadPriority = p;
    }
    /**
     * Changes the priority of only the thread that calls this.
     */
    void syncThreadPriority() {
        android.os.Process.setThreadPriority(threadPriority);
    }

    AsyncTaskPageData.Type dataType;
    int page;
    int threadPriority;
}
