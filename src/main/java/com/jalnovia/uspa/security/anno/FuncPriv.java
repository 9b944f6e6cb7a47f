/*
 * Class-level annotation, kept at runtime, naming the menu code a class requires.
 */
package com.jalnovia.uspa.security.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 菜单权限：访问该类需被授予value所示的菜单编码
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface FuncPriv {

	/**
	 * Has no default, so each use must give it.
	 */
	String value();
}
