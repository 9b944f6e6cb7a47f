/*
 * Method annotation, kept at runtime so it can be read by reflection, naming the operation
 * privilege a method needs.
 */
package com.jalnovia.uspa.security.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 操作权限：操作编码由value（或类名_方法名）与paramKeys所列请求参数的值组成，valueMappings形如"参数_值=编码"
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ActionPriv {

	String value() default "";

	String[] paramKeys() default {};

	String[] valueMappings() default {};
}
