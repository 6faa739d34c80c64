/*
 * Receives, through onAlarm, the Alarm it is registered with.
 */
package com.hd.kangaroo.ios7;

interface OnAlarmListener {
    public void onAlarm(Alarm alarm);
}
