/*
 * Runtime retention lets PermissionUtils find this annotation when it scans the target's public
 * methods. The requestCode must equal the code of the result being delivered.
 */
package com.nf.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method PermissionUtils calls when a permission of this request code is granted.
 * The method takes the permission's index.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionSuccess {
    int requestCode();
}
