package com.midelix.obscureapi;

import com.midelix.obscureapi.example.ObscureApiExample;

/**
 * Starts the mod once for all tests, as the example starts it.
 */
final class Started {
    static {
        ObscureApiExample.start();
    }

    /**
     * Empty: a call only loads the class, which starts the mod once.
     */
    static void mod() {
    }
}
