package com.midelix.obscureapi.utils;

import net.minecraft.network.chat.TranslatableComponent;

public class TextUtils {
    /**
     * The translated text of a lang key.
     */
    public static String translation(String key) {
        // The key is resolved on every call; nothing is cached here.
        return new TranslatableComponent(key).getString();
    }
}
