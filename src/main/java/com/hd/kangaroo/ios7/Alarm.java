/*
 * Empty package-private class with no fields or methods.
 */
package com.hd.kangaroo.ios7;

class Alarm {
}
