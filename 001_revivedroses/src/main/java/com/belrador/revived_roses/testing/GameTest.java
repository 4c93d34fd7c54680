/*
 * Runtime-retained marker that ModGameTests reads by reflection to choose which methods to
 * register.
 */
package com.belrador.revived_roses.testing;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface GameTest {
    String template();

    int timeoutTicks() default 100;
}
