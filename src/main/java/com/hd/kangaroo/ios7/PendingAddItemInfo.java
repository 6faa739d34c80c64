/*
 * An ItemInfo extended with a single ComponentName field.
 */
package com.hd.kangaroo.ios7;

import android.content.ComponentName;

class PendingAddItemInfo extends ItemInfo {
    ComponentName componentName;
}
