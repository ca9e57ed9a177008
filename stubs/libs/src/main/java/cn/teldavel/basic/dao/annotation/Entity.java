// Replacement of an outside library (cn.teldavel.basic): marks an entity class and names its table.
package cn.teldavel.basic.dao.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Entity {

	/** Table name. */
	String name();
}
