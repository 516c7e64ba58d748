package com.calvetec.health.pro;

import java.util.HashMap;

import unnamed.TextDecoder;

class DebugKeyMap extends HashMap {
    DebugKeyMap() {
        put(TextDecoder.decode(""),
                TextDecoder.decode(""));
        put(TextDecoder.decode(""), TextDecoder.decode(""));
        put(TextDecoder.decode(""), TextDecoder.decode(""));
        put(TextDecoder.decode(""), TextDecoder.decode(""));
        put(TextDecoder.decode(""), TextDecoder.decode(""));
    }
}
