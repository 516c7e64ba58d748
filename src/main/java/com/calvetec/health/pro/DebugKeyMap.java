/*
 * Fixed lookup from debug section keys to header texts, filled with five decoded pairs at
 * construction; if a key repeats, its last value wins.
 */
package com.calvetec.health.pro;

import java.util.HashMap;

import unnamed.TextDecoder;

class DebugKeyMap extends HashMap<String, String> {
    DebugKeyMap() {
        put(TextDecoder.decode(""),
                TextDecoder.decode(""));
        put(TextDecoder.decode(""), TextDecoder.decode(""));
        put(TextDecoder.decode(""), TextDecoder.decode(""));
        put(TextDecoder.decode(""), TextDecoder.decode(""));
        put(TextDecoder.decode(""), TextDecoder.decode(""));
    }
}
