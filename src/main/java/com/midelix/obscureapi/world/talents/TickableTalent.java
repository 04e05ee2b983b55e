/*
 * Runtime-visible type annotation with no members; EnhancedResilienceTalent carries it alongside
 * its @TickEvent method.
 */
package com.midelix.obscureapi.world.talents;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TickableTalent {
}
