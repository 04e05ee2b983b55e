/*
 * Runtime-visible method annotation carrying a cooldown value that defaults to 1 when omitted.
 */
package com.midelix.obscureapi.world.talents;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TickEvent {
    int cooldown() default 1;
}
