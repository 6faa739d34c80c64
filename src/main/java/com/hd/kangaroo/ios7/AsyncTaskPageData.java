/*
 * Holds two AsyncTaskCallback references and declares an empty nested enum Type.
 */
package com.hd.kangaroo.ios7;

class AsyncTaskPageData {
    enum Type {
    }

    AsyncTaskCallback doInBackgroundCallback;
    AsyncTaskCallback postExecuteCallback;
}
